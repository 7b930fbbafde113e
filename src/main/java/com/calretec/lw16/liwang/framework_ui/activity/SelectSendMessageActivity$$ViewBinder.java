/*
 * Binds the send-message screen's views to the activity's fields and routes the header's back and
 * right buttons to backActivity and saveMessage. bind looks up each view by id, casts it to the
 * field's type and assigns it, attaching debounced click listeners to the two header buttons. The
 * returned unbinder keeps those two views so unbind can detach their listeners and then null every
 * field. It refuses a second unbind.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class SelectSendMessageActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.SelectSendMessageActivity> implements ViewBinder<T> {
  /**
   * Views are looked up in field order; any id absent from the layout ends the bind with an error
   * naming that field, so the fields after it stay unassigned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View editView = finder.findRequiredView(source, R.id.select_send_message_head_edit, "field 'selectSendMessageHeadEdit'");
    target.selectSendMessageHeadEdit = finder.<EditText>castView(editView, R.id.select_send_message_head_edit, "field 'selectSendMessageHeadEdit'");
    View searchView = finder.findRequiredView(source, R.id.select_send_head_search, "field 'selectSendHeadSearch'");
    target.selectSendHeadSearch = finder.<TextView>castView(searchView, R.id.select_send_head_search, "field 'selectSendHeadSearch'");
    View tabView = finder.findRequiredView(source, R.id.select_message_tabLayout, "field 'selectMessageTabLayout'");
    target.selectMessageTabLayout = finder.<TabLayout>castView(tabView, R.id.select_message_tabLayout, "field 'selectMessageTabLayout'");
    View pagerView = finder.findRequiredView(source, R.id.select_message_viewpager, "field 'selectMessageViewpager'");
    target.selectMessageViewpager = finder.<ViewPager>castView(pagerView, R.id.select_message_viewpager, "field 'selectMessageViewpager'");
    View rootView = finder.findRequiredView(source, R.id.select_send_message, "field 'selectSendMessage'");
    target.selectSendMessage = finder.<CoordinatorLayout>castView(rootView, R.id.select_send_message, "field 'selectSendMessage'");
    View backView = finder.findRequiredView(source, R.id.select_message_header_back, "field 'selectMessageHeaderBack' and method 'backActivity'");
    target.selectMessageHeaderBack = finder.<TextView>castView(backView, R.id.select_message_header_back, "field 'selectMessageHeaderBack'");
    // Stored so unbind can remove this listener; the listener captures target, so leaving it set
    // would keep the activity reachable from the view.
    unbinder.headerBackView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    View titleView = finder.findRequiredView(source, R.id.select_message_headre_title, "field 'selectMessageHeadreTitle'");
    target.selectMessageHeadreTitle = finder.<TextView>castView(titleView, R.id.select_message_headre_title, "field 'selectMessageHeadreTitle'");
    View rightView = finder.findRequiredView(source, R.id.select_message_header_right, "field 'selectMessageHeaderRight' and method 'saveMessage'");
    target.selectMessageHeaderRight = finder.<TextView>castView(rightView, R.id.select_message_header_right, "field 'selectMessageHeaderRight'");
    unbinder.headerRightView = rightView;
    rightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMessage(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclass hook for an unbinder that also clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbind, plus the two clickable views whose listeners it must clear.
   */
  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.SelectSendMessageActivity> implements Unbinder {
    private T target;

    View headerBackView;

    View headerRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of repeating
      // the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all eight fields bind assigned and clears both listeners, so nothing the binder
     * attached outlives the call.
     */
    protected void unbind(T target) {
      target.selectSendMessageHeadEdit = null;
      target.selectSendHeadSearch = null;
      target.selectMessageTabLayout = null;
      target.selectMessageViewpager = null;
      target.selectSendMessage = null;
      headerBackView.setOnClickListener(null);
      target.selectMessageHeaderBack = null;
      target.selectMessageHeadreTitle = null;
      headerRightView.setOnClickListener(null);
      target.selectMessageHeaderRight = null;
    }
  }
}
