/*
 * Binds the header's single `TextView`, `mHead`, onto a `ListHeader`, and returns an `Unbinder`
 * that clears it once. The lookup is by id in the given source, followed by a cast to the field's
 * type.
 */
package com.calretec.lw16.liwang.liwang_business.select_contact_mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class SelectContactAdapter$ListHeader$$ViewBinder<T extends SelectContactAdapter.ListHeader> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup fails with the quoted description if the header layout has no `mHead` view.
    view = finder.findRequiredView(source, R.id.mHead, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.mHead, "field 'mHead'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectContactAdapter.ListHeader> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call clears the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHead = null;
    }
  }
}
