/*
 * Robolectric tests run the send screen through message choice, money and red-packet count,
 * shaking for another gift, time picking, login and the receivers screen, then check what the
 * server recorded. sendIntent and contactIntent build the two ways the screen is opened. One uses
 * a scene's gift list in mode 2. The other uses one contact in mode 3, and the screen fetches its
 * own gifts. shake delivers one accelerometer event and idles the main looper. pick taps the row
 * that holds a contact's name. Results between screens are passed back by hand with receiveResult,
 * pairing each with the intent that asked for it.
 */
package com.calretec.lw16.liwang.sendgift;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.framework_ui.activity.LoginActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SelectSendMessageActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftPeopleActivity;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.GiftShowEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.calretec.lw16.liwang.framework_ui.activity.Camera2GiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.UploadGiftActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending a gift: the send screen, the thank-you message, the receivers from the phone book, payment. */
@RunWith(RobolectricTestRunner.class)
public class SendGiftTest {

    /** The scene's gifts as GiftShowActivity hands them on: the tapped one, mode 2 and "exitList". */
    static Intent sendIntent(String sceneId) throws Exception {
        // The gift list is fetched from the server before the screen is built, so the intent
        // carries real records.
        AppHost.startStandIn();
        // The request asks for one scene, page 1, ten gifts.
        JsonObject answer = StandInCalls.call("api/Gifts/GetGifts", "{\"SceneIds\":[\"" + sceneId + "\"],\"Pageindx\":1,\"Size\":10}");
        // The answer is parsed as GiftShowEntity, and its records are the scene's gifts.
        ArrayList<GiftInfoEntity> gifts = new Gson().fromJson(answer, GiftShowEntity.class).getResult().getRecords();
        // The first gift is the one shown, and the whole list goes as "exitList"; "clouse" is put
        // as an empty string.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SendGiftActivity.class)
                .putExtra("gift", gifts.get(0)).putExtra("mode", 2).putExtra("clouse", "")
                .putParcelableArrayListExtra("exitList", gifts);
    }

