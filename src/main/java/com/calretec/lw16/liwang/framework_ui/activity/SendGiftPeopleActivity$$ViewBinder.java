/*
 * Binds the views of SendGiftPeopleActivity's layout to its fields and wires three of them to
 * click handlers, then returns an Unbinder that reverses this work. bind looks up each id with
 * findRequiredView, so a missing view fails binding. It casts each view to its field's type. For
 * each clickable view it also records the view on the InnerUnbinder, so the listener can be
 * cleared later. unbind may run once; a second call throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class SendGiftPeopleActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.SendGiftPeopleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.select_people_cancel, "field 'selectPeopleCancel' and method 'backActivity'");
    target.selectPeopleCancel = finder.castView(view, R.id.select_people_cancel, "field 'selectPeopleCancel'");
    unbinder.selectPeopleCancelView = view;
    // The DebouncingOnClickListener wrapper lets ButterKnife drop rapid repeated clicks before
    // forwarding the click to backActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_people_sure, "field 'selectPeopleSure' and method 'sendGiftStart'");
    target.selectPeopleSure = finder.castView(view, R.id.select_people_sure, "field 'selectPeopleSure'");
    unbinder.selectPeopleSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGiftStart(p0);
      }
    });
    // viewLine is a plain View, so no cast is needed. It gets no listener, so the unbinder keeps
    // no reference to it.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.select_people_edit, "field 'selectPeopleEdit' and method 'seachPeople'");
    target.selectPeopleEdit = finder.castView(view, R.id.select_people_edit, "field 'selectPeopleEdit'");
    unbinder.selectPeopleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seachPeople(p0);
      }
    });
    // From here on the views are fields only: no listener is set, so none of them is stored on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.select_people_recyclerview, "field 'selectPeopleRecyclerview'");
    target.selectPeopleRecyclerview = finder.castView(view, R.id.select_people_recyclerview, "field 'selectPeopleRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
    target.tvLetterOverlay = finder.castView(view, R.id.tv_letter_overlay, "field 'tvLetterOverlay'");
    view = finder.findRequiredView(source, R.id.side_letter_bar, "field 'sideLetterBar'");
    target.sideLetterBar = finder.castView(view, R.id.side_letter_bar, "field 'sideLetterBar'");
    view = finder.findRequiredView(source, R.id.send_gift_people_selected_rel, "field 'sendGiftPeopleSelectedRel'");
    target.sendGiftPeopleSelectedRel = finder.castView(view, R.id.send_gift_people_selected_rel, "field 'sendGiftPeopleSelectedRel'");
    view = finder.findRequiredView(source, R.id.send_gift_hasselect_list, "field 'sendGiftHasselectList'");
    target.sendGiftHasselectList = finder.castView(view, R.id.send_gift_hasselect_list, "field 'sendGiftHasselectList'");
    view = finder.findRequiredView(source, R.id.listview_search_result, "field 'listviewSearchResult'");
    target.listviewSearchResult = finder.castView(view, R.id.listview_search_result, "field 'listviewSearchResult'");
    return unbinder;
  }

  /**
   * A separate factory lets a subclass supply its own InnerUnbinder while reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three views that received listeners. The views are kept here because
   * unbind clears their listeners through these references, not through the target's fields.
   */
  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.SendGiftPeopleActivity> implements Unbinder {
    private T target;

    View selectPeopleCancelView;

    View selectPeopleSureView;

    View selectPeopleEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call fails here instead of touching
      // fields that are already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after the protected unbind has run is what makes any later call throw.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, which releases the anonymous listeners
     * that capture the target.
     */
    protected void unbind(T target) {
      selectPeopleCancelView.setOnClickListener(null);
      target.selectPeopleCancel = null;
      selectPeopleSureView.setOnClickListener(null);
      target.selectPeopleSure = null;
      target.viewLine = null;
      selectPeopleEditView.setOnClickListener(null);
      target.selectPeopleEdit = null;
      target.selectPeopleRecyclerview = null;
      target.tvLetterOverlay = null;
      target.sideLetterBar = null;
      target.sendGiftPeopleSelectedRel = null;
      target.sendGiftHasselectList = null;
      target.listviewSearchResult = null;
    }
  }
}
