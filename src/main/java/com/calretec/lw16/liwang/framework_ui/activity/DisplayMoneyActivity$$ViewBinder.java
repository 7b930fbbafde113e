/*
 * Connects DisplayMoneyActivity's annotated view fields and click handlers to the inflated layout,
 * and later undoes that. bind looks up each required view by its R.id through the Finder, casts it
 * into the matching target field, and attaches click listeners to four of the views. The views
 * that got listeners are recorded in an InnerUnbinder, which bind returns. Calling unbind on that
 * object removes those listeners and nulls every bound field, and it may be called only once.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class DisplayMoneyActivity$$ViewBinder<T extends DisplayMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is bound;
    // unbind needs those views later to clear their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and ButterKnife puts the
    // description string in that error.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Only views that receive a listener are stored on the unbinder; the plain fields are just
    // nulled on unbind.
    unbinder.titleLeftView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap reaches
    // backActivity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.display_money_phone, "field 'displayMoneyPhone'");
    target.displayMoneyPhone = finder.castView(view, R.id.display_money_phone, "field 'displayMoneyPhone'");
    view = finder.findRequiredView(source, R.id.display_money_code, "field 'displayMoneyCode'");
    target.displayMoneyCode = finder.castView(view, R.id.display_money_code, "field 'displayMoneyCode'");
    view = finder.findRequiredView(source, R.id.display_send_code, "field 'displaySendCode' and method 'startSendCode'");
    target.displaySendCode = finder.castView(view, R.id.display_send_code, "field 'displaySendCode'");
    unbinder.displaySendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSendCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.display_money_codelaber, "field 'displayMoneyCodeLaber'");
    target.displayMoneyCodeLaber = finder.castView(view, R.id.display_money_codelaber, "field 'displayMoneyCodeLaber'");
    view = finder.findRequiredView(source, R.id.with_draw_money, "field 'withDrawMoney'");
    target.withDrawMoney = finder.castView(view, R.id.with_draw_money, "field 'withDrawMoney'");
    view = finder.findRequiredView(source, R.id.display_money_currentmoney, "field 'displayMoneyCurrentmoney'");
    target.displayMoneyCurrentmoney = finder.castView(view, R.id.display_money_currentmoney, "field 'displayMoneyCurrentmoney'");
    view = finder.findRequiredView(source, R.id.display_all_change, "field 'displayAllChange' and method 'setAllMoney'");
    target.displayAllChange = finder.castView(view, R.id.display_all_change, "field 'displayAllChange'");
    unbinder.displayAllChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAllMoney(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.display_money_start, "field 'displayMoneyStart' and method 'startDisplay'");
    target.displayMoneyStart = finder.castView(view, R.id.display_money_start, "field 'displayMoneyStart'");
    unbinder.displayMoneyStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDisplay(p0);
      }
    });
    // The caller must keep this unbinder, because it holds the listener views needed for cleanup.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DisplayMoneyActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View displaySendCodeView;

    View displayAllChangeView;

    View displayMoneyStartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target releases the activity and also arms the guard above.
      target = null;
    }

    /**
     * Listeners are removed along with the fields, so the stored views stop calling back into the
     * activity; the fields are cleared in the same order bind set them.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      target.displayMoneyPhone = null;
      target.displayMoneyCode = null;
      displaySendCodeView.setOnClickListener(null);
      target.displaySendCode = null;
      target.displayMoneyCodeLaber = null;
      target.withDrawMoney = null;
      target.displayMoneyCurrentmoney = null;
      displayAllChangeView.setOnClickListener(null);
      target.displayAllChange = null;
      displayMoneyStartView.setOnClickListener(null);
      target.displayMoneyStart = null;
    }
  }
}
