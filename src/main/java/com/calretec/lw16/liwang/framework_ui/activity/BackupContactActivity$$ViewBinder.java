/*
 * Binds the contact backup screen's back label, title and start button into
 * BackupContactActivity's fields. It attaches click listeners that call backActivity and
 * startBackup. bind() records both clickable views on an InnerUnbinder, which later clears their
 * listeners and nulls the three fields, and it can be used only once.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class BackupContactActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.BackupContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created up front so each clickable view can be stored on it as soon as it is
    // found.
    BackupContactActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The view is kept on the unbinder so its listener can still be cleared after unbind has
    // nulled target.titleLeft.
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    // This fails if backup_contact_start is missing from the layout. The same view becomes both
    // the field and the trigger for startBackup.
    view = finder.findRequiredView(source, R.id.backup_contact_start, "field 'backupContactStart' and method 'startBackup'");
    target.backupContactStart = finder.castView(view, R.id.backup_contact_start, "field 'backupContactStart'");
    // The listener is debounced, so a rapid double tap on the start button calls startBackup once.
    unbinder.backupContactStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startBackup(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.BackupContactActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View backupContactStartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Both listeners are removed and all three fields are nulled, in the order they were bound.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      backupContactStartView.setOnClickListener(null);
      target.backupContactStart = null;
    }
  }
}
