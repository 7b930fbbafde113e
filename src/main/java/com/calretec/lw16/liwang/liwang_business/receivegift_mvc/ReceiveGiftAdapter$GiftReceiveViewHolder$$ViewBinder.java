/*
 * Connects a GiftReceiveViewHolder to the six views of its row layout and later releases them.
 * bind looks up each view by id through the Finder, casts it to the type of the matching holder
 * field and stores it there, then returns an unbinder. The InnerUnbinder keeps a reference to the
 * holder and on unbind sets the same six fields back to null, which it can do only once.
 */
package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;

public  class ReceiveGiftAdapter$GiftReceiveViewHolder$$ViewBinder<T extends ReceiveGiftAdapter.GiftReceiveViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and already holds the target, so the caller gets a working
    // unbinder once every lookup below has succeeded; a required view missing from the layout
    // makes findRequiredView fail before the later fields are set.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.receive_gift_item_image, "field 'receiveGiftItemImage'");
    target.receiveGiftItemImage = finder.castView(view, R.id.receive_gift_item_image, "field 'receiveGiftItemImage'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_name, "field 'receiveGiftItemName'");
    target.receiveGiftItemName = finder.castView(view, R.id.receive_gift_item_name, "field 'receiveGiftItemName'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_sendimage, "field 'receiveGiftItemSendimage'");
    target.receiveGiftItemSendimage = finder.castView(view, R.id.receive_gift_item_sendimage, "field 'receiveGiftItemSendimage'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_sendname, "field 'receiveGiftItemSendname'");
    target.receiveGiftItemSendname = finder.castView(view, R.id.receive_gift_item_sendname, "field 'receiveGiftItemSendname'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_redpackage, "field 'receiveGiftItemRedpackage'");
    target.receiveGiftItemRedpackage = finder.castView(view, R.id.receive_gift_item_redpackage, "field 'receiveGiftItemRedpackage'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_frome, "field 'receiveGiftItemFrome'");
    target.receiveGiftItemFrome = finder.castView(view, R.id.receive_gift_item_frome, "field 'receiveGiftItemFrome'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder that also clears any fields
   * it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReceiveGiftAdapter.GiftReceiveViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so each unbinder releases its holder
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected and marks this unbinder
      // as spent.
      target = null;
    }

    protected void unbind(T target) {
      target.receiveGiftItemImage = null;
      target.receiveGiftItemName = null;
      target.receiveGiftItemSendimage = null;
      target.receiveGiftItemSendname = null;
      target.receiveGiftItemRedpackage = null;
      target.receiveGiftItemFrome = null;
    }
  }
}
