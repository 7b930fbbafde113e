/*
 * Binds the gift activity's image view and camera texture view from a Finder source, and routes
 * clicks on the image view to the activity's startReceive. bind fills both target fields and
 * returns an InnerUnbinder; a single unbind call removes the click listener and nulls the two
 * fields again.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.camera.camerview.Camera2SurfaceText;

public class Camera2MoveGiftActivity$$ViewBinder<T extends Camera2MoveGiftActivity> implements ViewBinder<T>{

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.camere2_move_show_imageview, "field 'camere2MoveShowImageview' and method 'startReceive'");
    target.camere2MoveShowImageview = finder.castView(view, R.id.camere2_move_show_imageview, "field 'camere2MoveShowImageview'");
    // Kept on the unbinder so unbind can remove the click listener from the same view it was set
    // on.
    unbinder.showImageView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession, so a fast
    // double tap does not call startReceive twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startReceive(view);
      }
    });
    view = finder.findRequiredView(source, R.id.camera2_move_surfaceView2, "field 'camera2MoveSurfaceView2'");
    target.camera2MoveSurfaceView2 = finder.castView(view, R.id.camera2_move_surfaceView2, "field 'camera2MoveSurfaceView2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Camera2MoveGiftActivity> implements Unbinder {
    View showImageView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null after the first unbind makes any second call fail here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      showImageView.setOnClickListener(null);
      target.camere2MoveShowImageview = null;
      target.camera2MoveSurfaceView2 = null;
    }
  }
}
