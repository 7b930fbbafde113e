/*
 * Shows the open-gift screen: onCreate inflates the layout, finds the CanScrollView, and then
 * calls setBitmap followed by start on it.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.CanScrollView;

public class OpenGiftActivity extends AppCompatActivity {

    private CanScrollView scrollview_height;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_gift_activity_view);
        scrollview_height = findViewById(R.id.scrollview_height);
        scrollview_height.setBitmap();
        scrollview_height.start();
    }
}
