/*
 * Lets the user crop the image at the path given in the "locafile" extra and returns the path of
 * the cropped file. The title bar's left view closes the screen. The right view clips the layout's
 * bitmap, writes it as a .jpg into StoragePath.photoDir, and sets result 6 with "savePath" before
 * closing.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.hzq.tool.TimeEx;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.fileoperate.StoragePath;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.ImageUtils;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_uikite.header.ClipImageLayout;

public class CropImageActivity extends MvpActivity<BasePresenter> {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.crop_image_layout)
    ClipImageLayout cropImageLayout;
    private String locaPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        if (titleTitleName != null) {
            titleTitleName.setText("选取头像");
        }
        if (titleRight != null) {
            titleRight.setText("保存");
        }
        if (getIntent() != null) {
            locaPath = getIntent().getStringExtra("locafile");
            cropImageLayout.setImageSource(locaPath);
            // A quarter of the screen width is passed to setHorizontalPadding; on a screen 1080 px
            // wide that is 270.
            int horpadd = AppUtils.getScreenWidth(mContext) / 4;
            cropImageLayout.setHorizontalPadding(horpadd);
        }
    }

    @OnClick(R.id.title_right)
    void saveImage(View view) {
        if (cropImageLayout != null) {
            Bitmap result = cropImageLayout.clip();
            // If clip returns null, the screen stays open and no result is set.
            if (result != null) {
                // When photoDir is empty, StoragePath.createDirs is called before photoDir is used
                // to build the save path.
                if (TextUtils.isEmpty(StoragePath.photoDir)) {
                    StoragePath.createDirs();
                }
                // The file name is the TimeEx.getStringTime14 string plus ".jpg", so two saves get
                // different names only when that string differs.
                String signInPhotoName = TimeEx.getStringTime14() + ".jpg";
                String savePath = StoragePath.photoDir + "/" + signInPhotoName;
                ImageUtils.saveBitmapToLocal(result, savePath);
                Intent intent = new Intent();
                intent.putExtra("savePath", savePath);
                // The caller reads the path of the written file from "savePath" under result code
                // 6.
                setResult(6, intent);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }
}
