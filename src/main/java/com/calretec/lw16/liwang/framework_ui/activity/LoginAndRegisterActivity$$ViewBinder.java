/*
 * Connects LoginAndRegisterActivity's two views to its fields by id and sends clicks on the start
 * view to startLogin, following ButterKnife's ViewBinder contract. bind looks up and casts each
 * view, then returns an InnerUnbinder that holds the clickable view. Calling unbind on it later
 * nulls both fields and detaches the listener.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class LoginAndRegisterActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.LoginAndRegisterActivity>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.login_and_regiser_bottom, "field 'loginAndRegiserBottom'");
    target.loginAndRegiserBottom = finder.castView(view, R.id.login_and_regiser_bottom, "field 'loginAndRegiserBottom'");
    view = finder.findRequiredView(source, R.id.login_and_register_start, "field 'loginAndRegisterStart' and method 'startLogin'");
    target.loginAndRegisterStart = finder.castView(view, R.id.login_and_register_start, "field 'loginAndRegisterStart'");
    // The view is kept on the unbinder because unbind nulls the target field but must still remove
    // the listener from this exact view.
    unbinder.loginAndRegisterStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.LoginAndRegisterActivity> implements Unbinder {
    private T target;

    View loginAndRegisterStartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws. The target reference is cleared only after unbind(T)
      // has reset the fields through it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.loginAndRegiserBottom = null;

      loginAndRegisterStartView.setOnClickListener(null);
      target.loginAndRegisterStart = null;
    }
  }
}
