/*
 * Binds the password screen's seven views into LostAndModifyPsdActivity's fields. It also attaches
 * click listeners that call backActivity, startSendCode and submit for the back, send-code and
 * submit views. bind keeps each of the three clickable views on the InnerUnbinder. unbind clears
 * their listeners and nulls every bound field, and it may run only once.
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

public class LostAndModifyPsdActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.LostAndModifyPsdActivity>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with its quoted description if the id is missing from source, and
    // castView fails if the view does not fit the field's type. All seven views must therefore
    // exist with matching types.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeats before
    // doClick forwards them to backActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.modify_psw_phone, "field 'modifyPswPhone'");
    target.modifyPswPhone = finder.castView(view, R.id.modify_psw_phone, "field 'modifyPswPhone'");
    view = finder.findRequiredView(source, R.id.modify_psw_code, "field 'modifyPswCode'");
    target.modifyPswCode = finder.castView(view, R.id.modify_psw_code, "field 'modifyPswCode'");
    view = finder.findRequiredView(source, R.id.modify_psd_sendcode, "field 'modifyPsdSendcode' and method 'startSendCode'");
    target.modifyPsdSendcode = finder.castView(view, R.id.modify_psd_sendcode, "field 'modifyPsdSendcode'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSendCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_psw_newpassword, "field 'modifyPswNewpassword'");
    target.modifyPswNewpassword = finder.castView(view, R.id.modify_psw_newpassword, "field 'modifyPswNewpassword'");
    view = finder.findRequiredView(source, R.id.modify_psw_submit, "field 'modifyPswSubmit' and method 'submit'");
    target.modifyPswSubmit = finder.castView(view, R.id.modify_psw_submit, "field 'modifyPswSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can return its own InnerUnbinder subtype with
   * extra cleanup in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.LostAndModifyPsdActivity> implements Unbinder {
    private T target;

    /**
     * The clickable views are held here rather than read back from the target, so each listener is
     * cleared on the same view that bind attached it to.
     */
    View titleLeftView;

    View sendCodeView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: after the first call it is null, and a repeat call
      // throws instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is detached before its field is nulled, so a later click finds no listener
      // rather than reaching an activity whose fields are gone.
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      target.modifyPswPhone = null;
      target.modifyPswCode = null;
      sendCodeView.setOnClickListener(null);
      target.modifyPsdSendcode = null;
      target.modifyPswNewpassword = null;
      submitView.setOnClickListener(null);
      target.modifyPswSubmit = null;
    }
  }
}
