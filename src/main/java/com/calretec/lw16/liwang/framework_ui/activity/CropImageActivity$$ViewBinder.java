/*
 * Connects CropImageActivity's title bar and clip layout fields to their views. bind looks up the
 * left title text, the title name, the right title text and the crop layout by id, and stores each
 * one in the target. Debounced clicks on the left view call backActivity, and clicks on the right
 * view call saveImage. The returned InnerUnbinder keeps both clickable views, so unbind can remove
 * their listeners before nulling every bound field; a second unbind throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.header.ClipImageLayout;

public class CropImageActivity$$ViewBinder<T extends CropImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the layout lacks this id, binding fails, and this description names
    // the field and its click method in the error.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Kept so that unbind can clear the listener set on this exact view.
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backActivity(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'saveImage'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // Stored for the same reason as titleLeftView: unbind has to detach the saveImage click
    // listener from this view.
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.saveImage(view);
      }
    });
    view = finder.findRequiredView(source, R.id.crop_image_layout, "field 'cropImageLayout'");
    target.cropImageLayout = finder.castView(view, R.id.crop_image_layout, "field 'cropImageLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CropImageActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling this again throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs once per binding, only after the final unbind has checked that target is still set.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.cropImageLayout = null;
    }
  }
}
