/*
 * Shows a full-screen camera preview with a gift icon that drifts across the screen as the device
 * tilts; tapping the icon claims the gift through the presenter. onCreate binds views, reads the
 * screen size and the tranOn extra, and looks up the accelerometer and magnetometer. It then sizes
 * the preview, builds a Camera2Interface in setCamera and asks for camera permission, which calls
 * setCamera again once granted. Sensor readings flow through onSensorChanged to onAngleChanged and
 * convertCoordinate, which place the icon relative to the screen centre. onResume registers the
 * sensors; onPause unregisters them, closes the camera and stops the background thread;
 * successLoad closes the activity with result 2 when the claim succeeds.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.LogUtil;
import com.calretec.lw16.liwang.framework_basicutils.NewPremissionUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.camera.camerview.Camera2Interface;
import com.calretec.lw16.liwang.framework_uikite.camera.camerview.Camera2SurfaceText;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.liwang_business.camera_gift_mvp.CameraMoveImpl;
import com.calretec.lw16.liwang.liwang_business.camera_gift_mvp.CameraMovePresenter;

/**
 * Implements the presenter's view callbacks, the sensor listener, the texture-view lifecycle
 * listener and two touch callbacks of Camera2SurfaceText; both touch callbacks do nothing, and
 * onAreaTouchEvent reports every event as unhandled.
 */
public class Camera2MoveGiftActivity extends MvpActivity<CameraMovePresenter> implements CameraMoveImpl, SensorEventListener, TextureView.SurfaceTextureListener, Camera2SurfaceText.FocusPositionTouchEvent, Camera2SurfaceText.MyTextureViewTouchEvent {

