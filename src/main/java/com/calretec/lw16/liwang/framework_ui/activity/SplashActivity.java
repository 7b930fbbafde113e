/*
 * Shows the splash screen, counts down on the counter view and then moves on to the home screen.
 * onCreate inflates the layout, binds the image and counter fields, starts page statistics,
 * attaches the counter listener and starts the countdown, and then registers push and stores its
 * registration id. When the counter reports finish, the listener opens HomeFragmentActivity and
 * removes this activity through the activity stack manager.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_uikite.CounterView;

/** 启动页面 **/
public class SplashActivity extends MvpActivity<BasePresenter> {

    @BindView(R.id.splash_image)
    ImageView splashImage; // 显示图像的


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @BindView(R.id.load_count)
    CounterView loadCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_view);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; loadCount stays null until this call.
        ButterKnife.bind(this);
        StatService.start(this);
        // The listener is attached before start so it is already in place when counting begins.
        loadCount.setCounterViewListener(counterViewListener);
        loadCount.start(1000L,15); // 15秒之后
        init();
    }


    private CounterView.CounterViewListener counterViewListener = new CounterView.CounterViewListener() {
        @Override
        public void start() {
            }

        @Override
        public void finish() {
            Intent intent = new Intent(SplashActivity.this, HomeFragmentActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a HomeFragmentActivity is already in the task, the
            // activities above it are finished rather than a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    };

    /**
     * 简单的开始，对于引导页里面要处理的
     */
    private void init() {
        JPushInterface.init(getApplicationContext());
        // The id is read right after init and saved under "channId" as whatever getRegistrationID
        // returns at that moment, without waiting for a later value.
        PreferenceUtil.getInstance(mContext).saveString("channId", JPushInterface.getRegistrationID(getApplicationContext()));
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
