/*
 * Declares what the home screen's view must offer its presenter on top of the IBaseNetView
 * callbacks typed on OrdinalTextEntity: a loading indicator, the FragmentTabHost, the tab count,
 * per-index access to each tab's View and HiFoFragmentTableItem, and the hosting activity.
 */
package com.calretec.lw16.liwang.liwang_business.homeMvc;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.IBaseNetView;

/**
 * MVP主页 view层
 */

public interface HomeOperateView extends IBaseNetView<OrdinalTextEntity> {
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 获取TabHost
     *
     * @return TableHost
     */
    FragmentTabHost getTabHost();

    /**
     * 获取TablItem的总数
     *
     * @return 总数
     */
    int getTabCount();

    /**
     * 获取Tab的view
     */
    View getTabView(int index);

    /**
     * 获取TabItem
     */
    HiFoFragmentTableItem getTabItem(int index);

    AppCompatActivity getActivity();
}
