/*
 * Full-screen photo pager: it reads the photo list, start page and source flag from the starting
 * intent, feeds them to a GalleryPageAdapter along with an empty list of strings, and closes
 * through ActivityStackManager when a photo is tapped.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.liwang_business.gally_mvp.GalleryPageAdapter;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;

import java.util.ArrayList;

/**
 * Full-screen pages of local photos, swiped sideways. Extras: "imagelist" (the photos),
 * "position" (the page shown first) and "local_path" (the adapter's source flag; any value but
 * "network" means local files). A tap on a photo closes the screen.
 */
public class GallaryBigImageActivity extends MvpActivity<BasePresenter> {

    private ViewPager viewPager;
    private GalleryPageAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no server calls, so a plain presenter satisfies the base.
        return new BasePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base has set mContext and mActivity before the adapter
        // is given them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallary_big_image_activity_view);
        viewPager = findViewById(R.id.gallary_big_viewpager);

        // The cast is unchecked; a missing extra gives null, which goes to the adapter as it is.
        ArrayList<PhotoInfoEntity> localData = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("imagelist");
        String flag = getIntent().getStringExtra("local_path");
        // Without the extra, the pager opens at the first page.
        int position = getIntent().getIntExtra("position", 0);

        adapter = new GalleryPageAdapter(mContext, mActivity, localData, new ArrayList<String>(), flag);
        adapter.setOnImageClickListener(new GalleryPageAdapter.OnImageClickListener() {
            @Override
            public void imageClick(int position) {
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }

            @Override
            public void longClick(int position) {

            }
        });
        viewPager.setAdapter(adapter);
        // Called after setAdapter, since a ViewPager with no adapter has no pages to move to;
        // ViewPager clamps a position past the end to the last page.
        viewPager.setCurrentItem(position);
    }
}
