/*
 * Connects UserCenterFragment's annotated fields and click handlers to the views of its inflated
 * layout through ButterKnife, and later undoes that connection. bind looks up each id in source,
 * casts the view to its field's type and stores it on the target. For the eleven clickable views
 * it also attaches a debounced listener that forwards to the matching fragment method, and records
 * the view in the InnerUnbinder it returns. Calling unbind on that object detaches those listeners
 * and nulls all nineteen bound fields, and it works only once.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.CircleImageView;

/**
 * The bound T lets one binder serve UserCenterFragment subclasses. It writes the fragment's
 * package-private fields directly, and the language only allows that from the same package.
 */
public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it right after
    // its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view is reused for every lookup, because each result is needed only until it is cast into
    // its field and, for clickable views, saved in the unbinder.
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted description
    // names the field and method in that error. A layout lacking any of these ids therefore aborts
    // the whole bind.
    view = finder.findRequiredView(source, R.id.user_fragment_login, "field 'userFragmentLogin' and method 'startLogin'");
    // castView fails here if the view is not a TextView, so a type mismatch in the layout surfaces
    // at bind time rather than at first use.
    target.userFragmentLogin = finder.<TextView>castView(view, R.id.user_fragment_login, "field 'userFragmentLogin'");
    // The untyped reference is kept so that unbind can still clear this listener after the
    // fragment's field has been set to null.
    unbinder.loginView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click, it ignores further clicks on any bound view until the main thread re-enables
    // it, so a quick double tap reaches startLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The login view calls startLogin and the register view calls startRegister. Both open the
      // login screen with request code 7, so the outcome is the same.
      @Override public void doClick(View p0) {
        target.startLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_register, "field 'userFragmentRegister' and method 'startRegister'");
    target.userFragmentRegister = finder.<TextView>castView(view, R.id.user_fragment_register, "field 'userFragmentRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startRegister(p0);
      }
    });
    // This view only fills a field and gets no listener, so nothing is recorded in the unbinder
    // for it.
    view = finder.findRequiredView(source, R.id.not_login_linear, "field 'notLoginLinear'");
    target.notLoginLinear = finder.<LinearLayout>castView(view, R.id.not_login_linear, "field 'notLoginLinear'");
    view = finder.findRequiredView(source, R.id.user_fragment_image, "field 'userFragmentImage' and method 'startSettingUser'");
    target.userFragmentImage = finder.<CircleImageView>castView(view, R.id.user_fragment_image, "field 'userFragmentImage'");
    unbinder.avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startSettingUser(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_name, "field 'userFragmentName'");
    target.userFragmentName = finder.<TextView>castView(view, R.id.user_fragment_name, "field 'userFragmentName'");
    view = finder.findRequiredView(source, R.id.user_fragment_rank, "field 'userFragmentRank'");
    target.userFragmentRank = finder.<TextView>castView(view, R.id.user_fragment_rank, "field 'userFragmentRank'");
    view = finder.findRequiredView(source, R.id.login_success_linear, "field 'loginSuccessLinear'");
    target.loginSuccessLinear = finder.<LinearLayout>castView(view, R.id.login_success_linear, "field 'loginSuccessLinear'");
    view = finder.findRequiredView(source, R.id.user_fragment_mysend, "field 'userFragmentMysend'");
    target.userFragmentMysend = finder.<TextView>castView(view, R.id.user_fragment_mysend, "field 'userFragmentMysend'");
    view = finder.findRequiredView(source, R.id.user_fragment_mysend_rel, "field 'userFragmentMysendRel' and method 'startMySended'");
    // Each row container is cast to the exact class its field declares, so changing the element
    // type in the layout requires changing the field as well.
    target.userFragmentMysendRel = finder.<LinearLayout>castView(view, R.id.user_fragment_mysend_rel, "field 'userFragmentMysendRel'");
    unbinder.mysendRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startMySended(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_myreceive, "field 'userFragmentMyreceive'");
    target.userFragmentMyreceive = finder.<TextView>castView(view, R.id.user_fragment_myreceive, "field 'userFragmentMyreceive'");
    view = finder.findRequiredView(source, R.id.user_fragment_myreceive_rel, "field 'userFragmentMyreceiveRel' and method 'startMyReceive'");
    target.userFragmentMyreceiveRel = finder.<LinearLayout>castView(view, R.id.user_fragment_myreceive_rel, "field 'userFragmentMyreceiveRel'");
    unbinder.myreceiveRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startMyReceive(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_upload, "field 'userFragmentUpload'");
    target.userFragmentUpload = finder.<TextView>castView(view, R.id.user_fragment_upload, "field 'userFragmentUpload'");
    view = finder.findRequiredView(source, R.id.user_fragment_upload_rel, "field 'userFragmentUploadRel' and method 'myUpload'");
    target.userFragmentUploadRel = finder.<LinearLayout>castView(view, R.id.user_fragment_upload_rel, "field 'userFragmentUploadRel'");
    unbinder.uploadRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myUpload(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_mymoney, "field 'userFragmentMymoney'");
    target.userFragmentMymoney = finder.<TextView>castView(view, R.id.user_fragment_mymoney, "field 'userFragmentMymoney'");
    view = finder.findRequiredView(source, R.id.user_fragment_mymoney_rel, "field 'userFragmentMymoneyRel' and method 'withDraw'");
    // This money row is cast to RelativeLayout, while the other rows with handlers are
    // LinearLayout, TextView or ImageView.
    target.userFragmentMymoneyRel = finder.<RelativeLayout>castView(view, R.id.user_fragment_mymoney_rel, "field 'userFragmentMymoneyRel'");
    unbinder.mymoneyRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.withDraw(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_aboutus, "field 'userFragmentAboutus' and method 'aboutUs'");
    target.userFragmentAboutus = finder.<TextView>castView(view, R.id.user_fragment_aboutus, "field 'userFragmentAboutus'");
    unbinder.aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutUs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_usersetting, "field 'userFragmentUsersetting' and method 'startUserSetting'");
    target.userFragmentUsersetting = finder.<TextView>castView(view, R.id.user_fragment_usersetting, "field 'userFragmentUsersetting'");
    unbinder.userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startUserSetting(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_message, "field 'userFragmentMessage' and method 'startMessage'");
    target.userFragmentMessage = finder.<ImageView>castView(view, R.id.user_fragment_message, "field 'userFragmentMessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_fragment_howtouser, "field 'userFragmentHowtouser' and method 'howtoUser'");
    target.userFragmentHowtouser = finder.<TextView>castView(view, R.id.user_fragment_howtouser, "field 'userFragmentHowtouser'");
    unbinder.howtoUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.howtoUser(p0);
      }
    });
    // The fragment must keep this object in order to unbind later. Until then each view's listener
    // holds a reference to the target fragment.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) also
   * clears that subclass's own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. A null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends UserCenterFragment> implements Unbinder {
    private T target;

    /**
     * View references are kept only for views that received a listener. The other views need
     * nothing beyond nulling the fragment field.
     */
    View loginView;

    View registerView;

    View avatarView;

    View mysendRelView;

    View myreceiveRelView;

    View uploadRelView;

    View mymoneyRelView;

    View aboutUsView;

    View userSettingView;

    View messageView;

    View howtoUserView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws instead of silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is dropped, and target is passed in explicitly so the
      // overridable method still receives it.
      unbind(target);
      target = null;
    }

    /**
     * bind sets every View field here before it returns the unbinder, so none of them is null when
     * this runs.
     */
    protected void unbind(T target) {
      // Removing the listener drops the listener's captured reference to the fragment, which the
      // view would otherwise keep.
      loginView.setOnClickListener(null);
      target.userFragmentLogin = null;

      registerView.setOnClickListener(null);
      target.userFragmentRegister = null;

      target.notLoginLinear = null;

      avatarView.setOnClickListener(null);
      target.userFragmentImage = null;

      target.userFragmentName = null;
      target.userFragmentRank = null;
      target.loginSuccessLinear = null;
      target.userFragmentMysend = null;

      mysendRelView.setOnClickListener(null);
      target.userFragmentMysendRel = null;

      target.userFragmentMyreceive = null;

      myreceiveRelView.setOnClickListener(null);
      target.userFragmentMyreceiveRel = null;

      target.userFragmentUpload = null;

      uploadRelView.setOnClickListener(null);
      target.userFragmentUploadRel = null;

      target.userFragmentMymoney = null;

      mymoneyRelView.setOnClickListener(null);
      target.userFragmentMymoneyRel = null;

      aboutUsView.setOnClickListener(null);
      target.userFragmentAboutus = null;

      userSettingView.setOnClickListener(null);
      target.userFragmentUsersetting = null;

      messageView.setOnClickListener(null);
      target.userFragmentMessage = null;

      howtoUserView.setOnClickListener(null);
      target.userFragmentHowtouser = null;
    }
  }
}
