/*
 * Binds the gift detail screen's ten views into MyGiftDetailActivity's fields by id: the title bar
 * texts, the gift image, the text views and the money views. No click handlers are attached. bind
 * returns an InnerUnbinder that holds only the target, and its unbind nulls all ten fields;
 * calling unbind twice throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class MyGiftDetailActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.MyGiftDetailActivity>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in this order, and the first id missing from source throws with its quoted
    // description, so later fields stay unset.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    // castView casts to the field's declared type; for example, giftDetailImage must be an
    // ImageView in the layout, or binding fails at that line.
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.gift_detail_image, "field 'giftDetailImage'");
    target.giftDetailImage = finder.castView(view, R.id.gift_detail_image, "field 'giftDetailImage'");
    view = finder.findRequiredView(source, R.id.gift_detail_text, "field 'giftDetailText'");
    target.giftDetailText = finder.castView(view, R.id.gift_detail_text, "field 'giftDetailText'");
    view = finder.findRequiredView(source, R.id.gift_souce_type, "field 'giftSouceType'");
    target.giftSouceType = finder.castView(view, R.id.gift_souce_type, "field 'giftSouceType'");
    view = finder.findRequiredView(source, R.id.gift_detail_thankmessage, "field 'giftDetailThankmessage'");
    target.giftDetailThankmessage = finder.castView(view, R.id.gift_detail_thankmessage, "field 'giftDetailThankmessage'");
    view = finder.findRequiredView(source, R.id.gift_detail_descr, "field 'giftDetailDescr'");
    target.giftDetailDescr = finder.castView(view, R.id.gift_detail_descr, "field 'giftDetailDescr'");
    view = finder.findRequiredView(source, R.id.gift_detail_monney, "field 'giftDetailMonney'");
    target.giftDetailMonney = finder.castView(view, R.id.gift_detail_monney, "field 'giftDetailMonney'");
    view = finder.findRequiredView(source, R.id.gift_detail_moneyimage, "field 'giftDetailMoneyimage'");
    target.giftDetailMoneyimage = finder.castView(view, R.id.gift_detail_moneyimage, "field 'giftDetailMoneyimage'");
    return unbinder;
  }

  /**
   * This factory can be overridden, so a subclass binder can hand back an InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.MyGiftDetailActivity> implements Unbinder {
    /**
     * No view references are kept besides the target, since none of these views has a listener to
     * detach.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the fields are cleared; the views themselves and the layout are left as they are.
     */
    protected void unbind(T target) {
      target.titleLeft = null;
      target.titleRight = null;
      target.titleTitleName = null;
      target.giftDetailImage = null;
      target.giftDetailText = null;
      target.giftSouceType = null;
      target.giftDetailThankmessage = null;
      target.giftDetailDescr = null;
      target.giftDetailMonney = null;
      target.giftDetailMoneyimage = null;
    }
  }
}
