/*
 * Binds each listed view of the activity's layout to its SendGiftActivity field by id, and wires
 * each clickable view to a debouncing click listener that calls the matching activity method. The
 * views that get listeners are also kept in an InnerUnbinder, which bind returns. That unbinder
 * can later detach those listeners and null every bound field. bind must run after the layout is
 * set, because every lookup searches the given source. The unbinder may be used only once.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class SendGiftActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.SendGiftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder. The unbinder
    // starts empty and gets one view slot filled for each clickable view found below.
    SendGiftActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not return null. If no view with this id exists, binding stops with an
    // error whose text includes this description string.
    view = finder.findRequiredView(source, R.id.send_message_edit, "field 'sendMessageEdit' and method 'selectThankMessage'");
    target.sendMessageEdit = finder.castView(view, R.id.send_message_edit, "field 'sendMessageEdit'");
    // The raw view is kept apart from the target field, so unbind can still reach it to clear the
    // listener.
    unbinder.sendMessageEditView = view;
    // A DebouncingOnClickListener ignores further clicks until its reset has run, so a quick
    // double tap opens the message picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectThankMessage(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backActivity(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'startUploadImage'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startUploadImage(view);
      }
    });
    // The title label has no click handler, so only the field is set and no view is stored in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.send_gift_back_first, "field 'sendGiftBackFirst' and method 'setFirstGift'");
    target.sendGiftBackFirst = finder.castView(view, R.id.send_gift_back_first, "field 'sendGiftBackFirst'");
    unbinder.sendGiftBackFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setFirstGift(view);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_send_titlename, "field 'giftSendTitlename' and method 'skanPreview2'");
    target.giftSendTitlename = finder.castView(view, R.id.gift_send_titlename, "field 'giftSendTitlename'");
    unbinder.giftSendTitlenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.skanPreview2(view);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_send_shake_phone, "field 'giftSendShakePhone'");
    target.giftSendShakePhone = finder.castView(view, R.id.gift_send_shake_phone, "field 'giftSendShakePhone'");
    view = finder.findRequiredView(source, R.id.send_gift_time, "field 'sendGiftTime'");
    target.sendGiftTime = finder.castView(view, R.id.send_gift_time, "field 'sendGiftTime'");
    view = finder.findRequiredView(source, R.id.gift_send_money_rel, "field 'giftSendMoneyRel'");
    target.giftSendMoneyRel = finder.castView(view, R.id.gift_send_money_rel, "field 'giftSendMoneyRel'");
    view = finder.findRequiredView(source, R.id.gift_send_start, "field 'giftSendStart' and method 'startSend'");
    target.giftSendStart = finder.castView(view, R.id.gift_send_start, "field 'giftSendStart'");
    unbinder.giftSendStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startSend(view);
      }
    });
    // The field name giftSendStartRel and the id send_gift_time_rel differ. The unbinder slot
    // follows the id, and the activity field follows the field name.
    view = finder.findRequiredView(source, R.id.send_gift_time_rel, "field 'giftSendStartRel' and method 'setSendTime'");
    target.giftSendStartRel = finder.castView(view, R.id.send_gift_time_rel, "field 'giftSendStartRel'");
    unbinder.sendGiftTimeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setSendTime(view);
      }
    });
    // The field is named send_image, and its click handler is skanPreview. The title view uses
    // skanPreview2 for the same preview.
    view = finder.findRequiredView(source, R.id.gift_send_image, "field 'send_image' and method 'skanPreview'");
    target.send_image = finder.castView(view, R.id.gift_send_image, "field 'send_image'");
    unbinder.giftSendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.skanPreview(view);
      }
    });
    view = finder.findRequiredView(source, R.id.send_gift_mony, "field 'sendGiftMony'");
    target.sendGiftMony = finder.castView(view, R.id.send_gift_mony, "field 'sendGiftMony'");
    view = finder.findRequiredView(source, R.id.send_gift_redtotal, "field 'sendGiftRedtotal'");
    target.sendGiftRedtotal = finder.castView(view, R.id.send_gift_redtotal, "field 'sendGiftRedtotal'");
    // By this point every field is set, and all eight clickable views are recorded in the
    // unbinder.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, plus one view per clickable binding: eight in all.
   * Views without listeners need no slot because only their fields are cleared.
   */
  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.SendGiftActivity> implements Unbinder {
    private T target;

    View sendMessageEditView;

    View titleLeftView;

    View titleRightView;

    View sendGiftBackFirstView;

    View giftSendTitlenameView;

    View giftSendImageView;

    View giftSendStartView;

    View sendGiftTimeRelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run. A second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after the fields are cleared, so it also marks the unbinder as
      // used up.
      target = null;
    }

    /**
     * For each clickable view it first removes the listener, whose anonymous class holds the
     * target, and then nulls the field. Views without listeners only have their fields nulled.
     */
    protected void unbind(T target) {
      sendMessageEditView.setOnClickListener(null);
      target.sendMessageEdit = null;
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.titleTitleName = null;
      sendGiftBackFirstView.setOnClickListener(null);
      target.sendGiftBackFirst = null;
      giftSendTitlenameView.setOnClickListener(null);
      target.giftSendTitlename = null;
      target.giftSendShakePhone = null;
      target.sendGiftTime = null;
      target.giftSendMoneyRel = null;
      giftSendStartView.setOnClickListener(null);
      target.giftSendStart = null;
      sendGiftTimeRelView.setOnClickListener(null);
      target.giftSendStartRel = null;
      giftSendImageView.setOnClickListener(null);
      target.send_image = null;
      target.sendGiftMony = null;
      target.sendGiftRedtotal = null;
    }
  }
}