    @Test
    public void giftWithMessageAndMoneyToTwoContactsMeetsUnpaidAlipay() throws Exception {
        // The sender's phone is kept to query the sent list afterwards.
        String sender = StandInCalls.signIn().phone;
        String anna = StandInCalls.newPhone(), bo = StandInCalls.newPhone();
        // Three contacts are seeded but only two are picked, so the third must not receive the
        // gift.
        GiftKit.contacts("Anna", anna, "Bo", bo, "Cy", StandInCalls.newPhone());
        Activity send = AppHost.launch(sendIntent("s-parents"));
        assertTrue(AppHost.screenText(send).contains("百合"));

        // the thank-you message: a tab per category, a tapped message fills the box, 完成 returns it
        AppHost.click(send, R.id.send_message_edit);
        // The picker intent is peeked so it stays queued for AppHost.follow and can be matched
        // with the result.
        Intent toMessages = shadowOf(send).peekNextStartedActivityForResult().intent;
        Activity messages = AppHost.follow(send);
        assertTrue(messages instanceof SelectSendMessageActivity);
        // The picker is ready once three category tabs exist and the message row has loaded.
        AppHost.waitFor(() -> ((TabLayout) messages.findViewById(R.id.select_message_tabLayout)).getTabCount() == 3
                && AppHost.findText(messages, "感谢有你") != null);
        AppHost.click(AppHost.findText(messages, "感谢有你"));
        // The header's right button finishes the picker with the chosen message as its result.
        AppHost.click(messages, R.id.select_message_header_right);
        assertTrue(messages.isFinishing());
        // The picker's code and data go back to the send screen by hand, since Robolectric does
        // not return results between activities itself.
        shadowOf(send).receiveResult(toMessages, shadowOf(messages).getResultCode(), shadowOf(messages).getResultIntent());
        assertEquals("感谢有你", ((EditText) send.findViewById(R.id.send_message_edit)).getText().toString());

        // money and the number of red packets, then on to the receivers
        ((EditText) send.findViewById(R.id.send_gift_mony)).setText("2.1");
        // Entering money fills the packet count with "1" by itself.
        assertEquals("1", ((EditText) send.findViewById(R.id.send_gift_redtotal)).getText().toString());
        ((EditText) send.findViewById(R.id.send_gift_redtotal)).setText("2");
        AppHost.click(send, R.id.gift_send_start);
        Activity people = AppHost.follow(send);
        assertTrue(String.valueOf(people), people instanceof SendGiftPeopleActivity);
        // The money reaches the receivers screen as the text typed, "2.1".
        assertEquals("2.1", people.getIntent().getStringExtra("money"));

        // two contacts from the phone book, 确定, then 支付宝 answers unpaid
        AppHost.waitFor(() -> AppHost.findText(people, "Anna") != null);
        pick(people, "Anna");
        pick(people, "Bo");
        // Confirming with receivers chosen opens a dialog, here for the payment method.
        AppHost.click(people, R.id.select_people_sure);
        AppHost.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        AppHost.choose("支付宝");
        // Choosing 支付宝 gives no paid order here, so the failure toast is awaited.
        AppHost.waitFor(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // State=0 lists the sender's gifts on the first page of ten.
        JsonObject sent = StandInCalls.call("api/Transactions/GetGiftsByUser?Phone=" + sender + "&State=0&PageIndex=1&PageSize=10", null);
        // The money is stored in hundredths: "2.1" entered is recorded as 2.1 × 100 = 210.
        assertTrue(sent.toString().contains("百合") && sent.toString().contains("\"Money\":210"));
        // Each picked receiver must have the gift waiting and its detail must carry the chosen
        // message.
        for (String receiver : new String[]{anna, bo}) {
            JsonObject waiting = StandInCalls.call("api/Transactions/GetReceivingGift?Phone=" + receiver + "&PageIndex=1&PageSize=10", null);
            assertTrue(waiting.toString(), waiting.toString().contains("百合"));
            // The newest waiting record's TransactionId fetches that gift's detail.
            String id = waiting.getAsJsonObject("Result").getAsJsonArray("Records").get(0).getAsJsonObject().get("TransactionId").getAsString();
            assertTrue(StandInCalls.call("api/Transactions/GetDetail?TransactionId=" + id, null).toString().contains("感谢有你"));
        }
    }

    @Test
    public void shakeTimePictureAndTitleButton() throws Exception {
        StandInCalls.signIn();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer must exist before the screen starts, so the screen has a sensor to
        // listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = sendIntent("s-parents");
        // Only two gifts are kept, so two shakes must draw both of them.
        ArrayList<GiftInfoEntity> two = new ArrayList<>(intent.<GiftInfoEntity>getParcelableArrayListExtra("exitList").subList(0, 2));
        Activity send = AppHost.launch(intent.putParcelableArrayListExtra("exitList", two));
        TextView title = send.findViewById(R.id.gift_send_titlename);
        // The screen first shows the first gift of the list.
        assertEquals(two.get(0).getTitle(), title.getText().toString());

        // two shakes, two seconds apart, draw the two gifts, one each, in either order
        shake(sensors);
        String drawn = title.getText().toString();
        // The main looper clock moves three seconds between shakes, more than the two seconds the
        // comment above gives.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        shake(sensors);
        // Comparing sets lets the draws come in either order.
        assertEquals(new HashSet<>(Arrays.asList(two.get(0).getTitle(), two.get(1).getTitle())),
                new HashSet<>(Arrays.asList(drawn, title.getText().toString())));
        // The back-to-first button restores the first gift after shaking.
        AppHost.click(send, R.id.send_gift_back_first);
        assertEquals(two.get(0).getTitle(), title.getText().toString());

        // the send time from the picker, written "yyyy-MM-dd HH:mm"
        AppHost.click(send, R.id.send_gift_time_rel);
        // The picker dialog is confirmed with its preset time.
        AppHost.click(AppHost.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The chosen time shows as four-digit year, month, day, hour and minute.
        assertTrue(((TextView) send.findViewById(R.id.send_gift_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        AppHost.click(send, R.id.gift_send_image);
        assertEquals(Camera2GiftActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
        AppHost.click(send, R.id.title_right);
        // The title bar's right button opens UploadGiftActivity.
        assertEquals(UploadGiftActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendAsksForLoginThenForAReceiver() throws Exception {
        // No one signs in before this send.
        GiftKit.contacts("Anna", StandInCalls.newPhone());
        Activity send = AppHost.launch(sendIntent("s-friend"));
        AppHost.click(send, R.id.gift_send_start);
        // Sending while signed out shows this toast and starts LoginActivity.
        assertEquals("请先登录再发送礼物", ShadowToast.getTextOfLatestToast());
        Intent toLogin = shadowOf(send).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // the login answers 2 and the send goes on, to the receivers
        StandInCalls.signIn();
        // Result code 2 from login, with a user now signed in, lets the pending send go on to the
        // receivers screen.
        shadowOf(send).receiveResult(toLogin, 2, null);
        Activity people = AppHost.follow(send);
        assertTrue(String.valueOf(people), people instanceof SendGiftPeopleActivity);
        AppHost.waitFor(() -> AppHost.findText(people, "Anna") != null);
        // Confirming with no receiver picked only shows the toast asking for one.
        AppHost.click(people, R.id.select_people_sure);
        assertEquals("请先选择赠送人，或者赠送微信，QQ好友", ShadowToast.getTextOfLatestToast());
    }

    /** The send screen as a tapped contact opens it: mode 3 and "select", its gifts from the server. */
    static Intent contactIntent(String phone) {
        // Only name and phone are set on the contact handed to the screen.
        PeopleEntity friend = new PeopleEntity();
        friend.setName("小明");
        friend.setPhone(phone);
        // With no gift extras, the screen loads its gifts from the server in mode 3.
        return new Intent(RuntimeEnvironment.getApplication(), SendGiftActivity.class).putExtra("select", friend).putExtra("mode", 3);
    }

    @Test
    public void contactGiftShakesAndGoesBackToTheFirst() throws Exception {
        // No sign-in: shaking and going back need no user.
        AppHost.startStandIn();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity send = AppHost.launch(contactIntent(StandInCalls.newPhone()));
        TextView title = send.findViewById(R.id.gift_send_titlename);
        // The first title is read only after the fetched gifts arrive.
        AppHost.waitFor(() -> title.getText().length() > 0);
        String first = title.getText().toString();
        shake(sensors);
        AppHost.click(send, R.id.send_gift_back_first);
        // After a shake, the back-to-first button must restore the gift shown first.
        assertEquals(first, title.getText().toString());
    }

    @Test
    public void contactGiftWithMoneyAndAClearedCountIsSent() throws Exception {
        String sender = StandInCalls.signIn().phone;
        Activity send = AppHost.launch(contactIntent(StandInCalls.newPhone()));
        AppHost.waitFor(() -> ((TextView) send.findViewById(R.id.gift_send_titlename)).getText().length() > 0);
        ((EditText) send.findViewById(R.id.send_gift_mony)).setText("2");
        ((EditText) send.findViewById(R.id.send_gift_redtotal)).setText("");
        AppHost.click(send, R.id.gift_send_start);
        // The send reaches the payment dialog with money "2" and an empty count.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // "2" entered is recorded as 2 × 100 = 200.
        assertTrue(StandInCalls.call("api/Transactions/GetGiftsByUser?Phone=" + sender + "&State=0&PageIndex=1&PageSize=10", null)
                .toString().contains("\"Money\":200"));
    }

    static void shake(SensorManager sensors) {
        // One reading is 30 on x and z with 9.8 on y, stamped at time 1.
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{30f, 9.8f, 30f}).setTimestamp(1L).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        // Idling runs whatever the listener posted, so the new title is visible right after shake
        // returns.
        shadowOf(getMainLooper()).idle();
    }

    static void pick(Activity people, String name) {
        TextView row = AppHost.findText(people, name);
        // Precondition: the name's TextView sits directly in the clickable row.
        AppHost.click((android.view.View) row.getParent());
    }
}
