/*
 * Connects MainFragment to the views in its inflated layout for ButterKnife. bind looks up each
 * required view in the source by resource id and casts it into the matching field of the fragment.
 * It also hooks the grid's item clicks to the fragment's onItemClick and the title-right clicks to
 * uploadGift. The two views that carry listeners are stored in an InnerUnbinder, which bind
 * returns. Its unbind later removes those listeners and nulls every field bind set, and can run
 * only once.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.ScrollerAndGridView;

public class MainFragment$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.fragment.MainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each view that gets a listener can be recorded
    // on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field and any method only for the error raised when no view with
    // this id exists in the source.
    view = finder.findRequiredView(source, R.id.index_main_header_convenientBanner, "field 'indexMainHeaderConvenientBanner'");
    target.indexMainHeaderConvenientBanner = finder.castView(view, R.id.index_main_header_convenientBanner, "field 'indexMainHeaderConvenientBanner'");
    view = finder.findRequiredView(source, R.id.index_type_hader_gridview, "field 'indexTypeHaderGridview' and method 'onItemClick'");
    target.indexTypeHaderGridview = finder.castView(view, R.id.index_type_hader_gridview, "field 'indexTypeHaderGridview'");
    // The grid view is kept here as well as in the fragment field so unbind can detach its
    // listener through a reference it owns.
    unbinder.indexTypeHaderGridviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards the parent, the clicked view, the position and the row id unchanged, so the
        // fragment's position indexes the same list the grid adapter shows.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.index_main_header_leftImage, "field 'indexMainHeaderLeftImage'");
    target.indexMainHeaderLeftImage = finder.castView(view, R.id.index_main_header_leftImage, "field 'indexMainHeaderLeftImage'");
    view = finder.findRequiredView(source, R.id.index_main_header_rightimage, "field 'indexMainHeaderRightimage'");
    target.indexMainHeaderRightimage = finder.castView(view, R.id.index_main_header_rightimage, "field 'indexMainHeaderRightimage'");
    view = finder.findRequiredView(source, R.id.index_main_header_bottomimage, "field 'indexMainHeaderBottomimage'");
    target.indexMainHeaderBottomimage = finder.castView(view, R.id.index_main_header_bottomimage, "field 'indexMainHeaderBottomimage'");
    view = finder.findRequiredView(source, R.id.test_rel, "field 'testRel'");
    target.testRel = finder.castView(view, R.id.test_rel, "field 'testRel'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'uploadGift'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap opens the upload screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadGift(p0);
      }
    });
    // The caller must keep this unbinder and call unbind on it when the fragment's view goes away.
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.fragment.MainFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live. Setting it to null marks them as released.
     */
    private T target;

    View indexTypeHaderGridviewView;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder fails here rather than clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while the target is still known, and only then is the reference
      // dropped.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.indexMainHeaderConvenientBanner = null;
      ((AdapterView<?>) indexTypeHaderGridviewView).setOnItemClickListener(null);
      target.indexTypeHaderGridview = null;
      target.indexMainHeaderLeftImage = null;
      target.indexMainHeaderRightimage = null;
      target.indexMainHeaderBottomimage = null;
      target.testRel = null;
      target.tabLayout = null;
      target.viewpager = null;
      target.coordinatorLayout = null;
      target.titleLeft = null;
      target.titleTitleName = null;
      // The click listener is detached from the stored view so it no longer holds the fragment
      // once the fields are cleared.
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
    }
  }
}
