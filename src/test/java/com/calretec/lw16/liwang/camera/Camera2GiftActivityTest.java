package com.calretec.lw16.liwang.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.StandInCalls.Account;
import com.calretec.lw16.liwang.framework_ui.activity.Camera2GiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.Camera2MoveGiftActivity;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SingleTouchView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gift over the camera: preview (mode 1), claim (mode 3) and tilt-to-find. */
@RunWith(RobolectricTestRunner.class)
public class Camera2GiftActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startStandIn();
        // Permissions are granted up front so the screens launch without asking; the permission
        // test below denies two of them again to reach the request path.
        Accounts.grantCameraAndStorage();
    }

    /**
     * Builds the intent every Camera2GiftActivity test uses: mode picks the panel (MODE_PREVIEW
     * shows the share panel and MODE_RECEIVE the receive panel, as the tests assert), and filePath
     * names the gift picture.
     */
    private static Intent camera(int mode) {
        return new Intent(RuntimeEnvironment.getApplication(), Camera2GiftActivity.class)
                .putExtra("mode", mode).putExtra("filePath", "gift_rose.png");
    }

    /**
     * Used as a waitFor condition; the check is on measured width only, so a sticker measured at
     * 119 px still counts as absent.
     */
    private static boolean hasSticker(Activity a) {
        return a.findViewById(R.id.auto_gift_drawlayou).getMeasuredWidth() >= 120;
    }

    @Test
    public void previewShowsTheGiftAsAMovableStickerAndGoesBack() throws Exception {
        // In preview mode the share panel must be visible and the share button gone from the
        // start.
        final Activity a = AppHost.launch(camera(Camera2GiftActivity.MODE_PREVIEW));
        assertEquals(View.VISIBLE, a.findViewById(R.id.camera2_share_rel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.auto_gift_share).getVisibility());
        AppHost.waitFor(() -> hasSticker(a));

        SingleTouchView sticker = a.findViewById(R.id.auto_gift_drawlayou);
        AppHost.click(sticker);
        assertTrue(sticker.isEditable());
        // The camera switch is clicked with no camera registered on the shadow CameraManager,
        // since this test does not call addBackCamera.
        AppHost.click(a.findViewById(R.id.auto_gift_changecamer));
        // Back must finish the screen; isFinishing is read right after the click without idling.
        AppHost.click(a.findViewById(R.id.auto_gift_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void claimOpensTheGiftAndMovesItOnTheStandIn() throws Exception {
        // A fresh phone is signed in as the receiver and a separate new sender sends it 100 fen,
        // so the receiver's balance after the claim can be compared with the exact amount sent.
        String phone = StandInCalls.newPhone();
        Account account = StandInCalls.signIn(phone);
        String tranOn = Accounts.sendRose(phone, 100);
        final Activity a = AppHost.launch(camera(Camera2GiftActivity.MODE_RECEIVE).putExtra("tranOn", tranOn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.camera2_receive_rel).getVisibility());
        View box = a.findViewById(R.id.camere2_move_show_imageview);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));   // the search, then the box flies in
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.index_move_indexlab).getVisibility());

        AppHost.click(box);
        AppHost.waitFor(() -> "礼物接收成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // the open-gift frames, then the photo panel
        assertEquals(View.VISIBLE, a.findViewById(R.id.camera2_share_rel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.camera2_receive_rel).getVisibility());
        AppHost.waitFor(() -> hasSticker(a));

        // The first received record must carry the TransmitNO the sender got back, and the
        // receiver's balance must now equal the 100 fen sent.
        JsonObject got = StandInCalls.call("api/Transactions/GetReceivedGift?Phone=" + phone, null)
                .getAsJsonObject("Result").getAsJsonArray("Records").get(0).getAsJsonObject();
        assertEquals(tranOn, got.get("TransmitNO").getAsString());
        assertEquals(100, StandInCalls.call("api/Users/GetUserDetail?UserId=" + account.userId, null)
                .getAsJsonObject("Result").get("Balance").getAsInt());

        AppHost.click(box);   // a second claim: the server's message
        AppHost.waitFor(() -> "礼物已经领取过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A preview texture that counts the camera previews started on it. */
    private static class Preview extends SurfaceTexture {
        /**
         * Incremented once per setDefaultBufferSize call; the tests read it as previews started on
         * this texture, so it is 1 after the first start and 2 after a resume.
         */
        int previews;

        Preview() {
            // The texture name 0 only satisfies the SurfaceTexture constructor; these tests never
            // read it.
            super(0);
        }

        @Override
        public void setDefaultBufferSize(int width, int height) {
            previews++;
            super.setDefaultBufferSize(width, height);
        }
    }

    /** Robolectric's camera device posts to the handler given; the device's own falls back to the caller's looper. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    public static class CallerLooperCamera extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler)
                throws CameraAccessException {
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /**
     * Registers one back-facing camera with id "0" on the shadow CameraManager, giving the camera
     * tests a camera to open.
     */
    private static void addBackCamera() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
    }

    /** The preview's texture arrives, as the window's first frame brings it. */
    private static Preview showPreview(TextureView view) {
        // The listener is called by hand with the view's current size, and the main looper is
        // idled so the camera open and session callbacks run before the count is read.
        Preview texture = new Preview();
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        shadowOf(getMainLooper()).idle();
        return texture;
    }

    @Test
    @Config(shadows = CallerLooperCamera.class)
    public void grantingCameraAndStorageAtFirstLaunchStartsThePreview() throws Exception {
        addBackCamera();
        // Two of the three granted permissions are denied again so that launch must request them;
        // the request code 9 asserted here is then passed back to onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<Camera2GiftActivity> screen = Robolectric.buildActivity(Camera2GiftActivity.class, camera(Camera2GiftActivity.MODE_PREVIEW)).setup();
        assertEquals(9, shadowOf(screen.get()).getLastRequestedPermission().requestCode);
        // The texture is set without calling the view's listener, so the single preview counted at
        // the end must come from the permission result followed by resume.
        Preview texture = new Preview();
        ((TextureView) screen.get().findViewById(R.id.auto_surfaceView2)).setSurfaceTexture(texture);

        screen.pause();                                       // the permission dialog
        Accounts.grantCameraAndStorage();
        // The result arrives while the screen is paused, as it would after the dialog; resume and
        // an idle must then start the preview exactly once.
        screen.get().onRequestPermissionsResult(9, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        screen.resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, texture.previews);
    }

    @Test
    @Config(shadows = CallerLooperCamera.class)
    public void bothCameraScreensShowThePreviewAgainAfterTheUserComesBack() throws Exception {
        addBackCamera();
        ActivityController<Camera2GiftActivity> gift = Robolectric.buildActivity(Camera2GiftActivity.class, camera(Camera2GiftActivity.MODE_PREVIEW)).setup();
        // The first start counts 1; leaving and returning with the same texture must start a
        // second preview, giving 2.
        Preview texture = showPreview(gift.get().findViewById(R.id.auto_surfaceView2));
        assertEquals(1, texture.previews);
        gift.pause().stop().restart().resume();               // away and back; the texture stays
        shadowOf(getMainLooper()).idle();
        assertEquals(2, texture.previews);

        // The find screen needs a tranOn extra; "t1" is never claimed, and only the preview
        // restart is checked.
        ActivityController<Camera2MoveGiftActivity> find = Robolectric.buildActivity(Camera2MoveGiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Camera2MoveGiftActivity.class).putExtra("tranOn", "t1")).setup();
        texture = showPreview(find.get().findViewById(R.id.camera2_move_surfaceView2));
        assertEquals(1, texture.previews);
        find.pause().stop().restart().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, texture.previews);
    }

    /**
     * Sends one event carrying the given values, stamped with the current nano time, to the
     * listeners registered on the shadow SensorManager.
     */
    private static void tilt(SensorManager sensors, Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void tiltToFindClaimsByIntentAndReturnsTwo() throws Exception {
        String phone = StandInCalls.newPhone();
        StandInCalls.signIn(phone);
        String tranOn = Accounts.sendRose(phone, 50);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are created and added before launch so they exist when the screen registers
        // its listeners.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(compass);
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), Camera2MoveGiftActivity.class)
                .putExtra("tranOn", tranOn));
        View icon = a.findViewById(R.id.camere2_move_show_imageview);

        // One magnetic reading is sent; the two accelerometer readings then differ only in which
        // axis carries gravity: 9.8 on z when flat, 9.8 on x when on its side.
        tilt(sensors, compass, 0f, 20f, -40f);
        tilt(sensors, accelerometer, 0f, 0f, 9.8f);          // held flat: the icon in the middle of the screen
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The icon's centre must lie within 2 px of half the screen width; for a 480 px wide
        // display, (left + right) / 2 must fall between 238 and 242.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels / 2, (icon.getLeft() + icon.getRight()) / 2, 2);
        tilt(sensors, accelerometer, 9.8f, 0f, 0f);          // turned on its side: the icon leaves the screen
        assertEquals(View.GONE, icon.getVisibility());

        // The icon is clicked while hidden; the test still expects the claim to finish the screen
        // with result code 2 and show the success toast.
        AppHost.click(icon);
        AppHost.waitFor(a::isFinishing);
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("礼物接收成功", ShadowToast.getTextOfLatestToast());
        // MyMoney on the first received record must be the 50 fen sent.
        assertEquals(50, StandInCalls.call("api/Transactions/GetReceivedGift?Phone=" + phone, null)
                .getAsJsonObject("Result").getAsJsonArray("Records").get(0).getAsJsonObject().get("MyMoney").getAsInt());
    }
}
