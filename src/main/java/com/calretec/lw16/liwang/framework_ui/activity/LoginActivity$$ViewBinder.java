/*
 * Connects LoginActivity's view fields and click handlers to the inflated layout, and later
 * disconnects them. bind looks up each required view by id in the source through the Finder, casts
 * it to the field's type and stores it in the target. For the six clickable views it also attaches
 * a listener that forwards the click to the matching target method, and records the view in the
 * returned InnerUnbinder. Calling unbind on that InnerUnbinder detaches those listeners and nulls
 * every bound field, and it may be called only once.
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

public class LoginActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws rather than returning null when the id is absent. The quoted
    // description names the field, and the method where there is one, in that error; castView uses
    // its own description when the type does not match.
    view = finder.findRequiredView(source, R.id.login_image, "field 'loginImage'");
    target.loginImage = finder.castView(view, R.id.login_image, "field 'loginImage'");
    view = finder.findRequiredView(source, R.id.login_x86, "field 'loginX86'");
    target.loginX86 = finder.castView(view, R.id.login_x86, "field 'loginX86'");
    view = finder.findRequiredView(source, R.id.login_edit_phone, "field 'loginEditPhone'");
    target.loginEditPhone = finder.castView(view, R.id.login_edit_phone, "field 'loginEditPhone'");
    view = finder.findRequiredView(source, R.id.login_edit_phone_image, "field 'loginEditPhoneImage'");
    target.loginEditPhoneImage = finder.castView(view, R.id.login_edit_phone_image, "field 'loginEditPhoneImage'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.login_edit_password, "field 'loginEditPassword'");
    target.loginEditPassword = finder.castView(view, R.id.login_edit_password, "field 'loginEditPassword'");
    view = finder.findRequiredView(source, R.id.login_edit_password_image, "field 'loginEditPasswordImage' and method 'startShowPassword'");
    target.loginEditPasswordImage = finder.castView(view, R.id.login_edit_password_image, "field 'loginEditPasswordImage'");
    // The view is kept here rather than read back from the target field, because unbind nulls the
    // fields and still needs the view to remove its listener.
    unbinder.editPasswordImageView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a quick double tap calls startShowPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startShowPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_sendcode, "field 'loginSendcode' and method 'startSendCode'");
    target.loginSendcode = finder.castView(view, R.id.login_sendcode, "field 'loginSendcode'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSendCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_codeinput, "field 'loginCodeinput'");
    target.loginCodeinput = finder.castView(view, R.id.login_codeinput, "field 'loginCodeinput'");
    view = finder.findRequiredView(source, R.id.login_register_rel, "field 'loginRegisterRel'");
    target.loginRegisterRel = finder.castView(view, R.id.login_register_rel, "field 'loginRegisterRel'");
    view = finder.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'forgetPsd'");
    target.loginForgetPassword = finder.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPsd(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_next, "field 'loginNext' and method 'next'");
    target.loginNext = finder.castView(view, R.id.login_next, "field 'loginNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_quicklogin, "field 'loginQuickLogin' and method 'startQuickLogin'");
    target.loginQuickLogin = finder.castView(view, R.id.login_quicklogin, "field 'loginQuickLogin'");
    unbinder.quickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startQuickLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_close_image, "field 'loginCloseImage' and method 'closeActivity'");
    target.loginCloseImage = finder.castView(view, R.id.login_close_image, "field 'loginCloseImage'");
    unbinder.closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the six views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.LoginActivity> implements Unbinder {
    private T target;

    View editPasswordImageView;

    View sendCodeView;

    View forgetPasswordView;

    View nextView;

    View quickLoginView;

    View closeImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching field is nulled. The
     * plain fields are only nulled, so afterwards the activity holds no reference to any bound
     * view.
     */
    protected void unbind(T target) {
      target.loginImage = null;
      target.loginX86 = null;
      target.loginEditPhone = null;
      target.loginEditPhoneImage = null;
      target.loginPassword = null;
      target.loginEditPassword = null;
      editPasswordImageView.setOnClickListener(null);
      target.loginEditPasswordImage = null;
      sendCodeView.setOnClickListener(null);
      target.loginSendcode = null;
      target.loginCodeinput = null;
      target.loginRegisterRel = null;
      forgetPasswordView.setOnClickListener(null);
      target.loginForgetPassword = null;
      nextView.setOnClickListener(null);
      target.loginNext = null;
      quickLoginView.setOnClickListener(null);
      target.loginQuickLogin = null;
      closeImageView.setOnClickListener(null);
      target.loginCloseImage = null;
    }
  }
}
