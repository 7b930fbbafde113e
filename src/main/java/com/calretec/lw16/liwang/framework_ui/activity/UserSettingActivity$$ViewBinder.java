/*
 * Wires the settings screen's views to its fields and click handlers, and undoes that wiring
 * later. bind finds six required views in source and assigns five of them to target fields. Five
 * get debounced click listeners that call the matching target method, and each of those views is
 * also stored on the returned unbinder so unbind can detach its listener. The title view only gets
 * a field, and the logout view only gets a listener.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind if the id is absent from the layout, and the message
    // names the field and method that needed it.
    view = finder.findRequiredView(source, R.id.user_setting_userinfo, "field 'userSettingUserinfo' and method 'modifyUserinfo'");
    target.userSettingUserinfo = finder.castView(view, R.id.user_setting_userinfo, "field 'userSettingUserinfo'");
    unbinder.userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserinfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_setting_modifypsd, "field 'userSettingModifypsd' and method 'modifyPsd'");
    target.userSettingModifypsd = finder.castView(view, R.id.user_setting_modifypsd, "field 'userSettingModifypsd'");
    unbinder.modifyPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPsd(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_setting_updatecontact, "field 'userSettingUpdatecontact' and method 'updateContact'");
    target.userSettingUpdatecontact = finder.castView(view, R.id.user_setting_updatecontact, "field 'userSettingUpdatecontact'");
    unbinder.updateContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateContact(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_title_name, "field 'titleName'");
    // Logout has a click handler but no field on the activity, so it is kept only on the unbinder.
    view = finder.findRequiredView(source, R.id.user_setting_logout, "method 'logout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserSettingActivity> implements Unbinder {
    private T target;

    View userInfoView;

    View modifyPsdView;

    View updateContactView;

    View titleLeftView;

    View logoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any second unbind throw instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clicked view's listener is removed through the reference kept at bind time. For logout
     * that reference is the only one, since the target has no field to null.
     */
    protected void unbind(T target) {
      userInfoView.setOnClickListener(null);
      target.userSettingUserinfo = null;
      modifyPsdView.setOnClickListener(null);
      target.userSettingModifypsd = null;
      updateContactView.setOnClickListener(null);
      target.userSettingUpdatecontact = null;
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleName = null;
      logoutView.setOnClickListener(null);
    }
  }
}
