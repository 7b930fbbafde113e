/*
 * Runs a camera screen that previews the camera under a movable sticker image and captures a photo
 * with that sticker drawn onto it; in receive mode it first shows a looping direction hint and a
 * gift-opening animation, and asks the presenter to claim a gift. onCreate reads the filePath,
 * tranOn and mode extras, sets up sensors and permissions, and creates the Camera2Interface once
 * access is granted. onResume starts a background HandlerThread and a main-looper
 * CameraShowHandler; onPause closes the camera and tears both down. Image download and image
 * saving run off the UI thread and report back through mHandler messages, what 5 with a bitmap and
 * what 4 with a saved path. The isRunning flag spans the share click, the capture callback and
 * SaveImage so that one capture runs at a time.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.hzq.tool.TimeEx;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.fileoperate.FileOpt;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.BitmapUtil;
import com.calretec.lw16.liwang.framework_basicutils.LogUtil;
import com.calretec.lw16.liwang.framework_basicutils.NewPremissionUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.camera.camerview.Camera2Interface;
import com.calretec.lw16.liwang.framework_uikite.camera.camerview.Camera2SurfaceText;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.dialog.WaitDialog;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SingleTouchView;
import com.calretec.lw16.liwang.liwang_business.camera_gift_mvp.CameraMoveImpl;
import com.calretec.lw16.liwang.liwang_business.camera_gift_mvp.CameraMovePresenter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Random;

/**
 * Acts as the MVP view for CameraMovePresenter, as listener for the accelerometer and magnetic
 * field, and as texture and touch listener for the Camera2SurfaceText preview.
 */
