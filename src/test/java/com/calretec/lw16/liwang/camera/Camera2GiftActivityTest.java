package com.calretec.lw16.liwang.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
        Accounts.grantCameraAndStorage();
    }

    private static Intent camera(int mode) {
        return new Intent(RuntimeEnvironment.getApplication(), Camera2GiftActivity.class)
                .putExtra("mode", mode).putExtra("filePath", "gift_rose.png");
    }

    private static boolean hasSticker(Activity a) {
        return a.findViewById(R.id.auto_gift_drawlayou).getMeasuredWidth() >= 120;
    }

    @Test
    public void previewShowsTheGiftAsAMovableStickerAndGoesBack() throws Exception {
        final Activity a = AppHost.launch(camera(Camera2GiftActivity.MODE_PREVIEW));
        assertEquals(View.VISIBLE, a.findViewById(R.id.camera2_share_rel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.auto_gift_share).getVisibility());
        AppHost.waitFor(() -> hasSticker(a));

        SingleTouchView sticker = a.findViewById(R.id.auto_gift_drawlayou);
        AppHost.click(sticker);
        assertTrue(sticker.isEditable());
        AppHost.click(a.findViewById(R.id.auto_gift_changecamer));
        AppHost.click(a.findViewById(R.id.auto_gift_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void claimOpensTheGiftAndMovesItOnTheStandIn() throws Exception {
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

        JsonObject got = StandInCalls.call("api/Transactions/GetReceivedGift?Phone=" + phone, null)
                .getAsJsonObject("Result").getAsJsonArray("Records").get(0).getAsJsonObject();
        assertEquals(tranOn, got.get("TransmitNO").getAsString());
        assertEquals(100, StandInCalls.call("api/Users/GetUserDetail?UserId=" + account.userId, null)
                .getAsJsonObject("Result").get("Balance").getAsInt());

        AppHost.click(box);   // a second claim: the server's message
        AppHost.waitFor(() -> "礼物已经领取过了".equals(ShadowToast.getTextOfLatestToast()));
    }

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
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(compass);
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), Camera2MoveGiftActivity.class)
                .putExtra("tranOn", tranOn));
        View icon = a.findViewById(R.id.camere2_move_show_imageview);

        tilt(sensors, compass, 0f, 20f, -40f);
        tilt(sensors, accelerometer, 0f, 0f, 9.8f);          // held flat: the icon in the middle of the screen
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(a.getResources().getDisplayMetrics().widthPixels / 2, (icon.getLeft() + icon.getRight()) / 2, 2);
        tilt(sensors, accelerometer, 9.8f, 0f, 0f);          // turned on its side: the icon leaves the screen
        assertEquals(View.GONE, icon.getVisibility());

        AppHost.click(icon);
        AppHost.waitFor(a::isFinishing);
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("礼物接收成功", ShadowToast.getTextOfLatestToast());
        assertEquals(50, StandInCalls.call("api/Transactions/GetReceivedGift?Phone=" + phone, null)
                .getAsJsonObject("Result").getAsJsonArray("Records").get(0).getAsJsonObject().get("MyMoney").getAsInt());
    }
}
