/*
 * Shows all gift categories as tabs over a ViewPager, with one GiftRecyclerShowFragment per
 * category. onCreate binds the views, and initView wires empty category and fragment lists through
 * a FragmentAdapter to the pager and tabs. The AllGiftPresenter is then asked for categories. The
 * result comes back through the AllGiftImpl callback successLoad, which fills both lists in step
 * and notifies the adapter so the pager and tabs can show the new pages.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_ui.fragment.GiftRecyclerShowFragment;
import com.calretec.lw16.liwang.liwang_business.all_gift_skan_mvp.AllGiftImpl;
import com.calretec.lw16.liwang.liwang_business.all_gift_skan_mvp.AllGiftPresenter;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.FragmentAdapter;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryReult;

import java.util.ArrayList;

/**
 * 所有的礼物
 */

public class AllGiftSkanActivity extends MvpActivity<AllGiftPresenter> implements AllGiftImpl {


    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.all_gift_tabLayout)
    TabLayout allGiftTabLayout;
    @BindView(R.id.all_gift_viewpager)
    ViewPager allGiftViewpager;

    /**
     * Built once in initView from the two lists. successLoad relies on it to announce new pages.
     */
    protected FragmentAdapter mFragmentAdapteradapter;//适配器
    /**
     * Categories in tab order. Entry i is paired with fragments entry i.
     */
    private ArrayList<GiftCategoryEntity> valueData;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_gift_activity_view);
        ButterKnife.bind(this);

        initView();

        // The request is made only after initView, so the lists and adapter already exist by the
        // time successLoad runs.
        if (null != mvpPresenter) {
            mvpPresenter.getGiftCategory();
        }

    }

    private void initView() {

        if (null != titleLeft) {
            titleLeft.setText("返回");
        }
        if (null != titleTitleName) {
            titleTitleName.setText("礼物");
        }

        // On the first call both lists are null and are created. If they already exist, they are
        // emptied so the adapter starts with no pages.
        if (valueData == null) {
            valueData = new ArrayList<>();
        } else {
            valueData.clear();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        // The adapter receives the lists before any data arrives, so the pager starts with zero
        // pages.
        mFragmentAdapteradapter = new FragmentAdapter(getSupportFragmentManager(), fragments, valueData);
        allGiftViewpager.setAdapter(mFragmentAdapteradapter);
        // The call with autoRefresh set to true makes the tabs rebuild whenever the adapter
        // reports a change. This is how notifyDataSetChanged in successLoad reaches the tab strip.
        allGiftTabLayout.setupWithViewPager(allGiftViewpager);
        allGiftTabLayout.setupWithViewPager(allGiftViewpager, true);

    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }


    @Override
    protected AllGiftPresenter createPresenter() {
        // This activity is passed as the AllGiftImpl view that the category result is delivered
        // to.
        return new AllGiftPresenter(this);
    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void fail(String result) {

    }

    @Override
    public void hide() {

    }

    /**
     * 获取分类信息成功
     * @param giftCategoryReult
     */
    @Override
    public void successLoad(GiftCategoryReult giftCategoryReult) {

        // Nothing changes when the status is false or the result is null or empty, so the pager
        // keeps whatever pages it had.
        if(giftCategoryReult.isStatus()){//分类信息获取成功

            if(giftCategoryReult.getResult() != null && giftCategoryReult.getResult().size()>0 ){

                valueData.addAll(giftCategoryReult.getResult());
                // For example, three categories added to an empty list give three fragments. Each
                // fragment is made from its category id plus the two fixed strings, so page i
                // shows category i.
                for (int i = 0; i < valueData.size(); i++) {
                    fragments.add(GiftRecyclerShowFragment.newInstance(valueData.get(i).getId(), "虚拟", "more"));
                }
                // This tells the adapter's observers, the pager and the auto-refreshing tabs, that
                // the page lists have grown.
                mFragmentAdapteradapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
