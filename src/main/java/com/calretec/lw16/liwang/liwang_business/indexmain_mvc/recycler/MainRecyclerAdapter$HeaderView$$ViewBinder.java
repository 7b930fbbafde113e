/*
 * Connects a HeaderView holder to its two child views. bind looks up the banner and the grid view
 * by resource id in the given source, casts them, stores them in the holder's fields, and returns
 * an unbinder that keeps that holder. Calling unbind on that unbinder clears both fields. It works
 * only once, because a second call finds its target already released and throws.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.ScrollerAndGridView;

public class MainRecyclerAdapter$HeaderView$$ViewBinder<T extends MainRecyclerAdapter.HeaderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.index_main_header_convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.index_main_header_convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.index_type_hader_gridview, "field 'typeGridView'");
    target.typeGridView = finder.castView(view, R.id.index_type_hader_gridview, "field 'typeGridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainRecyclerAdapter.HeaderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so this guard makes a repeated call fail
      // instead of clearing a holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.convenientBanner = null;
      target.typeGridView = null;
    }
  }
}
