/*
 * Binds the fragment's RecyclerView field to the matching view inside the inflated layout and
 * returns an unbinder that later clears that field. bind looks up the view and sets the field, and
 * calling unbind on the returned object sets it back to null.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class SelectMessageFragment$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.fragment.SelectMessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookup fails with the field description in the error when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.ordinal_recyclerview, "field 'ordinalRecyclerview'");
    target.ordinalRecyclerview = finder.castView(view, R.id.ordinal_recyclerview, "field 'ordinalRecyclerview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.fragment.SelectMessageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of quietly
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ordinalRecyclerview = null;
    }
  }
}
