/*
 * Wires the splash screen's image and counter views into a SplashActivity and clears them again.
 * bind looks up each view by id in the source, casts it to the field's type and stores it on the
 * target, then returns an unbinder that holds the target. The unbinder runs once: it nulls both
 * fields and drops the target, and a second call throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.CounterView;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names the field when the layout has no view with
    // this id, so a missing id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.splash_image, "field 'splashImage'");
    target.splashImage = finder.castView(view, R.id.splash_image, "field 'splashImage'");
    view = finder.findRequiredView(source, R.id.load_count, "field 'loadCount'");
    target.loadCount = finder.castView(view, R.id.load_count, "field 'loadCount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.splashImage = null;
      target.loadCount = null;
    }
  }
}
