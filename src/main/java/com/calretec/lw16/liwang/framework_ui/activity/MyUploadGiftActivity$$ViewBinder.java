/*
 * Wires MyUploadGiftActivity's views for ButterKnife. bind finds each required view in the source,
 * casts it into the matching field of the target, and attaches debounced click listeners that call
 * bacActivity and startUpload. Only the two clickable views are kept in the returned
 * InnerUnbinder, because unbinding must detach their listeners before it nulls the bound fields.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class MyUploadGiftActivity$$ViewBinder<T extends MyUploadGiftActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnusedParameters"})
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it right after that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout missing any of
    // these five ids fails here at bind time rather than later through a null field.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'bacActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bacActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'startUpload'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUpload(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.ordinal_recycler, "field 'ordinalRecycler'");
    target.ordinalRecycler = finder.castView(view, R.id.ordinal_recycler, "field 'ordinalRecycler'");
    view = finder.findRequiredView(source, R.id.ordinal_refresh, "field 'ordinalRefresh'");
    target.ordinalRefresh = finder.castView(view, R.id.ordinal_refresh, "field 'ordinalRefresh'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyUploadGiftActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View titleRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: a second call finds target cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, and fields without click handlers
     * are only nulled.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;

      titleRightView.setOnClickListener(null);
      target.titleRight = null;

      target.titleTitleName = null;
      target.ordinalRecycler = null;
      target.ordinalRefresh = null;
    }
  }
}
