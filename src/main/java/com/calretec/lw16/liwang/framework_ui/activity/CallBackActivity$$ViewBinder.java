/*
 * Binds CallBackActivity's layout views into its fields and attaches click handlers, then returns
 * an unbinder that undoes this. bind looks up each required view by id and casts it into the
 * matching field. For the back title and the submit button it also stores the view in the
 * unbinder, so that unbind can clear their listeners later. unbind may run only once: the first
 * call nulls the stored target, and a second call throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class CallBackActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.CallBackActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target,
      Object source) {
    // Created first so that each view given a listener can be recorded on it as it is bound.
    CallBackActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so one burst of taps does not
    // call backActivity several times.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    // This view gets no listener, so it is not stored in the unbinder.
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.callback_item_recycleview, "field 'callbackItemRecycleview'");
    target.callbackItemRecycleview = finder.castView(view, R.id.callback_item_recycleview, "field 'callbackItemRecycleview'");
    view = finder.findRequiredView(source, R.id.callback_submit, "field 'callbackSubmit' and method 'submit'");
    target.callbackSubmit = finder.castView(view, R.id.callback_submit, "field 'callbackSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.callback_input_edit, "field 'callbackInputEdit'");
    target.callbackInputEdit = finder.castView(view, R.id.callback_input_edit, "field 'callbackInputEdit'");
    return unbinder;
  }

  /**
   * Factory hook: a subclass can override it to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus the two views that received listeners, which are the only views whose
   * listeners need clearing.
   */
  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.CallBackActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listeners are removed before the fields are nulled, so the views no longer reach the
      // activity through the anonymous listener classes.
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      target.callbackItemRecycleview = null;
      submitView.setOnClickListener(null);
      target.callbackSubmit = null;
      target.callbackInputEdit = null;
    }
  }
}
