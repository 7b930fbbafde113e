/*
 * Wires the upload-gift screen's views and click handlers into an UploadGiftActivity and undoes
 * that wiring. bind finds each required view by id in the source, casts it and stores it on the
 * target. For the back, select-image, start-upload and agreement views it also records the view on
 * the unbinder and installs a debounced click listener that calls the matching activity method.
 * The unbinder keeps those four views so that unbind can clear their listeners along with the
 * target's fields. unbind runs once: it clears everything and drops the target, and a second call
 * throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class UploadGiftActivity$$ViewBinder<T extends UploadGiftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound. unbind relies on all four views being set, which holds because every lookup here is
    // required and a missing view stops bind with an error.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing view reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs after a click, so
    // a quick double tap calls backActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'selectImage'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.upload_gift_editname, "field 'uploadGiftEditname'");
    target.uploadGiftEditname = finder.castView(view, R.id.upload_gift_editname, "field 'uploadGiftEditname'");
    view = finder.findRequiredView(source, R.id.upload_gift_share, "field 'uploadGiftShare'");
    target.uploadGiftShare = finder.castView(view, R.id.upload_gift_share, "field 'uploadGiftShare'");
    view = finder.findRequiredView(source, R.id.upload_gift_startupload, "field 'uploadGiftStartupload' and method 'startUpload'");
    target.uploadGiftStartupload = finder.castView(view, R.id.upload_gift_startupload, "field 'uploadGiftStartupload'");
    unbinder.uploadGiftStartuploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUpload(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_gift_agreeservice_check, "field 'uploadGiftAgreeserviceCheck'");
    target.uploadGiftAgreeserviceCheck = finder.castView(view, R.id.upload_gift_agreeservice_check, "field 'uploadGiftAgreeserviceCheck'");
    view = finder.findRequiredView(source, R.id.upload_gift_argument, "field 'uploadGiftArgument' and method 'startAgrument'");
    target.uploadGiftArgument = finder.castView(view, R.id.upload_gift_argument, "field 'uploadGiftArgument'");
    unbinder.uploadGiftArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAgrument(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_gift_image, "field 'uploadGiftImage'");
    target.uploadGiftImage = finder.castView(view, R.id.upload_gift_image, "field 'uploadGiftImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UploadGiftActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View titleRightView;

    View uploadGiftStartuploadView;

    View uploadGiftArgumentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are cleared through the views saved at bind time, so the click handlers'
      // references to the target are released along with the fields.
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.titleTitleName = null;
      target.uploadGiftEditname = null;
      target.uploadGiftShare = null;
      uploadGiftStartuploadView.setOnClickListener(null);
      target.uploadGiftStartupload = null;
      target.uploadGiftAgreeserviceCheck = null;
      uploadGiftArgumentView.setOnClickListener(null);
      target.uploadGiftArgument = null;
      target.uploadGiftImage = null;
    }
  }
}
