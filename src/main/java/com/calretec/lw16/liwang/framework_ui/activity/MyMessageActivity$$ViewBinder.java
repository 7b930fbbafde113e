/*
 * Connects MyMessageActivity's annotated fields to the views in its layout, then clears them
 * again. bind looks up each required id in source, casts the view into the matching field of
 * target, and sends title_left clicks to backActivity through a debouncing listener. The returned
 * InnerUnbinder keeps the title_left view so that unbind can detach that listener and null all
 * four fields. unbind must follow bind and may run only once per binding.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class MyMessageActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.MyMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error raised when the id is absent from the layout, so
    // every field bound here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Kept only for unbinding: unbind nulls the activity's field, so the listener has to be
    // removed through this separate reference.
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.gift_show_recyclerview, "field 'ordinalRecyclerview'");
    target.ordinalRecyclerview = finder.castView(view, R.id.gift_show_recyclerview, "field 'ordinalRecyclerview'");
    view = finder.findRequiredView(source, R.id.gift_show_activity_swif, "field 'ordinalSwpipeRefresh'");
    target.ordinalSwpipeRefresh = finder.castView(view, R.id.gift_show_activity_swif, "field 'ordinalSwpipeRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.MyMessageActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      target.ordinalRecyclerview = null;
      target.ordinalSwpipeRefresh = null;
    }
  }
}
