/*
 * Wires the edit screen's views to its fields and click handlers, and undoes that wiring later.
 * bind looks up four required views in source and stores them on the target. It attaches debounced
 * click listeners to the left and right title views and keeps those two views in the returned
 * unbinder, which is where unbind reaches them to detach the listeners.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class UserInfoEditActivity$$ViewBinder<T extends UserInfoEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable has run, so a
    // quick double tap calls backActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'saveValue'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveValue(p0);
      }
    });
    // The title and edit views get no listener, so they are only assigned here and only nulled on
    // unbind.
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.modify_info_edit, "field 'modifyInfoEdit'");
    target.modifyInfoEdit = finder.castView(view, R.id.modify_info_edit, "field 'modifyInfoEdit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserInfoEditActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views kept at bind time, because the target's own fields
     * are cleared in the same pass.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.titleTitleName = null;
      target.modifyInfoEdit = null;
    }
  }
}
