/*
 * Binds the four view fields of a message-row holder by looking up each required view by id inside
 * `source` and casting it to the field's type. It returns an unbinder that later sets the same
 * four fields back to null. `bind` must run before `unbind`. The unbinder works exactly once:
 * after the first `unbind` its target is null, so a second call throws IllegalStateException.
 */
package com.calretec.lw16.liwang.liwang_business.mymessage_mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class MyMessageAdapter$MyMessageViewHolder$$ViewBinder<T extends MyMessageAdapter.MyMessageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target that the later
    // `unbind` will clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails when the id is absent from the inflated layout, and the quoted
    // description names the field in that error. A row layout without this id therefore stops
    // binding here.
    view = finder.findRequiredView(source, R.id.my_message_image, "field 'myMessageImage'");
    // `castView` casts to the declared type of `myMessageImage`, so the view in the layout must be
    // an ImageView or the cast fails.
    target.myMessageImage = finder.castView(view, R.id.my_message_image, "field 'myMessageImage'");
    view = finder.findRequiredView(source, R.id.my_message_frome, "field 'myMessageFrome'");
    target.myMessageFrome = finder.castView(view, R.id.my_message_frome, "field 'myMessageFrome'");
    view = finder.findRequiredView(source, R.id.my_message_content, "field 'myMessageContent'");
    target.myMessageContent = finder.castView(view, R.id.my_message_content, "field 'myMessageContent'");
    view = finder.findRequiredView(source, R.id.my_message_time, "field 'myMessageTime'");
    target.myMessageTime = finder.castView(view, R.id.my_message_time, "field 'myMessageTime'");
    // All four fields are set by this point, because each required lookup either succeeds or
    // throws before this return.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyMessageAdapter.MyMessageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard is what makes a second `unbind` throw rather than silently do nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the holder and arms the guard above for any later call.
      target = null;
    }

    /**
     * This is a protected hook, so a subclass can clear extra fields by overriding it and calling
     * through.
     */
    protected void unbind(T target) {
      target.myMessageImage = null;
      target.myMessageFrome = null;
      target.myMessageContent = null;
      target.myMessageTime = null;
    }
  }
}
