/*
 * Binds the six child views of a gift item layout into a GiftShowViewHolder's fields and returns
 * an Unbinder that clears them again. bind looks up each view by id in the source, casts it to the
 * field's type and assigns it. The Unbinder keeps the target until unbind is called, which may
 * happen only once.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.CircleImageView;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;

public class GiftShowRecyclerAdapter$GiftShowViewHolder$$ViewBinder<T extends GiftShowRecyclerAdapter.GiftShowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the returned unbinder refers to the same target whose fields
    // are set below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the id is absent, so every id here
    // must exist in the inflated item layout.
    view = finder.findRequiredView(source, R.id.gift_show_item_image, "field 'giftShowItemImage'");
    target.giftShowItemImage = finder.castView(view, R.id.gift_show_item_image, "field 'giftShowItemImage'");
    view = finder.findRequiredView(source, R.id.gift_show_item_name, "field 'giftShowItemName'");
    target.giftShowItemName = finder.castView(view, R.id.gift_show_item_name, "field 'giftShowItemName'");
    view = finder.findRequiredView(source, R.id.gift_show_item_owerimage, "field 'giftShowItemOwerimage'");
    target.giftShowItemOwerimage = finder.castView(view, R.id.gift_show_item_owerimage, "field 'giftShowItemOwerimage'");
    view = finder.findRequiredView(source, R.id.gift_show_item_owername, "field 'giftShowItemOwername'");
    target.giftShowItemOwername = finder.castView(view, R.id.gift_show_item_owername, "field 'giftShowItemOwername'");
    view = finder.findRequiredView(source, R.id.gift_show_item_praisenumber, "field 'giftShowItemPraisenumber'");
    target.giftShowItemPraisenumber = finder.castView(view, R.id.gift_show_item_praisenumber, "field 'giftShowItemPraisenumber'");
    view = finder.findRequiredView(source, R.id.gift_show_item_linear, "field 'giftShowItemLinear'");
    target.giftShowItemLinear = finder.castView(view, R.id.gift_show_item_linear, "field 'giftShowItemLinear'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GiftShowRecyclerAdapter.GiftShowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of silently
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind, so the holder keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.giftShowItemImage = null;
      target.giftShowItemName = null;
      target.giftShowItemOwerimage = null;
      target.giftShowItemOwername = null;
      target.giftShowItemPraisenumber = null;
      target.giftShowItemLinear = null;
    }
  }
}
