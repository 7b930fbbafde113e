/*
 * Handles messages for the move-gift screen on the looper it is given; the activity builds it on
 * the main looper. Every message is logged. Code 4 with a String path opens ImageSaveActivity,
 * passing that path as the "path" extra, and then closes the gift activity. Other codes cause no
 * further action.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_basicutils.LogUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;

public class CameraMoveHandler extends Handler {

    private Camera2MoveGiftActivity camera2MoveGiftActivity;
    private Activity activity;

    /**
     * Without a looper argument, the Handler binds to the calling thread's looper, so this form
     * must be constructed on a thread that has one.
     */
    public CameraMoveHandler(Activity activity, Camera2MoveGiftActivity camera2MoveGiftActivity) {
        this.activity = activity;
        this.camera2MoveGiftActivity = camera2MoveGiftActivity;
    }


    public CameraMoveHandler(Looper looper, Activity activity, Camera2MoveGiftActivity camera2MoveGiftActivity) {
        super(looper);
        this.activity = activity;
        this.camera2MoveGiftActivity = camera2MoveGiftActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LogUtil.log("开始显示拍到的图片");
        if (msg.what == 1) {
            if (msg.obj != null) {
                if (msg.obj instanceof String) {
                    String picturePath = (String) msg.obj;
                    if (!TextUtils.isEmpty(picturePath)) {
                    }
                }
            }
        } else if (msg.what == 4) {
            if (msg.obj instanceof String) {
                // The intent is built with activity as its context, and the next screen starts
                // before the gift activity exits; a non-String obj drops the message.
                Intent intent = new Intent(activity, ImageSaveActivity.class);
                intent.putExtra("path", (String) msg.obj);
                activity.startActivity(intent);
                ActivityStackManager.getInstance().exitActivity(camera2MoveGiftActivity);
            }
        }
    }

}
