/*
 * Connects the gift list screen's five required views from the source to the activity's fields,
 * and routes the back label's clicks to backActivity. bind returns an InnerUnbinder that keeps the
 * back label, so unbind can drop its listener and then null every bound field. unbind works once
 * per bind.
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

public class ReceivedGiftListActivity$$ViewBinder<T extends ReceivedGiftListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReceivedGiftListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so all five
    // ids must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap calls backActivity once.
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

  protected ReceivedGiftListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ReceivedGiftListActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReceivedGiftListActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener first drops the anonymous listener's reference to target before the
      // fields are cleared.
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleRight = null;
      target.titleTitleName = null;
      target.ordinalRecycler = null;
      target.ordinalRefresh = null;
    }
  }
}
