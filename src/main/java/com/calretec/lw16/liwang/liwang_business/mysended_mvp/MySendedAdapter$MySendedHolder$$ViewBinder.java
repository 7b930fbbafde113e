/*
 * Binds the six view fields of a gift-row holder by looking up each required view by id in
 * `source`. Each view is cast to its field's declared type, which for the image field is
 * SquartImageView. The returned unbinder sets the same six fields to null. `bind` must run first.
 * The unbinder clears its target after one `unbind`, so a second call throws
 * IllegalStateException.
 */
package com.calretec.lw16.liwang.liwang_business.mysended_mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;

public class MySendedAdapter$MySendedHolder$$ViewBinder<T extends MySendedAdapter.MySendedHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so it already holds the target the later `unbind`
    // will clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a row layout missing any of these six ids fails here with an
    // error naming the field.
    view = finder.findRequiredView(source, R.id.receive_gift_item_image, "field 'receiveGiftItemImage'");
    // The cast goes to the field's declared SquartImageView type, so the view in the layout under
    // this id must be that class or a subclass.
    target.receiveGiftItemImage = finder.castView(view, R.id.receive_gift_item_image, "field 'receiveGiftItemImage'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_name, "field 'receiveGiftItemName'");
    target.receiveGiftItemName = finder.castView(view, R.id.receive_gift_item_name, "field 'receiveGiftItemName'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_frome, "field 'receiveGiftItemFrome'");
    target.receiveGiftItemFrome = finder.castView(view, R.id.receive_gift_item_frome, "field 'receiveGiftItemFrome'");
    // This field and `receiveGiftItemRedpackage` are bound like the rest even though
    // `onBindViewHolder` never writes to them.
    view = finder.findRequiredView(source, R.id.receive_gift_item_sendimage, "field 'receiveGiftItemSendimage'");
    target.receiveGiftItemSendimage = finder.castView(view, R.id.receive_gift_item_sendimage, "field 'receiveGiftItemSendimage'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_sendname, "field 'receiveGiftItemSendname'");
    target.receiveGiftItemSendname = finder.castView(view, R.id.receive_gift_item_sendname, "field 'receiveGiftItemSendname'");
    view = finder.findRequiredView(source, R.id.receive_gift_item_redpackage, "field 'receiveGiftItemRedpackage'");
    target.receiveGiftItemRedpackage = finder.castView(view, R.id.receive_gift_item_redpackage, "field 'receiveGiftItemRedpackage'");
    // All six fields are set here, because every required lookup either succeeds or throws
    // earlier.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MySendedAdapter.MySendedHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes a second `unbind` throw rather than silently do nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference frees the holder and arms the guard for any later call.
      target = null;
    }

    /**
     * This is a protected hook, so a subclass can clear extra fields by overriding it and calling
     * through.
     */
    protected void unbind(T target) {
      target.receiveGiftItemImage = null;
      target.receiveGiftItemName = null;
      target.receiveGiftItemFrome = null;
      target.receiveGiftItemSendimage = null;
      target.receiveGiftItemSendname = null;
      target.receiveGiftItemRedpackage = null;
    }
  }
}