public class Camera2GiftActivity extends MvpActivity<CameraMovePresenter> implements CameraMoveImpl, SensorEventListener, TextureView.SurfaceTextureListener, Camera2SurfaceText.FocusPositionTouchEvent, Camera2SurfaceText.MyTextureViewTouchEvent {
    @BindView(R.id.auto_surfaceView2)
    Camera2SurfaceText autoSurfaceView2;
    @BindView(R.id.auto_gift_drawlayou)
    SingleTouchView autoGiftDrawlayou;
    @BindView(R.id.auto_gift_back)
    TextView autoGiftBack;
    @BindView(R.id.auto_gift_share)
    ImageView autoGiftShare;
    @BindView(R.id.auto_gift_changecamer)
    ImageView autoGiftChangecamer;
    /**
     * Stays null until setCamera runs after permission is granted, which is why the texture
     * callbacks, onStop and the camera switch check it first.
     */
    private Camera2Interface camera2Operate;
    private String imagePath = "";
    private NewPremissionUtils newPremissionUtils;
    private boolean hasCamera;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        operatePremission(requestCode, grantResults);
    }

    /**
     * Request codes 9, 1 and 3 are those passed to requestSDCardCameraPremission in
     * requsetPremission. Each is accepted only when the first result is granted, which sets up the
     * camera; otherwise a toast is shown and the screen exits. Other codes are ignored.
     */
    private void operatePremission(int requestCode, int[] grantResults) {
        // an empty result means the request was cancelled, which is handled as a denial
        if (requestCode == 1) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new HiFoToast(this, "请手动授权拍照权限，否则不能拍照");
                ActivityStackManager.getInstance().exitActivity(this);
            } else {
                hasCamera = true;
                setCamera();

            }

        } else if (requestCode == 3) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new HiFoToast(this, "请手动开启文件读写权限，再试");
                ActivityStackManager.getInstance().exitActivity(this);
            } else {
                hasCamera = true;
                setCamera();
            }

        } else if (requestCode == 9) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new HiFoToast(this, "请手动授权文件读写和拍照，否则不能拍照");
                ActivityStackManager.getInstance().exitActivity(this);
            } else {
                hasCamera = true;
                setCamera();
            }
        }
    }


    /**
     * Extras are read before initView because the panel choice depends on mode. If no mode extra
     * is sent, mode stays 0, so initView changes no panel and onAttachedToWindow still starts the
     * image download.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera2_activity_view);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("filePath")) {
                imagePath = getIntent().getStringExtra("filePath");
            }
            if (getIntent().hasExtra("tranOn")) {
                tranOn = getIntent().getStringExtra("tranOn");
            }
            if (getIntent().hasExtra("mode")) {
                mode = getIntent().getIntExtra("mode", MODE_PREVIEW);
            }
        }
        screenWidth = AppUtils.getScreenWidth(mContext);
        screenHeight = AppUtils.getScreenHeight(mContext);
        // screenWidth and screenHeight are floats, so the halves keep fractions; a 1080x1920
        // screen gives a centre of (540, 960), which convertCoordinate uses.
        centerF = new PointF(screenWidth / 2, screenHeight / 2);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        initService();
        requsetPremission();
        initView();
    }

    /**
     * A null bitmap is ignored, leaving whatever the sticker view already shows.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            autoGiftDrawlayou.setImageBitamp(bitmap);
        }
    }

    private void initService() {
        initSensorService();
    }

    /**
     * Preview mode shows the share panel but hides the share button, so no capture can start.
     * Receive mode shows the receive panel. Share mode shows the share panel with its button.
     */
    private void initView() {
        if (mode == MODE_PREVIEW) {
            AppUtils.showView(camera2ShareRel);
            AppUtils.notShowView(camera2ReceiveRel);
            AppUtils.notShowView(autoGiftShare);
        } else if (mode == MODE_RECEIVE) {
            AppUtils.showView(camera2ReceiveRel);
            AppUtils.notShowView(camera2ShareRel);
        } else if (mode == MODE_SHARE) {
            AppUtils.showView(camera2ShareRel);
            AppUtils.notShowView(camera2ReceiveRel);
        }
    }

    /**
     * nextInt(5) gives 0 to 4, and adding one maps it onto the five ORITATION constants 1 to 5.
     * For example, 3 selects ORITATION_RIGHT, the right-pointing icon and a hint offset of (100,
     * 0). currentOritation is kept so showPreviewImage later slides the gift in from the same
     * side.
     */
    private void setInitView() {
        int result = new Random().nextInt(5);
        currentOritation = result + 1;
        switch (currentOritation) {
            case ORITATION_UPPER:
                locationIndexImage.setImageResource(R.mipmap.icon_upper);
                startAnimation(0, -100);
                break;
            case ORITATION_LEFT:
                locationIndexImage.setImageResource(R.mipmap.icon_left);
                startAnimation(-100, 0);
                break;
            case ORITATION_RIGHT:
                locationIndexImage.setImageResource(R.mipmap.icon_right);
                startAnimation(100, 0);
                break;
            case ORITATION_LEFTANDUP:
                locationIndexImage.setImageResource(R.mipmap.icon_left_up);
                startAnimation(-100, -100);
                break;
            case ORITATION_RIGHTANDUP:
                locationIndexImage.setImageResource(R.mipmap.icon_right_up);
                startAnimation(100, -100);
                break;
            default:
                locationIndexImage.setImageResource(R.mipmap.icon_upper);
                startAnimation(0, -100);
                break;
        }


    }

    /**
     * Plays five animators together for one second: translation from the start offsets to the end
     * offsets, and scale and alpha each from 0 to 1. The view therefore grows and fades in while
     * it moves into place.
     */
    private void startShowAnima(final View view, float startx, float endx, float starty, float endy) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", startx, endx), ObjectAnimator.ofFloat(view, "translationY", starty, endy), ObjectAnimator.ofFloat(view, "scaleX", 0, 1), ObjectAnimator.ofFloat(view, "scaleY", 0, 1), ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(1000).start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The tappable index label appears only once the gift has finished arriving, so
                // startReceiveGift cannot run mid-animation.
                AppUtils.showView(indexMoveIndexlab);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Moves the hint icon by the given offset over one second. ReStartAnimationListener restarts
     * it at every end, so it loops until showPreviewImage cancels and clears it. Each call also
     * schedules message 9 after 6000 ms when mHandler exists. mHandler is set in onResume before
     * setInitView calls this method.
     */
    private void startAnimation(int xmove, int ymove) {
        animation = new TranslateAnimation(0, xmove, 0, ymove);
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setRepeatMode(TranslateAnimation.RESTART);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new ReStartAnimationListener());
        locationIndexImage.setAnimation(animation);
        animation.startNow();
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(9, 6000);
        }
    }


    @OnClick(R.id.camere2_move_show_close)
    void close(View view) {
        ActivityStackManager.getInstance().exitActivity(this);
    }


    /**
     * Forces the preview view to the full screen size so the captured frame and the sticker share
     * the screen's coordinate space; piexMate keeps the screen width.
     */
    private void initCamera() {
        piexMate = AppUtils.getScreenWidth(getBaseContext());
        ViewGroup.LayoutParams params = autoSurfaceView2.getLayoutParams();
        Point p = AppUtils.getScreenMetrics(getBaseContext());//获得屏幕的宽带和高度
        params.width = p.x;
        params.height = p.y;
        autoSurfaceView2.setLayoutParams(params);
    }

    /**
     * Receive mode skips the download here because successReveiveGift starts it after the gift has
     * been claimed.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mode != MODE_RECEIVE) {
            startLoadImage();
        }
    }

    /**
     * Downloads the sticker named by imagePath on a new thread and passes the decoded bitmap to
     * the UI thread as message 5. An empty imagePath does nothing. Network or decode failures are
     * only printed, and the sticker stays as it was.
     */
    private void startLoadImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(imagePath)) {
                    try {
                        URL url = new URL("http://img.gift-share.example/upload/" + imagePath);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        InputStream inputStream = conn.getInputStream();
                        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
                        byte[] buff = new byte[100];
                        int rc = 0;
                        // Copies the response in 100-byte chunks into memory until read returns no
                        // more data, then decodes it all at once.
                        while ((rc = inputStream.read(buff, 0, 100)) > 0) {
                            swapStream.write(buff, 0, rc);
                        }
                        byte[] in2b = swapStream.toByteArray();
                        swapStream.close();
                        inputStream.close();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(in2b, 0, in2b.length);
                        if (bitmap != null) {
                            // mHandler is null once the screen has paused, and then the bitmap is
                            // dropped. It is read once, as the UI thread may null it at any time.
                            CameraShowHandler handler = mHandler;
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = bitmap;
                                message.what = 5;
                                handler.sendMessage(message);
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Hides the index label and, only when a login token is stored, plays the opening animation
     * and asks the presenter to receive the gift identified by tranOn. With no token the tap only
     * hides the label.
     */
    @OnClick(R.id.camere2_move_show_imageview)
    void startReceive(View view) {
        AppUtils.notShowView(indexMoveIndexlab);
        String token = PreferenceUtil.getInstance(mContext).getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            startAnimation();
            if (mvpPresenter != null) {
                mvpPresenter.receiveGift(token, tranOn);
            }
        }
    }

    /**
     * Same steps as startReceive, reached by tapping the index label instead of the gift image.
     */
    @OnClick(R.id.index_move_indexlab)
    void startReceiveGift(View view) {
        AppUtils.notShowView(indexMoveIndexlab);
        String token = PreferenceUtil.getInstance(mContext).getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            startAnimation();
            if (mvpPresenter != null) {
                mvpPresenter.receiveGift(token, tranOn);
            }
        }
    }

    /**
     * Ends the direction hint by stopping sensor updates and cancelling and clearing the looping
     * animation. It then slides the gift image in from half a screen away on the hinted side. For
     * example, ORITATION_LEFT on a 1080-wide screen starts at translationX -540 and ends at 0.
     */
    public void showPreviewImage() {
        if (animation != null) {
            animation.cancel();
        }
        unregister();
        locationIndexImage.clearAnimation();
        AppUtils.showView(camera2MoveShowImageview);
        AppUtils.notShowView(locationIndexImage);
        switch (currentOritation) {
            case ORITATION_UPPER:
                startShowAnima(camera2MoveShowImageview, 0, 0, -screenHeight / 2, 0);
                break;
            case ORITATION_LEFT:
                startShowAnima(camera2MoveShowImageview, -screenWidth / 2, 0, 0, 0);
                break;
            case ORITATION_RIGHT:
                startShowAnima(camera2MoveShowImageview, screenWidth / 2, 0, 0, 0);
                break;
            case ORITATION_LEFTANDUP:
                startShowAnima(camera2MoveShowImageview, -screenWidth / 2, 0, -screenHeight / 2, 0);
                break;
            case ORITATION_RIGHTANDUP:
                startShowAnima(camera2MoveShowImageview, screenWidth / 2, 0, -screenHeight / 2, 0);
                break;
        }
    }


    /**
     * Dismisses the wait dialog from createDialog and drops it, so the next capture builds a fresh
     * one. It then opens ImageSaveActivity with the saved file path under the "path" extra.
     */
    public void startSveImage(String path) {
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        Intent intent = new Intent(this, ImageSaveActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);

    }

    /**
     * Swaps in the gift-opening frame animation and adds up its frame durations so that message 8
     * fires just as one full play ends. For example, ten frames of 100 ms schedule message 8 after
     * 1000 ms.
     */
    private void startAnimation() {
        camera2MoveShowImageview.setImageResource(R.drawable.open_gift_drawable);
        AnimationDrawable animationDrawable = (AnimationDrawable) camera2MoveShowImageview.getDrawable();
        int nDuration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); ++i) {
            int d = animationDrawable.getDuration(i); // Get Frame duration
            nDuration += d; // Add durations
        }
        mHandler.sendEmptyMessageDelayed(8, nDuration);
        animationDrawable.start();
    }

    /**
     * After a successful claim it swaps the receive panel for the share panel, centres the sticker
     * at half the screen size and only then starts the download that onAttachedToWindow skipped.
     */
    public void successReveiveGift() {
        AppUtils.notShowView(camera2ReceiveRel);
        AppUtils.showView(camera2ShareRel);
        PointF centerPointf = new PointF();
        centerPointf.x = screenWidth / 2;
        centerPointf.y = screenHeight / 2;
        autoGiftDrawlayou.setCenterPoint(centerPointf);
        startLoadImage();
    }

    /**
     * When this runs from onCreate, the background thread has not been started yet, so
     * mBackgroundHandler is null and the else branch builds the camera helper without a handler.
     */
    private void setCamera() {
        initCamera();
        if (mBackgroundHandler != null) {
            camera2Operate = new Camera2Interface(getBaseContext(), this, mBackgroundHandler, autoSurfaceView2);
            camera2Operate.setmHandler(mBackgroundHandler);
            camera2Operate.setmSurfaceTextureListener(this);
        } else {
            camera2Operate = new Camera2Interface(getBaseContext(), this, null, autoSurfaceView2);
        }
        autoSurfaceView2.setSurfaceTextureListener(this);
        autoSurfaceView2.setmFocusPositionTouchEvent(this);
        autoSurfaceView2.setmMyTextureViewTouchEvent(this);
        camera2Operate.setTakePictureListener(takePictureListener);
        // If the texture is already available, the camera opens now; otherwise
        // onSurfaceTextureAvailable opens it when the texture arrives.
        if (autoSurfaceView2.isAvailable()) {
            camera2Operate.openCamera(autoSurfaceView2.getWidth(), autoSurfaceView2.getHeight());
        } else {
            autoSurfaceView2.setSurfaceTextureListener(this);
        }
    }

    /**
     * Reuses one dialog: it is created on first use, and only re-shown later if it is hidden.
     * startSveImage nulls it so the next call creates a new one.
     */
    private void createDialog(String waitText) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog, waitText);
            waitDialog.show();
        } else {
            if (!waitDialog.isShowing()) {
                waitDialog.show();
            }
        }
    }


    /**
     * Receives the capture result from Camera2Interface. A null reader clears isRunning so the
     * share button works again; otherwise the wait dialog is shown and SaveImage runs on the
     * background thread.
     */
    private Camera2Interface.TakePictureResultCallBack takePictureListener = new Camera2Interface.TakePictureResultCallBack() {
        @Override
        public void takePicture(ImageReader imageReader) {
            LogUtil.log("takeSuccess_path");
            createDialog("正在处理");
            if (imageReader != null) {
                mBackgroundHandler.post(new SaveImage(imageReader));
            } else {
                isRunning = false;
            }
        }
    };


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The TextureView releases the texture; the camera was closed in onPause.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public boolean onAreaTouchEvent(MotionEvent event) {
        // Returning true claims every area touch on the preview.
        return true;
    }

    /**
     * Lifting a finger anywhere on the preview takes the sticker out of edit mode.
     */
    @Override
    public void getPosition(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                autoGiftDrawlayou.setEditable(false);
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.auto_gift_back)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(this);
    }

    /**
     * Sensors are registered again and a new background thread is started on every resume, because
     * onPause unregisters the sensors and stops the thread. Receive mode picks a new random hint
     * direction each time.
     */
    @Override
    protected void onResume() {
        registerSensorService();
        super.onResume();
        startBackgroundThread();
        if (mode == MODE_RECEIVE) {
            setInitView();
        }
    }

    /**
     * Looks up the two default sensors once; registerSensorService and unregister reuse them on
     * every resume and pause.
     */
    private void initSensorService() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

    }

    private void registerSensorService() {
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mMagneticField, SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * Removes this listener from all sensors at once; it is called from onPause and when the gift
     * preview appears.
     */
    private void unregister() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    /**
     * Closes the camera and stops the background thread before leaving, the same teardown that
     * onPause does.
     */
    private void saveData() {
        if (camera2Operate != null) {
            camera2Operate.closeCamera();
        }
        stopBackgroundThread();
        ActivityStackManager.getInstance().exitActivity(this);
    }


    /**
     * Set by startPicture and cleared by the capture callback or SaveImage, so extra clicks on
     * share are ignored while a capture is in progress.
     */
    private boolean isRunning = false;

    /**
     * isRunning is set only after takePicture returns; if it throws, the flag stays false and
     * another tap can retry.
     */
    @OnClick(R.id.auto_gift_share)
    void startPicture(View view) {
        if (!isRunning) {
            try {
                autoGiftDrawlayou.setEditable(false);
                camera2Operate.takePicture();
                isRunning = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onPause and onStop closed the camera. A texture that outlived the stop sends no new
        // onSurfaceTextureAvailable, so the camera is opened on it here.
        if (camera2Operate != null && autoSurfaceView2.isAvailable()) {
            onSurfaceTextureAvailable(autoSurfaceView2.getSurfaceTexture(), autoSurfaceView2.getWidth(), autoSurfaceView2.getHeight());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes the camera again on stop; onRestart reopens it on a texture that survived the stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (camera2Operate != null) {
            camera2Operate.closeCamera();
        }
    }


    /**
     * Returns the smallest entry; for example {30, 10, 20} gives 10. An empty array throws at
     * widths[0].
     */
    private float getLeft(float[] widths) {
        float min = widths[0];
        for (int i = 0; i < widths.length; i++) {
            if (min >= widths[i]) {
                min = widths[i];
            }
        }
        return min;
    }

    /**
     * Same minimum search as getLeft, applied to the values passed in.
     */
    private float getTop(float[] widths) {
        float min = widths[0];
        for (int i = 0; i < widths.length; i++) {
            if (min >= widths[i]) {
                min = widths[i];
            }
        }
        return min;
    }

    @OnClick(R.id.auto_gift_changecamer)
    void startChangePreview(View view) {
        if (camera2Operate != null) {
            camera2Operate.switchCamera();
        }

    }

    /**
     * When no runtime request is needed, the camera is set up at once. Otherwise the helper
     * returns whether the permissions are already held, and if not, setup waits for
     * onRequestPermissionsResult.
     */
    private void requsetPremission() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(this);
        }
        isNeed = newPremissionUtils.hasNeedReqset();
        if (isNeed) {
            hasCamera = newPremissionUtils.requestSDCardCameraPremission(9, 1, 3);
            if (hasCamera) {
                setCamera();
            }
        } else {
            setCamera();
        }

    }

    /**
     * The camera is closed before stopBackgroundThread quits the thread it may be using, and both
     * happen before super.onPause.
     */
    @Override
    protected void onPause() {
        unregister();
        if (camera2Operate != null) {
            camera2Operate.closeCamera();
        }
        stopBackgroundThread();
        super.onPause();
    }

    /**
     * A new main-looper CameraShowHandler is created together with the thread, so messages sent
     * after a resume reach the current activity state.
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        mHandler = new CameraShowHandler(getMainLooper(), this, this);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void stopBackgroundThread() {
        if (mHandler != null) {
            // Dropping the pending messages and nulling mHandler means that background senders,
            // which copy mHandler first, discard their results while the screen is paused.
            mHandler.removeMessages(1);
            mHandler.removeMessages(4);
            mHandler.removeMessages(5);
            mHandler.removeMessages(8);
            mHandler.removeMessages(9);
            mHandler = null;

        }
        if (mBackgroundThread != null) {
            // quitSafely lets tasks already queued, such as SaveImage, finish, and join waits for
            // them. If the join is interrupted, the fields keep their old values.
            mBackgroundThread.quitSafely();
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                mBackgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        LogUtil.log("width==", width + "");
        LogUtil.log("height==", height + "");
        if (camera2Operate != null) {
            // Preview sizes are capped: any width of 720 or more becomes 720x1280, so 1080x1920
            // opens at 720x1280, while 480x800 passes through unchanged.
            if (width >= 720) {
                width = 720;
                height = 1280;
            }
            camera2Operate.openCamera(width, height);
        }

    }

    @OnClick(R.id.auto_gift_drawlayou)
    void startClick(View view) {
        // Each tap on the sticker toggles its edit mode.
        if (autoGiftDrawlayou.isEditable()) {
            autoGiftDrawlayou.setEditable(false);
        } else {
            autoGiftDrawlayou.setEditable(true);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        LogUtil.log("width==", width + "");
        LogUtil.log("height==", height + "");

        if (camera2Operate != null) {
            // Same 720x1280 cap as onSurfaceTextureAvailable, applied to the transform instead of
            // opening the camera.
            if (width >= 720) {
                width = 720;
                height = 1280;
            }
            camera2Operate.configureTransform(width, height);
        }
    }

    boolean isNeed = false;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values aliases the event's own array, and getOrientation later overwrites it. The
        // readings are cloned first, so the stored copies keep the raw sensor data.
        float[] values = event.values;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                mAccelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                mMagneticFieldValues = event.values.clone();
                break;
        }

        //计算旋转矩阵。
        SensorManager.getRotationMatrix(mMatrix, null, mAccelerometerValues, mMagneticFieldValues);

        // Writes azimuth, pitch and roll in radians into values, using the rotation matrix built
        // from the latest reading of each sensor.
        SensorManager.getOrientation(mMatrix, values);
        // 获取与正北方面的夹角（弧度）
        float azimuth = values[0];
        //俯仰角
        float pitchAngle = values[1];
        //翻滚角，这里取反
        float rollAngle = -values[2];
        //传递角度

        onAngleChanged(rollAngle, pitchAngle, azimuth);
        calculateOrientation(values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void calculateOrientation(float[] values) {
    }


    private String tranOn = "";

    private PointF centerF;
    private PointF newCenterF;

    /**
     * Passed in through the "mode" extra; initView, onAttachedToWindow and onResume branch on it.
     */
    public static final int MODE_PREVIEW = 1;
    public static final int MODE_SHARE = 2;
    public static final int MODE_RECEIVE = 3;
    private int mode;

    private Sensor mAccelerometer, mMagneticField;
    private SensorManager mSensorManager;
    TranslateAnimation animation;
    private float screenWidth;
    private float screenHeight;
    //方向，上，左，右，左上，右上
    public static final int ORITATION_UPPER = 1;
    public static final int ORITATION_LEFT = 2;
    public static final int ORITATION_RIGHT = 3;
    public static final int ORITATION_LEFTANDUP = 4;
    public static final int ORITATION_RIGHTANDUP = 5;

    /**
     * Defaults to 1, so showPreviewImage slides in from above if setInitView never ran.
     */
    private int currentOritation = 1;

    /**
     * 后台线程
     */
    private HandlerThread mBackgroundThread;
    /**
     * 子线程Handler
     */
    private Handler mBackgroundHandler;

    private int piexMate;
    /**
     * Main-thread handler that is null between onPause and the next onResume; background code
     * reads it once into a local variable before sending.
     */
    private CameraShowHandler mHandler;


    @BindView(R.id.location_index_image)
    ImageView locationIndexImage;
    @BindView(R.id.camere2_move_show_close)
    TextView locationMoveShowClose;
    @BindView(R.id.index_move_indexlab)
    TextView indexMoveIndexlab;
    @BindView(R.id.camera2_share_rel)
    RelativeLayout camera2ShareRel;
    @BindView(R.id.camera2_receive_rel)
    RelativeLayout camera2ReceiveRel;
    @BindView(R.id.camere2_move_show_imageview)
    ImageView camera2MoveShowImageview;

    private WaitDialog waitDialog;

    private float[] accelerometerValues = new float[3];
    private float[] magneticFieldValues = new float[3];
    private float mCurrentDegree = 0.0f;// 当前度数
    private float[] mAccelerometerValues = new float[3];
    private float[] mMagneticFieldValues = new float[3];
    private float[] mValues = new float[3];
    /**
     * Nine entries hold the 3x3 rotation matrix that getRotationMatrix fills and getOrientation
     * reads.
     */
    private float[] mMatrix = new float[9];

    @Override
    public void successLoad(OrdinalTextEntity resultBean) {
        // Records whether the claim succeeded. A failure toast appears only when the result
        // carries a non-empty message.
        if (resultBean.isStatus()) {
            new HiFoToast(mContext, "礼物接收成功");
            receiveSuccess = true;

        } else {
            receiveSuccess = false;
            if (!TextUtils.isEmpty(resultBean.getMessage())) {
                new HiFoToast(mContext, resultBean.getMessage());
            }
        }

    }

    @Override
    public void fail(String e) {

    }

    @Override
    public void loading(String msg) {

    }

    @Override
    public void hide() {

    }

    @Override
    protected CameraMovePresenter createPresenter() {
        return new CameraMovePresenter(this);
    }

    private int currentState = MODE_RECEIVE;
    private boolean receiveSuccess = false;

    private void onAngleChanged(float rollAngle, float pitchAngle, float azimuth) {
    }

    // maps the tilt angles to a point around the screen centre
    private PointF convertCoordinate(double rollAngle, double pitchAngle, double radius) {

        // Scales each angle so that 90 degrees (pi/2) reaches radius; after the two negations the
        // result is centre plus the scaled angle. For example, roll pi/4, radius 200 and centre x
        // 540 give x = 640.
        double x = rollAngle * (radius / Math.toRadians(90));
        double y = pitchAngle * (radius / Math.toRadians(90));

        x = -1 * x;
        y = -1 * y;

        x = centerF.x - x;
        y = centerF.y - y;

        return new PointF((float) x, (float) y);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown = true;
        switch (keyCode) {
            // Back closes the camera, stops the thread and exits, and returning true consumes the
            // key so the default back handling does not also run.
            case KeyEvent.KEYCODE_BACK:
                saveData();
                break;
            default:
                onKeyDown = super.onKeyDown(keyCode, event);
                break;
        }
        return onKeyDown;
    }

    /**
     * Runs on the background thread. It decodes the captured frame, resizes it to the screen size
     * and draws the sticker's drawing cache over it at the sticker's centre point. It writes the
     * result to a time-named file under FileOpt.initPath, then sends that path as message 4.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private class SaveImage implements Runnable {
        private ImageReader imageReader;

        public SaveImage(ImageReader imageReader) {
            this.imageReader = imageReader;
        }

        @Override
        public void run() {
            String path = FileOpt.initPath();
            String imagePath = path + "/" + TimeEx.getStringTime14() + ".jpg";
            Image image = imageReader.acquireNextImage();
            // Takes the bytes of the first plane whole and lets BitmapFactory decode them as one
            // encoded image.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];//将buffer内的数据取出到字节数组中
            buffer.get(bytes);
            Bitmap bitmapCamera = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap sizeImage = BitmapUtil.resizeBitmap(bitmapCamera, AppUtils.getScreenWidth(getApplicationContext()), AppUtils.getScreenHeight(getApplicationContext()));
            if (autoGiftDrawlayou != null) {
                autoGiftDrawlayou.setDrawingCacheEnabled(true);
                Bitmap imageBitmap = autoGiftDrawlayou.getDrawingCache();
                // Compositing and writing happen only when the sticker view exists and its drawing
                // cache is non-empty; otherwise the path is still sent, but nothing is written to
                // it here.
                if (imageBitmap != null && imageBitmap.getByteCount() > 0) {
                    Bitmap resultBitmap = Bitmap.createBitmap(sizeImage.getWidth(), sizeImage.getHeight(), sizeImage.getConfig());
                    Canvas canvas = new Canvas(resultBitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setFilterBitmap(true);
                    canvas.drawBitmap(sizeImage, new Matrix(), paint);
                    PointF point = autoGiftDrawlayou.getCenterPoint();
                    // The cache is centred on the sticker's centre point; for example, centre
                    // (540, 960) with a 300x200 sticker draws its top-left corner at (390, 860).
                    canvas.drawBitmap(imageBitmap, point.x - imageBitmap.getWidth() / 2, point.y - imageBitmap.getHeight() / 2, paint);
                    autoGiftDrawlayou.setDrawingCacheEnabled(false);
                    FileOutputStream output = null;
                    try {

                        output = new FileOutputStream(imagePath);
                        // PNG is lossless, so the quality value of 90 has no effect on the output.
                        resultBitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
                        LogUtil.log("新创建的图片位置", imagePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block releases the image back to the reader, closes the
                        // stream and recycles all three bitmaps even when writing fails.
                        image.close();
                        if (null != output) {
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!sizeImage.isRecycled()) {
                            sizeImage.recycle();
                        }
                        if (!resultBitmap.isRecycled()) {
                            resultBitmap.recycle();
                        }
                        if (!imageBitmap.isRecycled()) {
                            imageBitmap.recycle();
                        }
                        isRunning = false;
                    }
                }
            }

            // Clears the capture flag for every path through run, and posts through a local copy
            // of mHandler so nothing is sent after a pause.
            isRunning = false;
            Message messge = new Message();
            messge.what = 4;
            messge.obj = imagePath;
            CameraShowHandler handler = mHandler;
            if (handler != null) {
                handler.sendMessage(messge);
            }
            //此处切勿关闭子线程
        }
    }

    /**
     * Makes the hint animation loop: each end resets and restarts it, with a fresh listener, until
     * showPreviewImage cancels it.
     */
    private class ReStartAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animation.reset();
            animation.setAnimationListener(new ReStartAnimationListener());
            animation.start();
        }


    }
}
