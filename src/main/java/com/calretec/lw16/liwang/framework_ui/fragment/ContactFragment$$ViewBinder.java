/*
 * Fills a ContactFragment's view fields from the given root view and wires the search field's
 * click to startSearch. It returns an unbinder that later clears those same fields and removes
 * that listener. The returned InnerUnbinder keeps the target until its unbind runs, and unbind may
 * run only once.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SideLatterBar;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that the search field's view can be stored on it
    // while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    view = finder.findRequiredView(source, R.id.contact_fragment_view, "field 'contactFragmentView'");
    target.contactFragmentView = finder.castView(view, R.id.contact_fragment_view, "field 'contactFragmentView'");
    // findRequiredView fails when the id is absent from the layout; the text names both the field
    // and the click method so that error points at both uses.
    view = finder.findRequiredView(source, R.id.contact_fragment_edit, "field 'contactFragmentEdit' and method 'startSearch'");
    target.contactFragmentEdit = finder.castView(view, R.id.contact_fragment_edit, "field 'contactFragmentEdit'");
    // The raw view is kept on the unbinder so unbind can detach the click listener no matter what
    // the fragment's own field holds by then.
    unbinder.contactFragmentEditView = view;
    // DebouncingOnClickListener folds rapid repeated taps into one, so startSearch is not fired
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_fragment_title, "field 'contactFragmentTitle'");
    target.contactFragmentTitle = finder.castView(view, R.id.contact_fragment_title, "field 'contactFragmentTitle'");
    view = finder.findRequiredView(source, R.id.contact_fragment_latter, "field 'contactFragmentLatter'");
    target.contactFragmentLatter = finder.castView(view, R.id.contact_fragment_latter, "field 'contactFragmentLatter'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder, for example one that clears extra
   * state in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactFragment> implements Unbinder {
    private T target;

    View contactFragmentEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an earlier unbind, so a second call throws instead of clearing fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLeft = null;
      target.titleRight = null;
      target.titleTitleName = null;
      target.contactFragmentView = null;
      // The listener is removed through the stored view, so the fragment's field being nulled on
      // the next line does not affect it.
      contactFragmentEditView.setOnClickListener(null);
      target.contactFragmentEdit = null;
      target.contactFragmentTitle = null;
      target.contactFragmentLatter = null;
    }
  }
}
