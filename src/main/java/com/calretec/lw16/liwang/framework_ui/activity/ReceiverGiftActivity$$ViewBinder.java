/*
 * Connects the tab screen's back label, two tab labels and fragment container from the source to
 * the activity's fields. It routes the three labels' clicks to backActivity, startNotAccept and
 * startAccept. The InnerUnbinder records the three clickable views during bind, so unbind can
 * detach their listeners before nulling all four fields.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class ReceiverGiftActivity$$ViewBinder<T extends ReceiverGiftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReceiverGiftActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each description names the field and, where one is bound, the click method; it appears in
    // the exception findRequiredView throws when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.my_receive_back, "field 'myReceiveBack' and method 'backActivity'");
    target.myReceiveBack = finder.castView(view, R.id.my_receive_back, "field 'myReceiveBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_receive_not_accept, "field 'myReceiveNotAccept' and method 'startNotAccept'");
    target.myReceiveNotAccept = finder.castView(view, R.id.my_receive_not_accept, "field 'myReceiveNotAccept'");
    unbinder.notAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNotAccept(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_receive_accepted, "field 'myReceiveAccepted' and method 'startAccept'");
    target.myReceiveAccepted = finder.castView(view, R.id.my_receive_accepted, "field 'myReceiveAccepted'");
    unbinder.acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAccept(p0);
      }
    });
    // The container only fills a field; having no listener, it gets no slot on the unbinder.
    view = finder.findRequiredView(source, R.id.my_receive_framelayou, "field 'myReceiveFramelayou'");
    target.myReceiveFramelayou = finder.castView(view, R.id.my_receive_framelayou, "field 'myReceiveFramelayou'");
    return unbinder;
  }

  protected ReceiverGiftActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ReceiverGiftActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReceiverGiftActivity> implements Unbinder {
    private T target;

    /**
     * There is one slot per view that received a listener, filled during bind and read only in
     * unbind(T).
     */
    View backView;

    View notAcceptView;

    View acceptView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target below makes a second unbind fail here rather than repeat the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is cleared beside its field, so the click listeners stop reaching the
      // activity after unbind.
      backView.setOnClickListener(null);
      target.myReceiveBack = null;
      notAcceptView.setOnClickListener(null);
      target.myReceiveNotAccept = null;
      acceptView.setOnClickListener(null);
      target.myReceiveAccepted = null;
      target.myReceiveFramelayou = null;
    }
  }
}
