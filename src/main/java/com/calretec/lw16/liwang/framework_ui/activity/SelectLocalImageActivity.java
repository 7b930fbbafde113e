/*
 * Shows local images or media in a four-column grid, lets the user tick entries and returns the
 * ticked list to the caller. onCreate binds the views, runs the permission check and then asks the
 * media scanner to rescan external images. initData fills the grid once read access is available,
 * either at once or from onRequestPermissionsResult with request code 3. The item listener adds or
 * removes the tapped entry in both selectData and the adapter, then skanAndSure refreshes the
 * preview and confirm controls from the count. Confirm hands selectData back with result code 2,
 * and preview opens a full-size viewer over it.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.NewPremissionUtils;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.RecycleItemDeciration;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.SelectLocalAdapter;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.operatemedia.GetFileFactory;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.operatemedia.GetMediaImpl;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.operatemedia.OperateImageImpl;

import java.util.ArrayList;

public class SelectLocalImageActivity extends MvpActivity<BasePresenter> {
    /**
     * Handed to the adapter alongside datalist; this class never adds to it directly.
     */
    private ArrayList<PhotoInfoEntity> selectlist;
    /**
     * Every entry the grid shows; positions reported by the item listener index into this list.
     */
    private ArrayList<PhotoInfoEntity> datalist;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitle;
    @BindView(R.id.image_select_gridview)
    RecyclerView imageSelectGridview;
    @BindView(R.id.select_local_image_skan)
    TextView selectLocalImageSkan;
    @BindView(R.id.select_local_image_position)
    TextView selectLocalImagePosition;
    private SelectLocalAdapter adapter;
    /**
     * Chooses the loader in getValueFile; an intent "type" extra overrides it in initData, and
     * only "image" or "media" yields data.
     */
    private String type = "image";
    boolean isneed;
    @BindView(R.id.select_image_local_bottom)
    RelativeLayout selectImageLocalBottom;
    private boolean hasWriteRequest = false;//是否已有读SD卡权限
    private NewPremissionUtils premissionUtils;
    /**
     * The running selection in tap order; its size drives skanAndSure, and it is the list passed
     * to the preview and returned to the caller.
     */
    private ArrayList<PhotoInfoEntity> selectData = new ArrayList<>();
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_local_file_activity_view);
        ButterKnife.bind(this);
        // Runs before updateGallery, so when permission is already held the grid is filled before
        // the rescan broadcast is sent.
        questRepremisson();
        updateGallery();
    }

    /**
     * Either loads the grid now or leaves it to the permission callback; when hasNeedReqset
     * reports that no request is needed, initData runs straight away.
     */
    private void questRepremisson() {
        if (premissionUtils == null) {
            premissionUtils = new NewPremissionUtils(mActivity);
        }
        isneed = premissionUtils.hasNeedReqset();
        if (isneed) {
            //请求读SD卡权限
            hasWriteRequest = premissionUtils.requestReadSDCardPermissions(3);
            if (hasWriteRequest) {//已有读SD卡权限
                initData();
            }
        } else {
            //无需请求权限，直接初始化
            initData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        operatePremission(requestCode,grantResults);
    }
    /**
     * Only request code 3 is handled. A grant loads the grid, while a denial or an empty result
     * array (an interrupted prompt) shows a toast and closes the screen.
     */
    private void operatePremission(int requestCode,int[] grantResults) {
        if(requestCode ==3){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initData();
            }else {
                new HiFoToast(mActivity, "请手动授权照片权限再试");
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        }
    }
    /**
     * "image" loads through OperateImageImpl with 5000 and "media" through GetMediaImpl with 1000;
     * any other type returns null, which initData treats as no data.
     */
    private ArrayList<PhotoInfoEntity> getValueFile() {
        GetFileFactory factory = new GetFileFactory();
        if (type.equals("image")) {
            return factory.getValue(new OperateImageImpl(mContext, 5000));
        } else if (type.equals("media")) {
            return factory.getValue(new GetMediaImpl(mContext, 1000));
        }
        return null;
    }

    private void initData() {
        // The extra also hides the preview button for "media" and shows it for any other type;
        // without the extra the type stays "image" and the button keeps its layout state.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            if(type.equals("media")){
                AppUtils.notShowView(selectLocalImageSkan);
            }else{
                AppUtils.showView(selectLocalImageSkan);
            }
        }
        selectlist = new ArrayList<>();
        datalist = new ArrayList<>();
        // A null or empty result leaves datalist empty, so the grid still gets its adapter but
        // shows nothing.
        if (getValueFile() != null && getValueFile().size() > 0) {
            datalist.addAll(getValueFile());
        }
        // Four columns laid out top to bottom, so positions run left to right, row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        gridLayoutManager.setReverseLayout(false);
        imageSelectGridview.setLayoutManager(gridLayoutManager);
        imageSelectGridview.addItemDecoration(new RecycleItemDeciration(mActivity, GridLayoutManager.VERTICAL));
        adapter = new SelectLocalAdapter(mContext, mActivity, datalist, selectlist);
        adapter.setOnItemClickListener(onItemClickListener);
        if (adapter != null) {
            imageSelectGridview.setAdapter(adapter);
        }
        // Entries from the "select" extra start out selected, in the adapter and in selectData, so
        // the confirm count and the returned list keep them. The grid's own entry with the same
        // path stands in for one, so unticking it removes it again.
        if (getIntent() != null && getIntent().hasExtra("select")) {
            // This local list shadows the field, which is reached through this.selectData below.
            ArrayList<PhotoInfoEntity> selectData = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("select");
            if (selectData != null && selectData.size() > 0) {
                for (PhotoInfoEntity s : selectData) {
                    PhotoInfoEntity selected = s;
                    // When several grid entries share the path, the last one wins; when none
                    // matches, the passed entry itself is marked and kept.
                    for (PhotoInfoEntity d : datalist) {
                        if (s.getPath_local().equals(d.getPath_local())) {
                            selected = d;
                        }
                    }
                    adapter.setOneData(selected);
                    this.selectData.add(selected);
                }
            }
        }
        if (titleTitle != null) {
            titleTitle.setText("相册图片");
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.select_local_image_skan)
    void skanImage(View view) {
        // Does nothing with an empty selection; otherwise the viewer opens at the first selected
        // entry with the whole selection.
        if (selectData != null && selectData.size() > 0) {
            Intent intent = new Intent(this, GallaryBigImageActivity.class);
            intent.putExtra("local_path", "local_path");
            intent.putExtra("imagelist", selectData);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * Result code 2 with the "data" extra is set only when something is selected; with nothing
     * selected the screen closes without setting a result, so the caller gets the default
     * cancelled result.
     */
    @OnClick(R.id.select_local_image_position)
    void addImage(View view) {
        Intent intent = new Intent();
        if (selectData != null && selectData.size() > 0) {
            intent.putExtra("data", selectData);
            setResult(2, intent);
        }
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    private SelectLocalAdapter.OnItemClickListener onItemClickListener = new SelectLocalAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(ToggleButton view, int position, boolean isChecked, TextView chooseBt) {
            // Any position above 500 is refused: the toggle is unticked, the badge hidden and the
            // selection left alone. Position 500 itself is still accepted.
            if (position > 500) {
                view.setChecked(false);
                chooseBt.setVisibility(View.GONE);
            } else {
                if (isChecked) {
                    chooseBt.setVisibility(View.VISIBLE);
                    selectData.add(datalist.get(position));
                    adapter.setOneData(datalist.get(position));
                } else {
                    // remove compares by equals and drops the first matching entry from
                    // selectData.
                    selectData.remove(datalist.get(position));
                    adapter.removeOneData(datalist.get(position));
                    chooseBt.setVisibility(View.GONE);
                }
                // Runs after every accepted toggle, so the controls always match the current
                // count.
                skanAndSure(selectData.size());
            }
        }
    };

    /**
     * With 0 the preview button is disabled, the bottom bar hidden, and confirm shows the plain
     * label disabled. With 3 the bar shows and confirm reads the label followed by "(3)". Both
     * branches set white preview text and the same confirm background.
     */
    private void skanAndSure(int number) {
        if (number == 0) {
            selectLocalImageSkan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            selectLocalImageSkan.setEnabled(false);
            AppUtils.notShowView(selectImageLocalBottom);
            selectLocalImagePosition.setBackgroundResource(R.drawable.button_submit_drawabel);
            selectLocalImagePosition.setText(getResources().getString(R.string.sure));
            selectLocalImagePosition.setEnabled(false);
        } else {
            AppUtils.showView(selectImageLocalBottom);
            selectLocalImageSkan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            selectLocalImageSkan.setEnabled(true);
            selectLocalImagePosition.setBackgroundResource(R.drawable.button_submit_drawabel);
            selectLocalImagePosition.setText(getResources().getString(R.string.sure) + "(" + number + ")");
            selectLocalImagePosition.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only asks the media scanner to rescan the external images URI; the broadcast does not wait
     * for the scan, so the grid built in initData reflects the store as it was before.
     */
    private void updateGallery() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The adapter exists only if initData ran, so a screen closed after a denied permission
        // skips clearLrc.
        if (adapter != null) {
            adapter.clearLrc();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back closes through ActivityStackManager, like the title's back button, and is reported
        // handled so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStackManager.getInstance().exitActivity(mActivity);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
