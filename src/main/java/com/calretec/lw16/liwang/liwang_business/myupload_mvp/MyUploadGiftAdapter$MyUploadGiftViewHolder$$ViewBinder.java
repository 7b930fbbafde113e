/*
 * Wires the five view fields of a gift-list row holder to their views by resource id, and clears
 * them again on request. bind looks up each required view in the source, casts it to the field's
 * type and stores it on the target. Before any lookup it creates the unbinder that it returns. The
 * unbinder holds the target until unbind runs; unbind nulls the same five fields and drops its
 * reference, so a second call throws.
 */
package com.calretec.lw16.liwang.liwang_business.myupload_mvp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class MyUploadGiftAdapter$MyUploadGiftViewHolder$$ViewBinder<T extends MyUploadGiftAdapter.MyUploadGiftViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the row
    // layout, so the layout must keep all five ids for binding to succeed.
    view = finder.findRequiredView(source, R.id.myupload_item_image, "field 'myuploadItemImage'");
    target.myuploadItemImage = finder.castView(view, R.id.myupload_item_image, "field 'myuploadItemImage'");
    view = finder.findRequiredView(source, R.id.myupload_item_share, "field 'myuploadItemShare'");
    target.myuploadItemShare = finder.castView(view, R.id.myupload_item_share, "field 'myuploadItemShare'");
    view = finder.findRequiredView(source, R.id.myupload_item_name, "field 'myuploadItemName'");
    target.myuploadItemName = finder.castView(view, R.id.myupload_item_name, "field 'myuploadItemName'");
    view = finder.findRequiredView(source, R.id.myupload_item_state, "field 'myuploadItemState'");
    target.myuploadItemState = finder.castView(view, R.id.myupload_item_state, "field 'myuploadItemState'");
    view = finder.findRequiredView(source, R.id.myupload_item_time, "field 'myuploadItemTime'");
    target.myuploadItemTime = finder.castView(view, R.id.myupload_item_time, "field 'myuploadItemTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyUploadGiftAdapter.MyUploadGiftViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.myuploadItemImage = null;
      target.myuploadItemShare = null;
      target.myuploadItemName = null;
      target.myuploadItemState = null;
      target.myuploadItemTime = null;
    }
  }
}
