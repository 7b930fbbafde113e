/*
 * Connects MySendedActivity's five annotated fields to the views in its layout, then clears them
 * again. bind looks up each required id in source and casts it into the matching field of target.
 * Only title_left gets a listener: a debouncing click handler that calls backActivity. title_right
 * is bound as a plain field. The returned InnerUnbinder remembers the title_left view so that
 * unbind can detach that listener and null every field. unbind must follow bind and may run once.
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

public class MySendedActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.MySendedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error raised when the id is missing, so each field is
    // non-null after bind.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Kept because unbind nulls the activity's field and still needs this view to remove the
    // listener.
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.ordinal_recycler, "field 'ordinalRecycler'");
    target.ordinalRecycler = finder.castView(view, R.id.ordinal_recycler, "field 'ordinalRecycler'");
    view = finder.findRequiredView(source, R.id.ordinal_refresh, "field 'ordinalRefresh'");
    target.ordinalRefresh = finder.castView(view, R.id.ordinal_refresh, "field 'ordinalRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.MySendedActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeated call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleRight = null;
      target.titleTitleName = null;
      target.ordinalRecycler = null;
      target.ordinalRefresh = null;
    }
  }
}
