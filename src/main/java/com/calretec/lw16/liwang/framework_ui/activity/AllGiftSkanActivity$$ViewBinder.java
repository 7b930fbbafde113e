/*
 * Binds the all-gifts screen's title bar, tab strip and pager into AllGiftSkanActivity's fields.
 * Only the back label gets a click listener, which calls backActivity. bind() stores that one view
 * on an InnerUnbinder. The InnerUnbinder later detaches the listener and nulls all four fields,
 * and it can be used only once.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class AllGiftSkanActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.AllGiftSkanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the clickable view can be recorded on it
    // right away.
    AllGiftSkanActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This throws if the id is absent from source. The description string appears only in that
    // error.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The unbinder keeps its own reference because unbind nulls target.titleLeft but still has to
    // clear this view's listener.
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    // The title, tabs and pager have no handlers, so they live only on the target.
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.all_gift_tabLayout, "field 'allGiftTabLayout'");
    target.allGiftTabLayout = finder.castView(view, R.id.all_gift_tabLayout, "field 'allGiftTabLayout'");
    view = finder.findRequiredView(source, R.id.all_gift_viewpager, "field 'allGiftViewpager'");
    target.allGiftViewpager = finder.castView(view, R.id.all_gift_viewpager, "field 'allGiftViewpager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.AllGiftSkanActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind after target has been nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed first, then every bound field is set to null so the target no longer
     * refers to the views.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      target.allGiftTabLayout = null;
      target.allGiftViewpager = null;
    }
  }
}
