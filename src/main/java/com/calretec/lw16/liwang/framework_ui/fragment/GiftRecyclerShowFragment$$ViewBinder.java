/*
 * Binds the fragment's required recycler view from the given source through the Finder, and
 * returns an unbinder that later clears that field so the fragment no longer holds the view.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class GiftRecyclerShowFragment$$ViewBinder<T extends GiftRecyclerShowFragment>
    implements ViewBinder<T> {
  /**
   * Looks up the view by id and casts it to the field's type; ButterKnife's findRequiredView
   * throws if the id is absent.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ordinal_recyclerview, "field 'ordinalRecyclerview'");
    target.ordinalRecyclerview = finder.castView(view, R.id.ordinal_recyclerview, "field 'ordinalRecyclerview'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GiftRecyclerShowFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the bindings once; the target is nulled afterwards, so a second call throws instead
     * of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
      } else {
         unbind(target);
         target = null;
      }

    }

    protected void unbind(T target) {
      target.ordinalRecyclerview = null;

    }
  }
}
