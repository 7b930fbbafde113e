/*
 * Connects an ItemView holder to its single image view. bind finds the view by resource id in the
 * source, casts it into the holder's image field, and returns a one-shot unbinder that later nulls
 * that field.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class MainRecyclerAdapter$ItemView$$ViewBinder<T extends MainRecyclerAdapter.ItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated row layout, and the quoted
    // field name appears in its error message.
    view = finder.findRequiredView(source, R.id.index_main_item_iamge, "field 'recyclerItemMainNewsImage'");
    target.recyclerItemMainNewsImage = finder.castView(view, R.id.index_main_item_iamge, "field 'recyclerItemMainNewsImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainRecyclerAdapter.ItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws rather than touching a
      // released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerItemMainNewsImage = null;
    }
  }
}
