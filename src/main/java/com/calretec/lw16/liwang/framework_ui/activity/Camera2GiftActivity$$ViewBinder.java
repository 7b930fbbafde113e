/*
 * Connects the views of Camera2GiftActivity's layout to its fields and sends their clicks to its
 * handler methods. bind looks up each required view by id, casts it and stores it on the target.
 * For each clickable view it also installs a debouncing listener and keeps the view in the
 * returned InnerUnbinder. unbind later uses those references to remove the listeners and clear the
 * fields. The unbinder holds the target until the first unbind, so a second call throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class Camera2GiftActivity$$ViewBinder<T extends Camera2GiftActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.auto_surfaceView2, "field 'autoSurfaceView2'");
    target.autoSurfaceView2 = finder.castView(view, R.id.auto_surfaceView2, "field 'autoSurfaceView2'");
    view = finder.findRequiredView(source, R.id.auto_gift_drawlayou, "field 'autoGiftDrawlayou' and method 'startClick'");
    target.autoGiftDrawlayou = finder.castView(view, R.id.auto_gift_drawlayou, "field 'autoGiftDrawlayou'");
    // The view is kept here because after unbind the target's field is null, and this reference is
    // the only way left to remove the click listener.
    unbinder.drawLayoutView = view;
    // The debouncing listener suppresses rapid repeated clicks on the bound views before calling
    // the activity's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.startClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_gift_back, "field 'autoGiftBack' and method 'backActivity'");
    target.autoGiftBack = finder.castView(view, R.id.auto_gift_back, "field 'autoGiftBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_gift_share, "field 'autoGiftShare' and method 'startPicture'");
    target.autoGiftShare = finder.castView(view, R.id.auto_gift_share, "field 'autoGiftShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.startPicture(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_gift_changecamer, "field 'autoGiftChangecamer' and method 'startChangePreview'");
    target.autoGiftChangecamer = finder.castView(view, R.id.auto_gift_changecamer, "field 'autoGiftChangecamer'");
    unbinder.changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.startChangePreview(p0);
      }
    });
    // Plain containers with no click method are only assigned, so the unbinder keeps no reference
    // to them.
    view = finder.findRequiredView(source, R.id.camera2_receive_rel, "field 'camera2ReceiveRel'");
    target.camera2ReceiveRel = finder.castView(view, R.id.camera2_receive_rel, "field 'camera2ReceiveRel'");
    view = finder.findRequiredView(source, R.id.camera2_share_rel, "field 'camera2ShareRel'");
    target.camera2ShareRel = finder.castView(view, R.id.camera2_share_rel, "field 'camera2ShareRel'");
    view = finder.findRequiredView(source, R.id.camere2_move_show_imageview, "field 'camera2MoveShowImageview' and method 'startReceive'");
    target.camera2MoveShowImageview = finder.castView(view, R.id.camere2_move_show_imageview, "field 'camera2MoveShowImageview'");
    unbinder.showImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.startReceive(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.index_move_indexlab, "field 'indexMoveIndexlab' and method 'startReceiveGift'");
    target.indexMoveIndexlab = finder.castView(view, R.id.index_move_indexlab, "field 'indexMoveIndexlab'");
    unbinder.indexLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.startReceiveGift(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_index_image, "field 'locationIndexImage'");
    target.locationIndexImage = finder.castView(view, R.id.location_index_image, "field 'locationIndexImage'");
    view = finder.findRequiredView(source, R.id.camere2_move_show_close, "field 'locationMoveShowClose' and method 'close'");
    target.locationMoveShowClose = finder.castView(view, R.id.camere2_move_show_close, "field 'locationMoveShowClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.close(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass and extend
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds one view reference per view that got a click listener, filled in by bind in the same
   * order as the fields are bound.
   */
  protected static class InnerUnbinder<T extends Camera2GiftActivity> implements Unbinder {
    private T target;

    View drawLayoutView;

    View backView;

    View shareView;

    View changeCameraView;

    View showImageView;

    View indexLabelView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails loudly instead of clearing
      // an activity a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is cleared, which keeps the activity
     * from receiving clicks after unbinding.
     */
    protected void unbind(T target) {
      target.autoSurfaceView2 = null;

      drawLayoutView.setOnClickListener(null);
      target.autoGiftDrawlayou = null;

      backView.setOnClickListener(null);
      target.autoGiftBack = null;

      shareView.setOnClickListener(null);
      target.autoGiftShare = null;

      changeCameraView.setOnClickListener(null);
      target.autoGiftChangecamer = null;

      target.camera2ReceiveRel = null;

      target.camera2ShareRel = null;

      showImageView.setOnClickListener(null);
      target.camera2MoveShowImageview = null;

      indexLabelView.setOnClickListener(null);
      target.indexMoveIndexlab = null;

      target.locationIndexImage = null;

      closeView.setOnClickListener(null);
      target.locationMoveShowClose = null;
    }
  }
}
