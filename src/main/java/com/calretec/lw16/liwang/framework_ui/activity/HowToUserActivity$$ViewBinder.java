/*
 * Finds HowToUserActivity's two title TextViews in the source view hierarchy and assigns them to
 * the activity's fields. It also hooks a click on the left title to the activity's backActivity
 * handler, then returns an unbinder that undoes both steps. bind must run before unbind, and the
 * unbinder holds the left view so it can detach that listener later.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

/**
 * 这个类是ButterKnife利用注解生成的类,通过这个类来做绑定动作实现注解
 *
 */
@SuppressWarnings("ALL")
public class HowToUserActivity$$ViewBinder<T extends HowToUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // both ids.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Kept so unbind can clear the listener on this exact view.
    unbinder.titleLeftView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so backActivity
    // is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HowToUserActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {

      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
    }
  }
}
