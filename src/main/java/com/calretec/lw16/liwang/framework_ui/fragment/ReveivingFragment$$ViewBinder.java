/*
 * Binds a ReveivingFragment's recycler view and swipe-refresh layout by id from its inflated
 * layout, and returns an unbinder that later nulls those same fields. bind fetches each view
 * through the Finder and casts it into the fragment field. It then hands back an InnerUnbinder
 * that keeps the fragment. unbind clears both fields and then forgets the fragment, so it works a
 * single time.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class ReveivingFragment$$ViewBinder<T extends ReveivingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ReveivingFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only the description the Finder uses when it reports a problem with
    // this id.
    view = finder.findRequiredView(source, R.id.receiver_gift_recyclerview, "field 'receiverGiftRecyclerview'");
    target.receiverGiftRecyclerview = finder.castView(view, R.id.receiver_gift_recyclerview, "field 'receiverGiftRecyclerview'");
    view = finder.findRequiredView(source, R.id.receiver_gift_swiperefreshLayout, "field 'receiverGiftSwiperefreshLayout'");
    target.receiverGiftSwiperefreshLayout = finder.castView(view, R.id.receiver_gift_swiperefreshLayout, "field 'receiverGiftSwiperefreshLayout'");
    return unbinder;
  }

  protected ReveivingFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ReveivingFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReveivingFragment> implements Unbinder {
    /**
     * Non-null until the first unbind. Setting it to null afterwards is what marks the bindings as
     * released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null a repeated unbind throws, so every unbinder is released at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.receiverGiftRecyclerview = null;
      target.receiverGiftSwiperefreshLayout = null;
    }
  }
}
