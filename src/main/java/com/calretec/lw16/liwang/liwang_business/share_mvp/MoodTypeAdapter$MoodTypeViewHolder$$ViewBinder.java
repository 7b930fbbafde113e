/*
 * Connects MoodTypeViewHolder's image field to its view and clears it again. bind finds the
 * required mood_item_type_image view in source, casts it and stores it on the holder. It returns
 * an InnerUnbinder that keeps the holder until unbind sets the field back to null.
 */
package com.calretec.lw16.liwang.liwang_business.share_mvp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class MoodTypeAdapter$MoodTypeViewHolder$$ViewBinder<T extends MoodTypeAdapter.MoodTypeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mood_item_type_image, "field 'moodItemTypeImage'");
    target.moodItemTypeImage = finder.castView(view, R.id.mood_item_type_image, "field 'moodItemTypeImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoodTypeAdapter.MoodTypeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of touching the holder
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.moodItemTypeImage = null;
    }
  }
}
