/*
 * Binds the four views of a received-gift row onto a `ReceiveMessageHolder`, and returns an
 * `Unbinder` that clears them again. `bind` looks up each view by id in the given source, casts it
 * to the field's type and stores it on the target. The unbinder keeps the target so it can null
 * those same four fields once.
 */
package com.calretec.lw16.liwang.liwang_business.receivegiftlist_mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class ReceivedRecyAdapter$ReceiveMessageHolder$$ViewBinder<T extends ReceivedRecyAdapter.ReceiveMessageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails with the quoted field description when the layout has no view with
    // this id, so a renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.gift_message_item_image, "field 'giftMessageItemImage'");
    // `castView` converts the found view to the field's declared type, `ImageView` here and
    // `TextView` for the other three.
    target.giftMessageItemImage = finder.castView(view, R.id.gift_message_item_image, "field 'giftMessageItemImage'");
    view = finder.findRequiredView(source, R.id.gift_message_item_name, "field 'giftMessageItemName'");
    target.giftMessageItemName = finder.castView(view, R.id.gift_message_item_name, "field 'giftMessageItemName'");
    view = finder.findRequiredView(source, R.id.gift_message_item_leavemessage, "field 'giftMessageItemLeavemessage'");
    target.giftMessageItemLeavemessage = finder.castView(view, R.id.gift_message_item_leavemessage, "field 'giftMessageItemLeavemessage'");
    view = finder.findRequiredView(source, R.id.gift_message_item_date, "field 'giftMessageItemDate'");
    target.giftMessageItemDate = finder.castView(view, R.id.gift_message_item_date, "field 'giftMessageItemDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReceivedRecyAdapter.ReceiveMessageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` on the same unbinder throws rather than doing nothing, because the
      // target was cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference makes the check above detect reuse.
      target = null;
    }

    /**
     * Every field set in `bind` must be nulled here too, so that the two lists stay in step when a
     * view is added.
     */
    protected void unbind(T target) {
      target.giftMessageItemImage = null;
      target.giftMessageItemName = null;
      target.giftMessageItemLeavemessage = null;
      target.giftMessageItemDate = null;
    }
  }
}
