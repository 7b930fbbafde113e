/*
 * Binds a feedback image row's two views into its CallBackViewHolder fields and clears them again.
 * bind looks up each required view by id and casts it into the holder's field. It returns an
 * InnerUnbinder that remembers the holder. That unbinder's unbind nulls both fields and forgets
 * the holder, so a second unbind throws.
 */
package com.calretec.lw16.liwang.liwang_business.callback_mvp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;

public class CallBackRecAdapter$CallBackViewHolder$$ViewBinder<T extends CallBackRecAdapter.CallBackViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id, and the description string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.callback_item_image, "field 'callbackItemImage'");
    target.callbackItemImage = finder.castView(view, R.id.callback_item_image, "field 'callbackItemImage'");
    view = finder.findRequiredView(source, R.id.callback_item_delete, "field 'callbackItemDelete'");
    target.callbackItemDelete = finder.castView(view, R.id.callback_item_delete, "field 'callbackItemDelete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CallBackRecAdapter.CallBackViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a repeated unbind fail loudly rather than
      // silently do nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.callbackItemImage = null;
      target.callbackItemDelete = null;
    }
  }
}
