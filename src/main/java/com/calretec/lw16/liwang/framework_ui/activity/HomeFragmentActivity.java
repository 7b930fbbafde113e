/*
 * Hosts the app's three-tab home screen and sends push registration data. onCreate binds the
 * views, sets up the tab host on realtabcontent and asks the presenter to set up the tabs.
 * getTabCount, getTabItem and getTabView supply the tab count, items and views, and each tab item
 * is built once and cached. setJpush sends the stored user and channel ids when no permission
 * request is needed or requestPhoneStatePermissions returns true. Otherwise it is sent after a
 * grant for request code 7. Activity and permission results are forwarded to the current tab's
 * fragment, and back must be pressed twice within 800 ms to exit.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.NewPremissionUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_ui.fragment.ContactFragment;
import com.calretec.lw16.liwang.framework_ui.fragment.MainFragment;
import com.calretec.lw16.liwang.framework_ui.fragment.UserCenterFragment;
import com.calretec.lw16.liwang.liwang_business.homeMvc.HiFoFragmentTableItem;
import com.calretec.lw16.liwang.liwang_business.homeMvc.HomeOperateView;
import com.calretec.lw16.liwang.liwang_business.homeMvc.HomePresenter;

public class HomeFragmentActivity extends MvpActivity<HomePresenter> implements HomeOperateView {
    /**
     * Matches the cases 0 to 2 in getTabItem; any other index yields null.
     */
    private static final int TABCOUNT = 3;
    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(android.R.id.tabhost)
    FragmentTabHost tabhost;

    /**
     * tab项
     */
    private HiFoFragmentTableItem mainTab = null;
    private HiFoFragmentTableItem contactTab = null;
    private HiFoFragmentTableItem youselfTab = null;
    //权限管理
    private NewPremissionUtils newPremissionUtils;
    /**
     * 是否获取到了读取Phone状态的权限
     */
    private boolean hasPhoneState = false;
    /**
     * 是否需要请求权限
     */
    private boolean need = false;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_fragment_activity);
        // Views must be bound before initView, which calls setup on tabhost.
        ButterKnife.bind(this);
        StatService.start(this);
        initView();
        requsetPhoneState();
    }

    /**
     * 权限请求
     */
    public void requsetPhoneState() {
        // Created on the first call and reused on later ones.
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        need = newPremissionUtils.hasNeedReqset();
        if (need) {
            //进行手机权限的获取
            hasPhoneState = newPremissionUtils.requestPhoneStatePermissions(7);
            // When this returns false, setJpush waits for the permission answer instead.
            if (hasPhoneState) {
                //进行极光上传数据
                setJpush();
            }
        } else {
            //进行极光上传数据
            setJpush();
        }
    }

    /**
     * 上传极光推送信息
     */
    private void setJpush() {
        String userId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
        String pushId = PreferenceUtil.getInstance(mContext).getString("channId", "");
        // If either stored id is empty, nothing is sent here and nothing retries it.
        if (!TextUtils.isEmpty(pushId) && !TextUtils.isEmpty(userId)) {
            mvpPresenter.setJpush(userId, pushId, "");
        }
    }

    /**
     * 初始化当前视图
     */
    private void initView() {
        // setup must precede adding tabs, since TabHost rejects addTab before setup;
        // mvpPresenter.setupTab therefore runs after it.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // A null divider drawable removes the dividers between tab indicators.
        tabhost.getTabWidget().setDividerDrawable(null);
        //进行导航的配置
        mvpPresenter.setupTab();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public FragmentTabHost getTabHost() {
        return tabhost;
    }

    @Override
    public int getTabCount() {
        return TABCOUNT;
    }

    @Override
    public HiFoFragmentTableItem getTabItem(int tabIndex) {
        HiFoFragmentTableItem item = null;
        switch (tabIndex) {
            case 0:
                item = getMainTab();
                break;
            case 1:
                item = getContactTab();
                break;
            case 2:
                item = getYouselfTab();
                break;
            default:
                break;
        }
        return item;
    }

    private HiFoFragmentTableItem getMainTab() {
        // Built on first request and cached, so repeated calls from the presenter return the same
        // item.
        if (mainTab == null) {
            mainTab = new HiFoFragmentTableItem();
            mainTab.setName("礼物");
            mainTab.setFragment(MainFragment.class);
            mainTab.setIconResourceId(R.drawable.icon_main_drawable);
        }
        return mainTab;
    }

    private HiFoFragmentTableItem getContactTab() {
        if (contactTab == null) {
            contactTab = new HiFoFragmentTableItem();
            contactTab.setName("通讯录");
            contactTab.setFragment(ContactFragment.class);
            contactTab.setIconResourceId(R.drawable.icon_contact_drawable);
        }
        return contactTab;
    }

    private HiFoFragmentTableItem getYouselfTab() {
        if (youselfTab == null) {
            youselfTab = new HiFoFragmentTableItem();
            youselfTab.setName("我的");
            youselfTab.setFragment(UserCenterFragment.class);
            youselfTab.setIconResourceId(R.drawable.icon_center_drawable);
        }
        return youselfTab;
    }

    @Override
    public View getTabView(int tabIndex) {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //代表当对是我的模块来这里了
        if (tabhost.getCurrentTab() == 2) {
            UserCenterFragment currFagment = (UserCenterFragment) getSupportFragmentManager().findFragmentByTag(tabhost.getCurrentTabTag());
            if (currFagment != null) {
                currFagment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {

        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * Holds the time of the last back press that showed the prompt; starting at 0 means the first
     * press always shows it.
     */
    private long firstTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: presses at t and t+500 ms exit; presses at t and t+900 ms show the prompt
            // again, and the second press becomes the new firstTime.
            if (secondTime - firstTime > 800) {
                Toast.makeText(mActivity, "再按一次退出礼网", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else
            handled = super.onKeyDown(keyCode, event);
        return handled;
    }

    @Override
    public void showLoad(String msg) {
    }

    @Override
    public void hideLoad() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 7)//手机状态查看权限
        {
            // setJpush runs only when the first result is a grant; a denial leaves push data
            // unsent.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setJpush();
            }
        }
        // Forwarding ignores requestCode: whenever the current tab's tag equals the contact tab's
        // name string, ContactFragment receives every permission answer, including code 7.
        if (tabhost.getCurrentTabTag().equals("通讯录")) {
            ContactFragment currFagment = (ContactFragment) getSupportFragmentManager().findFragmentByTag(tabhost.getCurrentTabTag());
            if (currFagment != null) {
                currFagment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void success(OrdinalTextEntity entity) {
    }

    @Override
    public void falil(String error) {
    }
}
