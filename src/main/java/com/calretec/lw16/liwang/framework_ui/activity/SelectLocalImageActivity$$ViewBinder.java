/*
 * Binds the select-local-image screen's views to the activity's fields and routes three views'
 * clicks to its handler methods, then undoes that on request. bind looks up each view by id in the
 * source, casts it to the field's type and assigns it. The back, preview and confirm views also
 * get a click listener that calls the matching activity method. The returned unbinder keeps those
 * three views so unbind can detach their listeners and null every bound field, and it works once
 * per bind.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class SelectLocalImageActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.SelectLocalImageActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing one of these ids ends the bind with an error
   * quoting the field description instead of leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls backActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    View titleView = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitle'");
    target.titleTitle = finder.<TextView>castView(titleView, R.id.title_title_name, "field 'titleTitle'");
    View gridView = finder.findRequiredView(source, R.id.image_select_gridview, "field 'imageSelectGridview'");
    target.imageSelectGridview = finder.<RecyclerView>castView(gridView, R.id.image_select_gridview, "field 'imageSelectGridview'");
    View skan = finder.findRequiredView(source, R.id.select_local_image_skan, "field 'selectLocalImageSkan' and method 'skanImage'");
    target.selectLocalImageSkan = finder.<TextView>castView(skan, R.id.select_local_image_skan, "field 'selectLocalImageSkan'");
    unbinder.skanView = skan;
    skan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skanImage(p0);
      }
    });
    View position = finder.findRequiredView(source, R.id.select_local_image_position, "field 'selectLocalImagePosition' and method 'addImage'");
    target.selectLocalImagePosition = finder.<TextView>castView(position, R.id.select_local_image_position, "field 'selectLocalImagePosition'");
    unbinder.positionView = position;
    position.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage(p0);
      }
    });
    View bottom = finder.findRequiredView(source, R.id.select_image_local_bottom, "field 'selectImageLocalBottom'");
    target.selectImageLocalBottom = finder.<RelativeLayout>castView(bottom, R.id.select_image_local_bottom, "field 'selectImageLocalBottom'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply an unbinder that also clears bindings of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind runs; the three view fields keep the clickable views so
   * their listeners can be removed after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.SelectLocalImageActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View skanView;

    View positionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind call fails instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the three click listeners, each of which captured the target, and nulls every field
     * bind assigned, in the same order bind set them.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitle = null;
      target.imageSelectGridview = null;
      skanView.setOnClickListener(null);
      target.selectLocalImageSkan = null;
      positionView.setOnClickListener(null);
      target.selectLocalImagePosition = null;
      target.selectImageLocalBottom = null;
    }
  }
}
