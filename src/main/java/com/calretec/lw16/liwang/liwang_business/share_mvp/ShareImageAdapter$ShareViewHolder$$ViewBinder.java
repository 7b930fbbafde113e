/*
 * Connects ShareViewHolder's image and label fields to their views and clears them again. bind
 * finds the required canvas_item_image and canvas_item_nanem views in source, casts each to its
 * field's type and stores it on the holder. The returned InnerUnbinder keeps the holder until
 * unbind sets both fields back to null.
 */
package com.calretec.lw16.liwang.liwang_business.share_mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class ShareImageAdapter$ShareViewHolder$$ViewBinder<T extends ShareImageAdapter.ShareViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up by id in source; the quoted field name identifies which field could
    // not be bound when a required view is absent.
    view = finder.findRequiredView(source, R.id.canvas_item_image, "field 'canvasItemImage'");
    target.canvasItemImage = finder.castView(view, R.id.canvas_item_image, "field 'canvasItemImage'");
    view = finder.findRequiredView(source, R.id.canvas_item_nanem, "field 'canvasItemNanem'");
    target.canvasItemNanem = finder.castView(view, R.id.canvas_item_nanem, "field 'canvasItemNanem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareImageAdapter.ShareViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is nulled, a repeated unbind throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.canvasItemImage = null;
      target.canvasItemNanem = null;
    }
  }
}
