/*
 * Routes messages from the gift camera flow to Camera2GiftActivity on the looper it is given. Code
 * 4 passes a picture path to startSveImage and code 5 passes a Bitmap to setImageBitmap. Codes 9
 * and 8 call showPreviewImage and successReveiveGift without reading obj. Every message is logged
 * first, and a payload of the wrong type is dropped without error.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_basicutils.LogUtil;

public class CameraShowHandler extends Handler {

    private Camera2GiftActivity camera2GiftActivity;
    private Activity activity;

    /**
     * Without a looper argument, the Handler binds to the calling thread's looper, so this form
     * must be constructed on a thread that has one.
     */
    public CameraShowHandler(Activity activity, Camera2GiftActivity camera2GiftActivity) {
        this.activity = activity;
        this.camera2GiftActivity = camera2GiftActivity;
    }


    public CameraShowHandler(Looper looper, Activity activity, Camera2GiftActivity camera2GiftActivity) {
        super(looper);
        this.activity = activity;
        this.camera2GiftActivity = camera2GiftActivity;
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
                camera2GiftActivity.startSveImage((String) msg.obj);
            }
        } else if (msg.what == 5) {
            // instanceof is false for a null obj, so codes 4 and 5 ignore null payloads as well as
            // payloads of the wrong type.
            if (msg.obj instanceof Bitmap) {
                camera2GiftActivity.setImageBitmap((Bitmap) msg.obj);
            }
        } else if (msg.what == 9) {
            camera2GiftActivity.showPreviewImage();
        }else if (msg.what==8){
            camera2GiftActivity.successReveiveGift();
        }
    }

}
