/*
 * Shows the home screen, which has a rotating image banner, a grid of type entries, and a tab
 * strip paired with a ViewPager. The ViewPager holds one GiftRecyclerShowFragment page per gift
 * category. onCreate prepares the shared lists. onCreateView binds the views and hands those same
 * list objects to the grid, banner and pager adapters. onActivityCreated then asks the
 * IndexMainPresenter for scene types, categories and banners. The IIndexMainView callbacks refill
 * the lists in place and notify the adapters, so a list must never be swapped for a new object.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpFragment;
import com.calretec.lw16.liwang.framework_ui.activity.GiftShowActivity;
import com.calretec.lw16.liwang.framework_ui.activity.UploadGiftActivity;
import com.calretec.lw16.liwang.framework_uikite.dialog.WaitDialog;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.ScrollerAndGridView;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.FragmentAdapter;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.BannerBody;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.BannerEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.BannerResult;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryReult;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.IIndexMainView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.IndexMainPresenter;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.NetImageLoaderHelper;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.ObjectEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.TypeEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.IndexTypeGridViewAdapter;

import java.util.ArrayList;
import java.util.Collection;

public class MainFragment extends MvpFragment<IndexMainPresenter> implements IIndexMainView {

    @BindView(R.id.index_main_header_convenientBanner)
    ConvenientBanner indexMainHeaderConvenientBanner;
    @BindView(R.id.index_type_hader_gridview)
    ScrollerAndGridView indexTypeHaderGridview;
    @BindView(R.id.index_main_header_leftImage)
    ImageView indexMainHeaderLeftImage;
    @BindView(R.id.index_main_header_rightimage)
    ImageView indexMainHeaderRightimage;
    @BindView(R.id.index_main_header_bottomimage)
    ImageView indexMainHeaderBottomimage;
    @BindView(R.id.test_rel)
    RelativeLayout testRel;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Backs the grid adapter. It is only cleared and refilled, so the adapter keeps seeing it.
     */
    private ArrayList<TypeEntity> typeData;
    /**
     * Gift categories. Entry i is paired with page i in fragments, and both lists go to the pager
     * adapter.
     */
    private ArrayList<GiftCategoryEntity> valueData;

    private String[] local_name;
    protected FragmentAdapter mFragmentAdapteradapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<BannerEntity> bannerList;
    /**
     * Banner image addresses handed to the banner on every setPages call.
     */
    private ArrayList<String> imageList;
    private IndexTypeGridViewAdapter gridViewAdapter;

    /**
     * Created on the first showLoad and then reused, so a later loading text does not change the
     * dialog's title.
     */
    private WaitDialog waitDialog;

    @Override
    public void showLoad(String loading) {
        createDialog(loading);
    }

    private void createDialog(String waitDialogtitle) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog,waitDialogtitle);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void hideLoad() {
        // Calling hideLoad before any showLoad does nothing because the dialog is still null.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    //加载一些内容的接口
    @Override
    public void success(ObjectEntity objectEntity) {
        // A false status or a null or empty result leaves the grid as it was, for example still
        // showing the local default names.
        if (objectEntity.isStatus() && objectEntity.getResult() != null && objectEntity.getResult().size() > 0) {
            typeData.clear();
            //只显示10个数据
            if (objectEntity.getResult().size() > 10) {
                for (int i = 0; i < 10; i++) {
                    typeData.add(objectEntity.getResult().get(i));
                }
            } else {
                typeData.addAll(objectEntity.getResult());
            }
            //执行加载
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void falil(String error) {
        // Only closes the loading dialog. The lists and views keep their earlier content.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    //获取banner的内容
    @Override
    public void getBanner(BannerResult entity) {
        // When the status is false, bannerList, imageList and the banner pages stay unchanged.
        if (entity.isStatus()) {
            bannerList.clear();
            bannerList.addAll(entity.getResult());
            //（每个页面要显示的数据）
            imageList.clear();
            for (BannerEntity value : bannerList) {
                // Each entry's image path is appended to a fixed base address.
                imageList.add("http://img.cdn.example/upload/" + value.getImgPath());
            }
            // An empty result still leaves one fallback image, so the banner always has a page.
            if (imageList.size() == 0) {
                imageList.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2521142449,2174123931&fm=27&gp=0.jpg");
            }
            // The refreshed list is passed to setPages again so the banner rebuilds its pages from
            // it.
            indexMainHeaderConvenientBanner.setPages(loadHeper, imageList).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        }

    }

    @Override
    public void loadGiftCategiry(GiftCategoryReult entity) {
        if (entity.isStatus() && entity.getResult() != null && entity.getResult().size() > 0) {
            // New categories are appended to the list the pager adapter already holds.
            valueData.addAll(entity.getResult());
            for (int i = 0; i < valueData.size(); i++) {
                fragments.add(GiftRecyclerShowFragment.newInstance(valueData.get(i).getId(),"虚拟","main"));
            }
            // Tells the pager that the number of pages changed so the tabs, which are tied to it,
            // update.
            mFragmentAdapteradapter.notifyDataSetChanged();
        }
    }

    @Override
    protected IndexMainPresenter createPresenter() {
        return new IndexMainPresenter(this);
    }

    //加载图片类
    private CBViewHolderCreator<NetImageLoaderHelper> loadHeper = new CBViewHolderCreator<NetImageLoaderHelper>() {
        @Override
        public NetImageLoaderHelper createHolder() {
            // Each banner page gets its own holder to load its image.
            return new NetImageLoaderHelper();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are prepared here rather than in onCreateView so they exist before the first
        // view is built and carry over when only the view is recreated.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.test_fragment_view, container, false);
        // Binding must come before initView, which reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initData() {
        // Each list is created if missing and otherwise emptied in place, so an adapter already
        // holding it sees the change.
        if (valueData == null) {
            valueData = new ArrayList<>();
        } else {
            valueData.clear();
        }
        if (typeData == null) {
            typeData = new ArrayList<>();
        } else {
            typeData.clear();
        }
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            imageList.clear();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList.clear();
        }
    }

    private void initView() {

        if (titleLeft != null) {
            AppUtils.notShowView(titleLeft);
        }

        if (titleTitleName != null) {
            titleTitleName.setText("首页");
        }

        if (titleRight != null) {
            titleRight.setBackgroundResource(R.mipmap.icon_upload_image);
        }

        //一些默认值
        local_name = getActivity().getResources().getStringArray(R.array.local_name);
        // Names from R.array.local_name fill the grid until success replaces them. A recreated
        // view starts from them again rather than adding them to the list it held.
        typeData.clear();
        for (int i = 0; i < local_name.length; i++) {
            TypeEntity entity = new TypeEntity();
            entity.setName(local_name[i]);
            typeData.add(entity);
        }
        //添加显示当前页显示的内容
        // Pages outlive a recreated view (as their fragments do in the child FragmentManager), so
        // only categories without a page yet get one.
        for (int i = fragments.size(); i < valueData.size(); i++) {
            fragments.add(GiftRecyclerShowFragment.newInstance(valueData.get(i).getId(),"虚拟","main"));
        }
        //为tablayout关联viewpager
        mFragmentAdapteradapter = new FragmentAdapter(getChildFragmentManager(), fragments, valueData);
        viewpager.setAdapter(mFragmentAdapteradapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setupWithViewPager(viewpager, true);

        //初始化
        if (gridViewAdapter == null) {
            gridViewAdapter = new IndexTypeGridViewAdapter(typeData,mContext);
        }
        indexTypeHaderGridview.setAdapter(gridViewAdapter);
        //设置banner的高度为当前屏幕的1/4
        float height = AppUtils.getScreenHeightPiex(mActivity);
        // The height is cast to int before dividing, so a 1920 px screen gives a 480 px banner and
        // 1923 px also gives 480.
        indexMainHeaderConvenientBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) height/4));
        //设置图片
        indexMainHeaderConvenientBanner.setPages(loadHeper, imageList).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
    }

    private void initTabLab() {
        //获取对象当前的分类标签
        mvpPresenter.getScenType("对象", "正在加载");
        // Categories are requested only while none are held, so the tabs are not filled twice.
        // Scene types and banners are requested on every call.
        if (valueData != null && valueData.size() == 0 && mvpPresenter != null) {
            mvpPresenter.getGiftCategory();
        }

        if (mvpPresenter != null) {
            BannerBody bannerBody = new BannerBody();
            // Asks for the banner set tagged with the home-top type.
            bannerBody.setBannerType("hometop");
            mvpPresenter.getBanner(bannerBody);
        }
    }

    @OnItemClick(R.id.index_type_hader_gridview)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes typeData, which is the list the grid adapter draws, so the tapped entry
        // and the one sent to the next screen match.
        Intent intent = new Intent(mActivity, GiftShowActivity.class);

        intent.putExtra(GiftShowActivity.SCEN, "");
        intent.putExtra(GiftShowActivity.SCEN_ID, typeData.get(position).getId());
        // Passes the entry's name under the typeName key for the next screen to read.
        intent.putExtra("typeName", typeData.get(position).getName());
        startActivity(intent);
    }


    @OnClick(R.id.title_right)
    void uploadGift(View view) {
        Intent intent = new Intent(getActivity(), UploadGiftActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is called only after the view is built, so its callbacks find the bound
        // views and adapters in place.
        initTabLab();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (indexMainHeaderConvenientBanner != null) {
            // Rotates the banner every 1500 ms only while the fragment is resumed. onPause stops
            // it. The null check covers a view that is not bound.
            indexMainHeaderConvenientBanner.startTurning(1500L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (indexMainHeaderConvenientBanner != null) {
            indexMainHeaderConvenientBanner.stopTurning();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and detaches their listeners. The lists and the grid adapter stay
        // for the next onCreateView.
        unbinder.unbind();
    }
}
