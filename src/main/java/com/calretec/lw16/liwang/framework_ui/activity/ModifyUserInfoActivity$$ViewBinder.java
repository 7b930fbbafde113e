/*
 * Binds each view of ModifyUserInfoActivity to its field and click handler, and returns an
 * unbinder that reverses that wiring. bind looks up every required view in source through the
 * Finder and casts it into the target field. For five clickable views it also records the view on
 * the InnerUnbinder and attaches a debouncing click listener that forwards to a target method.
 * InnerUnbinder holds the target and those five views. unbind works once only: it clears the
 * target reference, and a second call throws.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.CircleImageView;

public class ModifyUserInfoActivity$$ViewBinder<T extends ModifyUserInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView carries a description of the field and method, so a layout that lacks the
    // id fails with a message naming them.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'backActivity'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Recording the view here is what lets unbind remove the listener later. Views bound only to a
    // field, such as titleTitleName, are not recorded because they have no listener to detach.
    unbinder.titleLeftView = view;
    // The listener's doClick passes the clicked view straight to the activity handler, so each
    // handler gets the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleTitleName'");
    target.titleTitleName = finder.castView(view, R.id.title_title_name, "field 'titleTitleName'");
    // The circular image and its surrounding row are both clickable and call different methods,
    // and the activity opens the same picker from either one.
    view = finder.findRequiredView(source, R.id.modify_headerimage, "field 'centerImage' and method 'selectIamge'");
    target.centerImage = finder.castView(view, R.id.modify_headerimage, "field 'centerImage'");
    unbinder.centerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectIamge(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_headerimage_rel, "field 'modifyHeaderimageRel' and method 'selectHeaderImage'");
    target.modifyHeaderimageRel = finder.castView(view, R.id.modify_headerimage_rel, "field 'modifyHeaderimageRel'");
    unbinder.headerImageRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectHeaderImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_nikename, "field 'modifyNikename'");
    target.modifyNikename = finder.castView(view, R.id.modify_nikename, "field 'modifyNikename'");
    view = finder.findRequiredView(source, R.id.modify_nikename_rel, "field 'modifyNikenameRel' and method 'editNikeName'");
    target.modifyNikenameRel = finder.castView(view, R.id.modify_nikename_rel, "field 'modifyNikenameRel'");
    unbinder.nikenameRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editNikeName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_name, "field 'modifyName'");
    target.modifyName = finder.castView(view, R.id.modify_name, "field 'modifyName'");
    view = finder.findRequiredView(source, R.id.modify_name_rel, "field 'modifyNameRel' and method 'editName'");
    target.modifyNameRel = finder.castView(view, R.id.modify_name_rel, "field 'modifyNameRel'");
    unbinder.nameRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editName(p0);
      }
    });
    // The two radio buttons, their group and the sex row are bound as fields only, with no
    // listener. The activity reads the checked state when it saves.
    view = finder.findRequiredView(source, R.id.modify_userinfo_marl, "field 'modifyUserinfoMarl'");
    target.modifyUserinfoMarl = finder.castView(view, R.id.modify_userinfo_marl, "field 'modifyUserinfoMarl'");
    view = finder.findRequiredView(source, R.id.modify_userinfo_farmal, "field 'modifyUserinfoFarmal'");
    target.modifyUserinfoFarmal = finder.castView(view, R.id.modify_userinfo_farmal, "field 'modifyUserinfoFarmal'");
    view = finder.findRequiredView(source, R.id.modify_userinfo_selectsex, "field 'modifyUserinfoSelectsex'");
    target.modifyUserinfoSelectsex = finder.castView(view, R.id.modify_userinfo_selectsex, "field 'modifyUserinfoSelectsex'");
    view = finder.findRequiredView(source, R.id.modify_sex_rel, "field 'modifySexRel'");
    target.modifySexRel = finder.castView(view, R.id.modify_sex_rel, "field 'modifySexRel'");
    view = finder.findRequiredView(source, R.id.updata_submit, "field 'updataSubmit' and method 'startSubmit'");
    target.updataSubmit = finder.castView(view, R.id.updata_submit, "field 'updataSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startSubmit(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyUserInfoActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View centerImageView;

    View headerImageRelView;

    View nikenameRelView;

    View nameRelView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks bindings that have already been cleared, so a repeated call fails at
     * once instead of reaching views that are already nulled.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the five stored listeners and nulls every field that bind set, so the activity no
     * longer holds its views. It needs all five recorded views to be non-null, which bind
     * guarantees.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeft = null;
      target.titleTitleName = null;
      centerImageView.setOnClickListener(null);
      target.centerImage = null;
      headerImageRelView.setOnClickListener(null);
      target.modifyHeaderimageRel = null;
      target.modifyNikename = null;
      nikenameRelView.setOnClickListener(null);
      target.modifyNikenameRel = null;
      target.modifyName = null;
      nameRelView.setOnClickListener(null);
      target.modifyNameRel = null;
      target.modifyUserinfoMarl = null;
      target.modifyUserinfoFarmal = null;
      target.modifyUserinfoSelectsex = null;
      target.modifySexRel = null;
      submitView.setOnClickListener(null);
      target.updataSubmit = null;
    }
  }
}
