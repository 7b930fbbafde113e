/*
 * Binds the user agreement screen's back label, title and body text into ArguementActivity's
 * fields, with a click listener on the back label that calls backActivity. bind() returns an
 * InnerUnbinder that holds the clickable view so it can later clear that listener and null all
 * three fields, once only.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class ArguementActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.ArguementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ArguementActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This throws if the layout has no view with this id. The description string is used only for
    // that message.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The view is stored here because unbind nulls target.titleLeft and still needs the view to
    // remove its listener.
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_title_name, "field 'titleName'");
    // The body text view has no handler and is bound only to the target.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.ArguementActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This throws on repeat use, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is detached before the fields are cleared.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleName = null;
      target.textView = null;
    }
  }
}
