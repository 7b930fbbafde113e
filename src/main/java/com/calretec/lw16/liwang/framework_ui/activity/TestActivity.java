/*
 * Shows one image file on a test screen: when the launching intent carries a "filepath" extra, the
 * path is logged and Glide loads that file into the image view; without the extra the view stays
 * empty.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.LogUtil;

import java.io.File;

public class TestActivity extends Activity {

    private ImageView testImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        testImage = findViewById(R.id.test_image);
        if (getIntent().hasExtra("filepath")) {
            LogUtil.log("分享图片",getIntent().getStringExtra("filepath"));
            File file = new File(getIntent().getStringExtra("filepath"));
            Glide.with(this).load(file).into(testImage);
        }
    }
}
