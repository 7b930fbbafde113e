/*
 * Binds the four views of a selection-list row onto a SelectLocalAdapter.ViewHolder and returns an
 * Unbinder that later clears them. bind looks up each required view by its resource id in the
 * source, casts it to the field's type and stores it. The returned InnerUnbinder keeps the holder
 * until unbind is called.
 */
package com.calretec.lw16.liwang.liwang_business.select_local_mvp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class SelectLocalAdapter$ViewHolder$$ViewBinder<T extends SelectLocalAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and returned at the end, so it refers to the same
    // target whose fields are filled below.
    InnerUnbinder<T> binding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.select_item_image, "field 'selectItemImage'");
    target.selectItemImage = finder.castView(view, R.id.select_item_image, "field 'selectItemImage'");
    view = finder.findRequiredView(source, R.id.select_item_toggle_button, "field 'selectItemToggleButton'");
    target.selectItemToggleButton = finder.castView(view, R.id.select_item_toggle_button, "field 'selectItemToggleButton'");
    view = finder.findRequiredView(source, R.id.select_item_button, "field 'selectItemButton'");
    target.selectItemButton = finder.castView(view, R.id.select_item_button, "field 'selectItemButton'");
    view = finder.findRequiredView(source, R.id.select_item_toggle, "field 'selectItemToggle'");
    target.selectItemToggle = finder.castView(view, R.id.select_item_toggle, "field 'selectItemToggle'");
    return binding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectLocalAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one set target to null, and after that
      // the unbinder no longer references the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each bound view field back to null, and subclasses can override it to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.selectItemImage = null;
      target.selectItemToggleButton = null;
      target.selectItemButton = null;
      target.selectItemToggle = null;
    }
  }
}
