/*
 * Drives the home screen. setupTab reads the tab host, the tab count and each
 * HiFoFragmentTableItem from the view, then adds one tab per item with an indicator built in code.
 * setJpush sends the push registration to the server and reports the outcome back to the view.
 * FragmentTabHost must already have been set up with a fragment manager and a content id before
 * addTab runs.
 */
package com.calretec.lw16.liwang.liwang_business.homeMvc;

import android.content.res.ColorStateList;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

/**
 * MVP主页 presenter: builds the tabs and sends the push id.
 */
public class HomePresenter extends BasePresenter<HomeOperateView> {

    public HomePresenter(HomeOperateView view) {
        attachView(view);
    }

    /**
     * One tab per item, tagged with its name, its indicator the item's icon over its name.
     */
    public void setupTab() {
        FragmentTabHost tabHost = mvpView.getTabHost();
        // The loop asks for getTabCount on each turn and adds items in index order, which fixes
        // the order of the tabs on screen.
        for (int i = 0; i < mvpView.getTabCount(); i++) {
            HiFoFragmentTableItem item = mvpView.getTabItem(i);
            // The item name serves as both the tab's tag and its label, so two items with the same
            // name would give two tabs with the same tag.
            tabHost.addTab(tabHost.newTabSpec(item.getName()).setIndicator(indicator(item)), item.getFragment(), null);
        }
    }

    private LinearLayout indicator(HiFoFragmentTableItem item) {
        LinearLayout layout = new LinearLayout(mvpView.getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp, so the gap changes with screen density.
        layout.setPadding(0, 8, 0, 8);
        ImageView icon = new ImageView(mvpView.getActivity());
        icon.setImageResource(item.getIconResourceId());
        // Duplicating the parent's state lets the icon and the label see the tab's selected state,
        // which drives their state lists.
        icon.setDuplicateParentStateEnabled(true);
        TextView name = new TextView(mvpView.getActivity());
        name.setText(item.getName());
        name.setDuplicateParentStateEnabled(true);
        // The first matching state wins: a selected tab uses tab_clolr, and the empty state set
        // catches every other case with darkgray.
        name.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(mvpView.getActivity(), R.color.tab_clolr),
                        ContextCompat.getColor(mvpView.getActivity(), R.color.darkgray)}));
        layout.addView(icon);
        layout.addView(name);
        return layout;
    }

    public void setJpush(String userId, String pushId, String uuid) {
        addSubscription(apiStores.setPushId(userId, pushId, uuid), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                // The null checks skip the view calls if mvpView is null when the reply arrives.
                if (mvpView != null) mvpView.success(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) mvpView.falil(msg);
            }

            @Override
            public void onCompleted() {
                if (mvpView != null) mvpView.hideLoad();
            }
        }));
    }
}
