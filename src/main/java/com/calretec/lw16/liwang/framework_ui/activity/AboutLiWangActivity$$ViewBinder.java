/*
 * Binds the About screen's views from a layout source into AboutLiWangActivity's fields and
 * attaches click listeners that call its handler methods. bind() looks up each required id, casts
 * and stores the view on the target, and records the four clickable views in an InnerUnbinder
 * before returning it. That unbinder later detaches those listeners and nulls every bound field,
 * and it can be used only once.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calretec.lw16.liwang.R;

public class AboutLiWangActivity$$ViewBinder<T extends com.calretec.lw16.liwang.framework_ui.activity.AboutLiWangActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found. createUnbinder is the protected hook that lets a subclass supply its own
    // InnerUnbinder.
    AboutLiWangActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, so every id bound here must
    // exist in the layout. The description string is used only in that error message.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleleft' and method 'backActivity'");
    target.titleleft = finder.castView(view, R.id.title_left, "field 'titleleft'");
    // The view is kept on the unbinder rather than read back from target.titleleft, because unbind
    // nulls the target fields and still needs the view to clear its listener.
    unbinder.titleLeftView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a rapid double tap calls backActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    // Views without a click handler are stored only on the target and need no entry on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.title_title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.user_aboutus_imageview, "field 'userAboutusImageview'");
    target.userAboutusImageview = finder.castView(view, R.id.user_aboutus_imageview, "field 'userAboutusImageview'");
    view = finder.findRequiredView(source, R.id.user_aboutus_arguement, "field 'userAboutusArguement' and method 'startArguement'");
    target.userAboutusArguement = finder.castView(view, R.id.user_aboutus_arguement, "field 'userAboutusArguement'");
    unbinder.arguementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startArguement(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_aboutus_help, "field 'userAboutusHelp' and method 'startHelp'");
    target.userAboutusHelp = finder.castView(view, R.id.user_aboutus_help, "field 'userAboutusHelp'");
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startHelp(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_aboutus_callback, "field 'userAboutusCallback' and method 'callBack'");
    target.userAboutusCallback = finder.castView(view, R.id.user_aboutus_callback, "field 'userAboutusCallback'");
    unbinder.callBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_versionname, "field 'appVersionName'");
    target.appVersionName = finder.castView(view, R.id.app_versionname, "field 'appVersionName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and only the views that carry listeners. The target reference also serves as
   * the bound or unbound flag.
   */
  protected static class InnerUnbinder<T extends com.calretec.lw16.liwang.framework_ui.activity.AboutLiWangActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View arguementView;

    View helpView;

    View callBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, rather than touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is dropped, in the same order the fields were
     * bound. The method is protected so that a subclass can extend the teardown.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleleft = null;
      target.titleName = null;
      target.userAboutusImageview = null;
      arguementView.setOnClickListener(null);
      target.userAboutusArguement = null;
      helpView.setOnClickListener(null);
      target.userAboutusHelp = null;
      callBackView.setOnClickListener(null);
      target.userAboutusCallback = null;
      target.appVersionName = null;
    }
  }
}
