/*
 * Binds the four views of a contact row onto a `SelecContactItme`: the circle text image, name,
 * phone and checkbox. `bind` finds each required view by id in the source, casts it to the field's
 * type and assigns it. It then returns an unbinder holding the target, which can null all four
 * fields exactly once.
 */
package com.calretec.lw16.liwang.liwang_business.select_contact_mvp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.thinkcool.circletextimageview.CircleTextImageView;
import com.calretec.lw16.liwang.R;

public class SelectContactAdapter$SelecContactItme$$ViewBinder<T extends SelectContactAdapter.SelecContactItme> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // `castView` on the next line turns this into a `CircleTextImageView`, the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.select_contact_item_circletext, "field 'selectContactItemCircletext'");
    target.selectContactItemCircletext = finder.castView(view, R.id.select_contact_item_circletext, "field 'selectContactItemCircletext'");
    view = finder.findRequiredView(source, R.id.select_contact_item_name, "field 'selectContactItemName'");
    target.selectContactItemName = finder.castView(view, R.id.select_contact_item_name, "field 'selectContactItemName'");
    view = finder.findRequiredView(source, R.id.select_contact_item_phone, "field 'selectContactItemPhone'");
    target.selectContactItemPhone = finder.castView(view, R.id.select_contact_item_phone, "field 'selectContactItemPhone'");
    // The checkbox is bound like the text views; a missing id fails here with its field
    // description.
    view = finder.findRequiredView(source, R.id.select_contact_item_checkbox, "field 'selectContactItemCheckbox'");
    target.selectContactItemCheckbox = finder.castView(view, R.id.select_contact_item_checkbox, "field 'selectContactItemCheckbox'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectContactAdapter.SelecContactItme> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling `unbind` a second time throws, since the target is already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the null check above catch a repeated call.
      target = null;
    }

    /**
     * Must null exactly the fields assigned in `bind`, so that the holder holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.selectContactItemCircletext = null;
      target.selectContactItemName = null;
      target.selectContactItemPhone = null;
      target.selectContactItemCheckbox = null;
    }
  }
}
