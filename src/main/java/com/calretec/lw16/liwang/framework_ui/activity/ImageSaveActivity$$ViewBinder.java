/*
 * Binds the activity's title bar, image area, the two horizontal lists, the mood overlay and the
 * result container to its fields. The view with each resource id is found in the source, cast to
 * the field's type and stored on the target. The two title views also get debounced click
 * listeners that call backActivity and saveShare. bind returns an unbinder that keeps those two
 * views so it can later detach their listeners and null every field it set.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.header.ClipImageLayout;

public class ImageSaveActivity$$ViewBinder<T extends ImageSaveActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so the layout
    // must contain every id used below.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Only the two views with listeners are kept, because unbind has to reach them again to clear
    // their listeners.
    unbinder.titleLeftView = view;
    // The debouncing listener drops clicks that come too close together, so a double tap runs
    // backActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'saveShare'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.saveimage_share_image, "field 'saveimageShareImage'");
    target.saveimageShareImage = finder.castView(view, R.id.saveimage_share_image, "field 'saveimageShareImage'");
    view = finder.findRequiredView(source, R.id.saveimage_type_mood, "field 'saveimageTypeMood'");
    target.saveimageTypeMood = finder.castView(view, R.id.saveimage_type_mood, "field 'saveimageTypeMood'");
    view = finder.findRequiredView(source, R.id.saveimage_share_mood_image, "field 'saveimageShareMoodImage'");
    target.saveimageShareMoodImage = finder.castView(view, R.id.saveimage_share_mood_image, "field 'saveimageShareMoodImage'");
    view = finder.findRequiredView(source, R.id.saveimage_type_select, "field 'saveimageTypeSelect'");
    target.saveimageTypeSelect = finder.castView(view, R.id.saveimage_type_select, "field 'saveimageTypeSelect'");
    view = finder.findRequiredView(source, R.id.saveimage_result_image_rel, "field 'saveImageResultImgeRel'");
    target.saveImageResultImgeRel = finder.castView(view, R.id.saveimage_result_image_rel, "field 'saveImageResultImgeRel'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that also clears added fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already released.
   */
  protected static class InnerUnbinder<T extends ImageSaveActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws rather than clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any later call hit the check above.
      target = null;
    }

    /**
     * Listeners are removed before the fields are cleared, so the views no longer call back into
     * the activity after release.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.titleTitleName = null;
      target.saveimageShareImage = null;
      target.saveimageTypeMood = null;
      target.saveimageShareMoodImage = null;
      target.saveimageTypeSelect = null;
      target.saveImageResultImgeRel = null;
    }
  }
}
