/*
 * Connects SelectMessageHolder's selectMessageItemText field to the view with id
 * select_message_item_text, and disconnects it again. bind looks the view up through the Finder as
 * a required view, casts it into the holder field and returns an InnerUnbinder that holds the
 * holder. Calling unbind on that object nulls the field and drops the holder reference.
 */
package com.calretec.lw16.liwang.liwang_business.message_show_mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class SelectMessageAdapter$SelectMessageHolder$$ViewBinder<T extends SelectMessageAdapter.SelectMessageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.select_message_item_text, "field 'selectMessageItemText'");
    target.selectMessageItemText = finder.castView(view, R.id.select_message_item_text, "field 'selectMessageItemText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectMessageAdapter.SelectMessageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each binding can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.selectMessageItemText = null;
    }
  }
}