    private HandlerThread mBackgroundThread;
    private CameraMoveHandler mHandler;
    private Handler mBackgroundHandler;
    private float[] accelerometerValues = new float[3];
    private float[] magneticFieldValues = new float[3];
    private float mCurrentDegree = 0f;
    private SensorManager mSensorManager;
    /**
     * Screen size in pixels, read once in onCreate; it gives centerF and the bounds outside which
     * the gift icon is hidden.
     */
    private float screenWidth;
    private float screenHeight;
    private Sensor mAccelerometer;
    private Sensor mMagneticField;
    private int piexMate;
    private NewPremissionUtils newPremissionUtils;
    private boolean hasCamera;
    /**
     * Latest accelerometer and magnetometer readings, each replaced by a copy of the event's
     * array; both start as zeros until that sensor sends its first event.
     */
    private float[] mAccelerometerValues = new float[3];
    private float[] mMagneticFieldValues = new float[3];
    private float[] mValues = new float[3];
    /**
     * 3x3 rotation matrix stored as nine floats, rebuilt by getRotationMatrix on every sensor
     * event.
     */
    private float[] mMatrix = new float[9];
    @BindView(R.id.camere2_move_show_imageview)
    ImageView camere2MoveShowImageview;
    @BindView(R.id.camera2_move_surfaceView2)
    Camera2SurfaceText camera2MoveSurfaceView2;
    /**
     * Sent with the claim request in startReceive; stays empty when the launching intent carries
     * no tranOn extra.
     */
    private String tranOn = "";
    /**
     * Screen centre, the point the gift icon sits on when roll and pitch are both zero.
     */
    private PointF centerF;
    /**
     * Replaced with a new instance on each setCamera call; null until the first one.
     */
    private Camera2Interface camera2Operate;
    private PointF newCenterF;
    /**
     * Whether NewPremissionUtils reports that a runtime permission request is needed; set in
     * requsetPremission.
     */
    boolean isNeed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera2_move_activity_view);
        // Views must be bound before initCamera and setCamera, which read
        // camera2MoveSurfaceView2's layout params and availability.
        ButterKnife.bind(this);
        screenWidth = AppUtils.getScreenWidth(mContext);
        screenHeight = AppUtils.getScreenHeight(mContext);
        // Example: a 1080x1920 screen gives the centre (540, 960).
        centerF = new PointF(screenWidth / 2f, screenHeight / 2f);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (getIntent() != null && getIntent().hasExtra("tranOn")) {
            tranOn = getIntent().getStringExtra("tranOn");
        }
        // Sensors are only looked up here and are registered in onResume. setCamera runs once here
        // and again from requsetPremission when the permission is already held or no request is
        // needed.
        initService();
        initCamera();
        setCamera();
        requsetPremission();
    }

    /**
     * Sizes the preview, then wraps the texture view in a Camera2Interface. Only when
     * mBackgroundHandler exists does the interface also get that handler and this activity as its
     * texture listener. mBackgroundHandler is set only by startBackgroundThread and cleared by
     * stopBackgroundThread.
     */
    private void setCamera() {
        initCamera();
        if (mBackgroundHandler != null) {
            camera2Operate = new Camera2Interface(getBaseContext(), this, mBackgroundHandler, camera2MoveSurfaceView2);
            camera2Operate.setmHandler(mBackgroundHandler);
            camera2Operate.setmSurfaceTextureListener(this);
        } else {
            camera2Operate = new Camera2Interface(getBaseContext(), this, null, camera2MoveSurfaceView2);
        }
        camera2MoveSurfaceView2.setSurfaceTextureListener(this);
        //如果SurfaceTexture可用则直接初始化相机,如果不可用则在Texture状态监听中进行
        if (camera2MoveSurfaceView2.isAvailable()) {
            // The texture is already live, so no onSurfaceTextureAvailable will come; the camera
            // opens now at the view's current size, without the 720x1280 cap that the callback
            // applies.
            camera2Operate.openCamera(camera2MoveSurfaceView2.getWidth(), camera2MoveSurfaceView2.getHeight());
        } else {
            camera2MoveSurfaceView2.setSurfaceTextureListener(this);
        }
    }

    private void initCamera() {
        piexMate = AppUtils.getScreenWidth(getBaseContext());
        ViewGroup.LayoutParams params = camera2MoveSurfaceView2.getLayoutParams();
        Point p = AppUtils.getScreenMetrics(getBaseContext());

        // Stretches the preview view to the width and height returned by getScreenMetrics.
        params.width = p.x;
        params.height = p.y;
        camera2MoveSurfaceView2.setLayoutParams(params);
    }

    private void requsetPremission() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(this);
        }
        // When a request is needed, requestCamerPermissions(1) returns whether the camera is
        // already granted. Otherwise the answer arrives later in onRequestPermissionsResult with
        // request code 1, which calls setCamera on a grant.
        isNeed = newPremissionUtils.hasNeedReqset();
        if (isNeed) {
            hasCamera = newPremissionUtils.requestCamerPermissions(1);
            if (hasCamera) {
                setCamera();
            }
        } else {
            setCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        operatePremission(requestCode, grantResults);
    }

    /**
     * Only grantResults[0] is checked; an empty result (an interrupted request) counts as a denial.
     * A denial for codes 1, 3 or 9 shows a toast and closes the activity. Code 3 marks hasCamera
     * but does not set up the camera.
     */
    private void operatePremission(int requestCode, int[] grantResults) {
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
            }
        } else if (requestCode == 9) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new HiFoToast(this, "请手动授权文件读写和拍照，否则不能拍照");
                ActivityStackManager.getInstance().exitActivity(this);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onPause closed the camera. A texture that outlived the stop sends no new
        // onSurfaceTextureAvailable, so the camera is opened on it here.
        if (camera2Operate != null && camera2MoveSurfaceView2.isAvailable()) {
            onSurfaceTextureAvailable(camera2MoveSurfaceView2.getSurfaceTexture(), camera2MoveSurfaceView2.getWidth(), camera2MoveSurfaceView2.getHeight());
        }
    }

    private void initService() {
        initSensorService();
    }

    private void initSensorService() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }


    /**
     * Called from onResume and undone by unregister in onPause, so sensor updates arrive only
     * while the activity is resumed; onSensorChanged tells the two sensors apart by type.
     */
    private void registerSensorService() {
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mMagneticField, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unregister() {
        if (mSensorManager != null) {
            // The single-argument form unregisters this listener from every sensor at once.
            mSensorManager.unregisterListener(this);
        }
    }

    /**
     * The drawable set here must be an AnimationDrawable, or the cast throws ClassCastException.
     * durationTime adds up all frame durations; for example, 10 frames of 100 ms give 1000 ms.
     */
    private void startAnimation() {
        camere2MoveShowImageview.setImageResource(R.drawable.open_gift_drawable);
        AnimationDrawable animationDrawable = (AnimationDrawable) camere2MoveShowImageview.getDrawable();
        int durationTime = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            durationTime += animationDrawable.getDuration(i);
        }
        animationDrawable.start();
    }

    private void calculateOrientation(float[] values) {
        // Converts the azimuth in the array to degrees in place, e.g. π/2 becomes 90; pitch and
        // roll stay in radians.
        values[0] = (float) Math.toDegrees(values[0]);

    }

    @Override
    protected void onResume() {
        // Sensors are registered before super.onResume, mirroring onPause, where unregister runs
        // before super.onPause.
        registerSensorService();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Teardown order: stop sensor updates so the icon stops moving, close the camera, then
        // stop the thread whose handler setCamera may have given to the camera.
        unregister();
        if (camera2Operate != null) {
            camera2Operate.closeCamera();
        }
        stopBackgroundThread();
        super.onPause();
    }

    /**
     * 启动新的线程
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        mHandler = new CameraMoveHandler(getMainLooper(), this, this);
    }


    /**
     * 结束线程
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void stopBackgroundThread() {
        if (mHandler != null) {
            // Only message codes 1 and 4 are removed before the handler reference is dropped.
            mHandler.removeMessages(1);
            mHandler.removeMessages(4);
            mHandler = null;
        }
        if (mBackgroundThread != null) {
            // quitSafely lets messages that are already due run before the looper stops, and join
            // waits for the thread to end; if the wait is interrupted, the thread and handler
            // fields stay set.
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
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int surfaceWidth, int surfaceHeight) {
        LogUtil.log("width==", surfaceWidth + "");
        LogUtil.log("height==", surfaceHeight + "");
        // A null camera2Operate means setCamera has not run yet, and the callback then does
        // nothing.
        if (camera2Operate != null) {
            int width, height;
            // Surfaces 720 px wide or more open at a fixed 720x1280; narrower ones use their own
            // size. Example: 1080x2160 opens at 720x1280, while 600x960 opens at 600x960.
            if (surfaceWidth >= 720) {
                width = 720;
                height = 1280;
            } else {
                width = surfaceWidth;
                height = surfaceHeight;
            }
            camera2Operate.openCamera(width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int surfaceWidth, int surfaceHeight) {
        LogUtil.log("width==", surfaceWidth + "");
        LogUtil.log("height==", surfaceHeight + "");
        if (camera2Operate != null) {
            int width, height;
            // Same cap as in onSurfaceTextureAvailable, but here the size only updates the preview
            // transform; the camera stays open.
            if (surfaceWidth >= 720) {
                width = 720;
                height = 1280;
            } else {
                width = surfaceWidth;
                height = surfaceHeight;
            }
            camera2Operate.configureTransform(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture; the camera was closed in
        // onPause.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public boolean onAreaTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void getPosition(MotionEvent point) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float values[] = event.values;
        // Each event updates only the stored reading of its own sensor, and the orientation is
        // recomputed from the latest pair.
        int sensorType = event.sensor.getType();
        switch (sensorType) {

            case Sensor.TYPE_ACCELEROMETER:
                mAccelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                mMagneticFieldValues = event.values.clone();
                break;
        }
        SensorManager.getRotationMatrix(mMatrix, null, mAccelerometerValues, mMagneticFieldValues);
        // getOrientation writes azimuth, pitch and roll in radians into the event's own values
        // array, overwriting the raw reading that was just copied.
        SensorManager.getOrientation(mMatrix, values);
        // 经过SersorManager.getOrientation(R, values);得到的values值为弧度
        float azimuth = values[0]; //绕着Z轴的旋转角度
        float pitchAngle = values[1]; //绕着X轴的旋转角度
        float rollAngle = -values[2];   //绕着Y轴的旋转角度

        // Only roll and pitch move the icon; azimuth is passed in, but onAngleChanged does not use
        // it.
        onAngleChanged(rollAngle, pitchAngle, azimuth);
        calculateOrientation(values);
    }

    @OnClick({R.id.camere2_move_show_imageview})
    void startReceive(View view) {
        // Without a saved token nothing happens: no animation and no request.
        String token = PreferenceUtil.getInstance(mContext).getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            // The opening animation starts before the request is sent, so it plays even if the
            // claim later fails.
            startAnimation();
            if (mvpPresenter != null) {
                mvpPresenter.receiveGift(token, tranOn);
            }
        }
    }

    /**
     * 根据方向传感器变化刷新图标
     */
    private void onAngleChanged(float rollAngle, float pitchAngle, float azimuth) {

        // Half the screen height is the pixel offset for a 90° tilt, and it is used for both axes.
        newCenterF = convertCoordinate(rollAngle, pitchAngle, screenHeight / 2);

        if (newCenterF != null) {
            //判断是否超出边界
            if (newCenterF.x > screenWidth || newCenterF.x < 0 || newCenterF.y > screenHeight || newCenterF.y < 0) {
                // Example on a 1080x1920 screen: 960 px per π/2 is about 611 px/rad, so a roll
                // above about 0.88 rad puts x past 1080 and hides the icon.
                AppUtils.notShowView(camere2MoveShowImageview);
            } else {
                AppUtils.showView(camere2MoveShowImageview);
            }
            //把图标移动到新的中心点
            if (camere2MoveShowImageview.getVisibility() == View.VISIBLE) {
                // Sets the icon's bounds directly, centred on newCenterF, using integer halves of
                // its current width and height; a hidden icon keeps its last position.
                camere2MoveShowImageview.layout((int) (newCenterF.x - camere2MoveShowImageview.getWidth() / 2), (int) (newCenterF.y - camere2MoveShowImageview.getHeight() / 2),
                        (int) (newCenterF.x + camere2MoveShowImageview.getWidth() / 2), (int) (newCenterF.y + camere2MoveShowImageview.getHeight() / 2));
            }
        }
    }

    /**
     * Maps radians to pixels linearly at bounds / (π/2) pixels per radian; the two negations
     * cancel, so the result is centerF + angle × scale. Example: bounds 960 gives about 611.2
     * px/rad, and roll 0.5 with pitch −0.2 on centre (540, 960) gives about (845.6, 837.8).
     */
    private PointF convertCoordinate(double rollAngle, double pitchAngle, double bounds) {
        //90°对应的屏幕边界值
        double coordinateXY = 90D;
        //每个弧度对应的边界像素
        double boundsPerAngleRadian = bounds / Math.toRadians(coordinateXY);
        //将偏移量换算成对应的像素值
        double rollDelta = boundsPerAngleRadian * rollAngle;
        double pithDelta = boundsPerAngleRadian * pitchAngle;

        //加上屏幕中心点坐标
        double x = -rollDelta;
        double y = -pithDelta;
        double centerX = centerF.x - x;
        double centerY = centerF.y - y;
        return new PointF((float) centerX, (float) centerY);
    }

    @Override
    protected CameraMovePresenter createPresenter() {
        return new CameraMovePresenter(this);
    }

    @Override
    public void loading(String msg) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void successLoad(OrdinalTextEntity entity) {
        // On success the activity exits with result code 2 for its caller; otherwise it stays open
        // and shows the server message when there is one.
        if (entity.isStatus()) {
            new HiFoToast(mContext, "礼物接收成功");
            setResult(2);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        } else {
            if (!TextUtils.isEmpty(entity.getMessage())) {
                new HiFoToast(mContext, entity.getMessage());
            }
        }
    }

    @Override
    public void fail(String result) {

    }


}
