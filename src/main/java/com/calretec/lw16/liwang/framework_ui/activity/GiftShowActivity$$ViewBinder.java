/*
 * Binds the gift list screen's views from its layout. bind looks up each required view by id and
 * casts it into the matching activity field. It also wires the back button's click to
 * backActivity. The returned InnerUnbinder keeps the clicked view so that unbind can remove that
 * listener before nulling every bound field. unbind works only once: after the first call the
 * target is cleared, so a second call throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class GiftShowActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.GiftShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    GiftShowActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The unbinder keeps its own reference because unbind must detach this click listener, and the
    // activity's titleLeft field is nulled in the same step.
    unbinder.titleLeftView = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs, so a fast double
    // tap does not fire backActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.gift_show_recyclerview, "field 'giftShowRecyclerview'");
    target.giftShowRecyclerview = finder.castView(view, R.id.gift_show_recyclerview, "field 'giftShowRecyclerview'");
    view = finder.findRequiredView(source, R.id.gift_show_activity_swif, "field 'giftShowActivitySwif'");
    target.giftShowActivitySwif = finder.castView(view, R.id.gift_show_activity_swif, "field 'giftShowActivitySwif'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.GiftShowActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check rejects any repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view, which stays reachable even after
      // target.titleLeft is nulled below.
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      target.giftShowRecyclerview = null;
      target.giftShowActivitySwif = null;
    }
  }
}
