/*
 * Performs ButterKnife binding for QuickLoginActivity. bind finds each required view in the
 * source, casts it into the activity's field, and gives the three clickable views debounced
 * listeners. Those three views are also saved in the InnerUnbinder, whose unbind detaches their
 * listeners and nulls all seven fields.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

/**
 * Binds the seven views of QuickLoginActivity and routes title_left, quick_login_sendcode and
 * quick_login_start clicks to backActivity, startSendCode and startLogin.
 */
public class QuickLoginActivity$$ViewBinder<T extends QuickLoginActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnusedParameters"})
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any view is looked up, so each clickable view can be stored in it right after
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the exception findRequiredView raises for a missing id, and
    // it names both the field and the click method tied to that view.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.quick_login_edit_phone, "field 'quickLoginEditPhone'");
    target.quickLoginEditPhone = finder.castView(view, R.id.quick_login_edit_phone, "field 'quickLoginEditPhone'");
    view = finder.findRequiredView(source, R.id.quick_login_edit_phone_image, "field 'quickLoginEditPhoneImage'");
    target.quickLoginEditPhoneImage = finder.castView(view, R.id.quick_login_edit_phone_image, "field 'quickLoginEditPhoneImage'");
    // This view, like title_left, backs both a field and a click method, so it is the one saved as
    // sendCodeView for later listener removal.
    view = finder.findRequiredView(source, R.id.quick_login_sendcode, "field 'quickLoginSendcode' and method 'startSendCode'");
    target.quickLoginSendcode = finder.castView(view, R.id.quick_login_sendcode, "field 'quickLoginSendcode'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSendCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quick_login_codeinput, "field 'loginCodeinput'");
    target.loginCodeinput = finder.castView(view, R.id.quick_login_codeinput, "field 'loginCodeinput'");
    view = finder.findRequiredView(source, R.id.quick_login_start, "field 'quickLoginStart' and method 'startLogin'");
    target.quickLoginStart = finder.castView(view, R.id.quick_login_start, "field 'quickLoginStart'");
    unbinder.startLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickLoginActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View sendCodeView;

    View startLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared through the view saved during bind, and fields without click
     * handlers only need nulling.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;

      target.titleTitleName = null;
      target.quickLoginEditPhone = null;
      target.quickLoginEditPhoneImage = null;
      sendCodeView.setOnClickListener(null);
      target.quickLoginSendcode = null;
      target.loginCodeinput = null;
      startLoginView.setOnClickListener(null);
      target.quickLoginStart = null;
    }
  }
}
