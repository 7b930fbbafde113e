/*
 * Connects ContactSearchActivity's annotated fields to its layout. bind finds the cancel text, the
 * search box and the result list by id, stores each one in the target, and sends debounced clicks
 * on the cancel view to backActivity. The returned InnerUnbinder keeps the target and the cancel
 * view, so unbind can later detach that listener and null the fields.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class ContactSearchActivity$$ViewBinder<T extends ContactSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the layout lacks this id, binding fails, and this description names
    // the field and the click method in the error.
    view = finder.findRequiredView(source, R.id.contact_search_cancel, "field 'contactSearchCancel' and method 'backActivity'");
    target.contactSearchCancel = finder.castView(view, R.id.contact_search_cancel, "field 'contactSearchCancel'");
    // The unbinder keeps this view because the click listener is set on the view itself and has to
    // be removed from it at unbind time.
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backActivity(view);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_search_edittext, "field 'contactSearchEdittext'");
    target.contactSearchEdittext = finder.castView(view, R.id.contact_search_edittext, "field 'contactSearchEdittext'");
    view = finder.findRequiredView(source, R.id.contact_search_recycler, "field 'contactSearchRecycler'");
    target.contactSearchRecycler = finder.castView(view, R.id.contact_search_recycler, "field 'contactSearchRecycler'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ContactSearchActivity> implements Unbinder {
    private T target;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the cancel listener first, then nulls all three bound fields on the activity.
     */
    protected void unbind(T target) {
      cancelView.setOnClickListener(null);
      target.contactSearchCancel = null;
      target.contactSearchEdittext = null;
      target.contactSearchRecycler = null;
    }
  }
}
