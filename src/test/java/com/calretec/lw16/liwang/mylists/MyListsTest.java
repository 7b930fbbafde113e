/*
 * Tests the screens that list received, sent, uploaded and messaged gifts, and the gift detail
 * screen. Each test first makes its data on the server through the app's own ApiStores calls, such
 * as sendGift, addGifts, receiveGift and sendJpush. It then launches the screen and checks its
 * texts, its paging and the Intent each row click starts. setUp starts the server before any call,
 * and the private helpers build the request bodies. waitList, scrollToEnd and clickItem run the
 * main looper so that rows are laid out before they are read or clicked. Money is sent in
 * hundredths: 1000 shows as 10元 and 210 as 2.1元.
 */
package com.calretec.lw16.liwang.mylists;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.StandInCalls.Account;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiClient;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiStores;
import com.calretec.lw16.liwang.framework_ui.activity.Camera2GiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MyGiftDetailActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MyMessageActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MySendedActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MyUploadGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.ReceivedGiftListActivity;
import com.calretec.lw16.liwang.framework_ui.activity.ReceiverGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.UploadGiftActivity;
import com.calretec.lw16.liwang.framework_ui.fragment.ReceivedFragment;
import com.calretec.lw16.liwang.liwang_business.sendgift_mvc.SendGiftBody;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadGiftBody;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Receiving and my lists, each screen opened as the app opens it (or by intent where nothing
 * does), against the server stand-in holding gifts that the test sent through the app's API.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    /**
     * Built in setUp only after AppHost.startStandIn, so requests go to the server the tests use.
     */
    private ApiStores api;

    @Before
    public void setUp() throws Exception {
        AppHost.startStandIn();
        api = ApiClient.retrofit().create(ApiStores.class);
    }

    @Test
    public void receiverGiftTabsShowNotAcceptedThenAcceptedGifts() throws Exception {
        Account sender = StandInCalls.login(), me = StandInCalls.signIn();
        // Only the rose's transaction number is kept, because the tests later claim it and check
        // where it opens.
        String rose = send(sender, "g-rose", 1000, me.phone);
        send(sender, "g-lily", 300, me.phone);

        FragmentActivity screen = (FragmentActivity) launch(ReceiverGiftActivity.class);
        RecyclerView list = waitList(screen, R.id.receiver_gift_recyclerview, 2);
        String shown = AppHost.screenText(screen);
        assertTrue(shown, shown.contains("红玫瑰") && shown.contains("百合") && shown.contains("10元") && shown.contains(sender.phone + "赠送于"));
        clickItem(list, 0);
        // A gift that is not yet accepted opens the camera screen in mode 3; once accepted, it
        // opens in mode 2.
        assertOpens(screen, Camera2GiftActivity.class, 3, rose);

        // claimed elsewhere (the camera screen): a pull reloads the tab without it
        assertTrue(api.receiveGift(me.token, rose).toBlocking().first().isStatus());
        ((SwipeRefreshLayout.OnRefreshListener) screen.getSupportFragmentManager().findFragmentById(R.id.my_receive_framelayou)).onRefresh();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(AppHost.screenText(screen).contains("红玫瑰"));

        // The accepted tab reuses the receiver_gift_recyclerview id, so waitList finds the list of
        // the newly shown fragment.
        screen.findViewById(R.id.my_receive_accepted).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView accepted = waitList(screen, R.id.receiver_gift_recyclerview, 1);
        shown = AppHost.screenText(screen);
        assertTrue(shown, shown.contains("红玫瑰") && shown.contains("10元") && !shown.contains("百合"));
        clickItem(accepted, 0);
        assertOpens(screen, Camera2GiftActivity.class, 2, rose);
    }

    @Test
    public void receivedGiftListPagesAndReloadsAfterOpeningAGift() throws Exception {
        Account sender = StandInCalls.login(), me = StandInCalls.signIn();
        String first = send(sender, "g-bear", 1200, me.phone);
        // Twelve gifts give one full page of ten and a second page of two.
        for (int i = 0; i < 11; i++) send(sender, "g-thanks", 100, me.phone);

        Activity screen = launch(ReceivedGiftListActivity.class);
        RecyclerView list = waitList(screen, R.id.ordinal_recycler, 10);
        assertTrue(AppHost.screenText(screen).contains("收到的礼物\n"));
        assertTrue(AppHost.screenText(screen).contains("总礼金12元"));
        scrollToEnd(list, 12);

        // Scrolling back to the top makes row 0 exist again before it is clicked.
        list.scrollToPosition(0);
        clickItem(list, 0);
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // The detail is opened for result with request code 4, so the list can reload when it
        // comes back.
        assertEquals(4, opened.requestCode);
        assertEquals(3, opened.intent.getIntExtra("mode", 0));
        assertEquals(first, opened.intent.getStringExtra("tranOn"));

        assertTrue(api.receiveGift(me.token, first).toBlocking().first().isStatus());
        // Any result, even a cancel, makes the list reload. The reload starts again from page 1,
        // so the count goes back to 10, and the now-claimed gift opens in mode 2.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        AppHost.waitFor(() -> AppHost.screenText(screen).contains("泰迪熊"));
        assertEquals(10, list.getAdapter().getItemCount());
        clickItem(list, 0);
        assertOpens(screen, Camera2GiftActivity.class, 2, first);
    }

    @Test
    public void mySentGiftsPageAndOpenTheCameraView() throws Exception {
        Account me = StandInCalls.signIn(), friend = StandInCalls.login();
        ArrayList<String> sent = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            UploadGiftBody gift = new UploadGiftBody();
            gift.setTitle("我的礼物" + i);
            gift.setUserId(me.userId);
            // Each send uses a newly added gift so that every row has its own title.
            sent.add(send(me, api.addGifts(gift).toBlocking().first().getResult(), 210, friend.phone));
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySendedActivity.class).putExtra("type", "send");
        Activity screen = AppHost.launch(intent);
        RecyclerView list = waitList(screen, R.id.ordinal_recycler, 10);
        String shown = AppHost.screenText(screen);
        assertTrue(shown, shown.contains("送出的礼物") && shown.contains("我的礼物0") && shown.contains("我赠送于") && shown.contains("2.1元"));
        scrollToEnd(list, 11);
        // Row 10 is the last of the eleven and must open the camera screen with the eleventh
        // transaction number.
        clickItem(list, 10);
        assertOpens(screen, Camera2GiftActivity.class, 2, sent.get(10));
    }

    @Test
    public void giftDetailShowsWhatWasSentAndReceived() throws Exception {
        Account me = StandInCalls.signIn(), friend = StandInCalls.login();
        SendGiftBody body = gift(me, "g-rose", 500, friend.phone);
        body.setMessage("生日快乐");
        String no = api.sendGift(body).toBlocking().first().getResult();
        // The push call records 小王 as the receiver's name, which the sent view shows as To小王.
        api.sendJpush(no, friend.phone, "小王").toBlocking().first();

        Activity screen = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MyGiftDetailActivity.class)
                .putExtra("type", "send").putExtra("tranId", no));
        AppHost.waitFor(() -> AppHost.screenText(screen).contains("红玫瑰"));
        String shown = AppHost.screenText(screen);
        assertTrue(shown, shown.contains("我发送的礼物") && shown.contains("To小王") && shown.contains("生日快乐")
                && shown.contains("九朵红玫瑰") && shown.contains("500"));

        Activity received = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MyGiftDetailActivity.class)
                .putExtra("type", "receive").putExtra("tranId", no));
        AppHost.waitFor(() -> AppHost.screenText(received).contains("红玫瑰"));
        shown = AppHost.screenText(received);
        // The receive view shows the sender's phone after Frome.
        assertTrue(shown, shown.contains("我收到的礼物") && shown.contains("Frome" + me.phone));
    }

    @Test
    public void giftDetailWithoutATypeShowsTheSentGift() throws Exception {
        Account me = StandInCalls.signIn(), friend = StandInCalls.login();
        String no = send(me, "g-rose", 500, friend.phone);
        // With no type extra, the detail screen must fall back to the sent view.
        Activity screen = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MyGiftDetailActivity.class).putExtra("tranId", no));
        AppHost.waitFor(() -> AppHost.screenText(screen).contains("红玫瑰"));
        assertTrue(AppHost.screenText(screen).contains("我发送的礼物"));
    }

    @Test
    public void receiverGiftKeepsItsTabWhenMadeAgain() throws Exception {
        StandInCalls.signIn();
        FragmentActivity screen = (FragmentActivity) launch(ReceiverGiftActivity.class);
        AppHost.click(screen, R.id.my_receive_accepted);
        // made again from its saved state, as after a rotation: the manager brings back the tab's fragment
        Bundle saved = new Bundle();
        // Saving and rebuilding the activity from the Bundle makes the fragment manager restore
        // the accepted tab's fragment.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, saved);
        FragmentActivity again = Robolectric.buildActivity(ReceiverGiftActivity.class).setup(saved).get();
        shadowOf(getMainLooper()).idle();
        // Exactly one child in the container means the screen did not add a second fragment on top
        // of the restored one.
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.my_receive_framelayou)).getChildCount());
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.my_receive_framelayou) instanceof ReceivedFragment);
    }

    @Test
    public void myUploadsShowStateOpenAPassedOneAndReloadAfterUpload() throws Exception {
        Account me = StandInCalls.signIn();
        // Only the passed gift is open. review then sets Check 1 for passed and -1 for refused,
        // and the third gift is never reviewed.
        String passed = upload(me, "通过的礼物", true), refused = upload(me, "退回的礼物", false);
        upload(me, "待审的礼物", false);
        review(passed, 1);
        review(refused, -1);

        Activity screen = launch(MyUploadGiftActivity.class);
        RecyclerView list = waitList(screen, R.id.ordinal_recycler, 3);
        String shown = AppHost.screenText(screen);
        assertTrue(shown, shown.contains("通过的礼物\n公开\n通过") && shown.contains("退回的礼物\n未公开\n未通过")
                && shown.contains("待审的礼物\n未公开\n未审核") && shown.contains("上传于"));

        // Rows 2 and 1, pending and refused, only show a toast and start nothing; row 0, passed,
        // opens the send screen in mode 4.
        clickItem(list, 2);
        assertEquals("该礼物还未审核", ShadowToast.getTextOfLatestToast());
        clickItem(list, 1);
        assertEquals("该礼物未通过审核", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        clickItem(list, 0);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(SendGiftActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(4, send.getIntExtra("mode", 0));

        // The title bar's right button opens the upload screen for result; a gift is uploaded
        // through the API meanwhile.
        screen.findViewById(R.id.title_right).performClick();
        ShadowActivity.IntentForResult up = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UploadGiftActivity.class.getName(), up.intent.getComponent().getClassName());
        upload(me, "新上传的礼物", true);
        // A cancelled result leaves the list at 3, while result code 2 makes it reload and show
        // the fourth gift.
        shadowOf(screen).receiveResult(up.intent, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        shadowOf(screen).receiveResult(up.intent, 2, null);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void myUploadsWithoutTokenAskToLogIn() throws Exception {
        // No account is signed in here, so the screen finishes at once and shows the login toast.
        Activity screen = launch(MyUploadGiftActivity.class);
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.showedToast("token失效，请先登录"));
    }

    @Test
    public void myMessagesPageTheGiftNotices() throws Exception {
        Account sender = StandInCalls.login(), me = StandInCalls.signIn();
        for (int i = 0; i < 11; i++) {
            // Each sent gift is followed by a push notice, so eleven notices give a second page of
            // one.
            api.sendJpush(send(sender, "g-newyear", 0, me.phone), me.phone, "我").toBlocking().first();
        }

        Activity screen = launch(MyMessageActivity.class);
        RecyclerView list = waitList(screen, R.id.gift_show_recyclerview, 10);
        String shown = AppHost.screenText(screen);
        assertTrue(shown, shown.contains("我的消息") && shown.contains(sender.phone + "送你一个礼物: 新年贺卡"));
        scrollToEnd(list, 11);
    }

    // ---- gifts sent through the app's API ----

    private SendGiftBody gift(Account from, String giftId, int money, String to) {
        SendGiftBody body = new SendGiftBody();
        body.setId(giftId);
        body.setToken(from.token);
        body.setMoney(money);
        body.setCount(1);
        // Each gift has one receiver, given as a mutable list.
        body.setReceivers(new ArrayList<>(Arrays.asList(to)));
        return body;
    }

    private String send(Account from, String giftId, int money, String to) {
        return api.sendGift(gift(from, giftId, money, to)).toBlocking().first().getResult();
    }

    private String upload(Account me, String title, boolean open) {
        UploadGiftBody gift = new UploadGiftBody();
        gift.setTitle(title);
        gift.setUserId(me.userId);
        gift.setOpen(open);
        return api.addGifts(gift).toBlocking().first().getResult();
    }

    private void review(String giftId, int check) throws Exception {
        // The review endpoint takes the gift id and check value in the query and is called with no
        // body.
        StandInCalls.ok("standin/review?Id=" + giftId + "&Check=" + check, null);
    }

    // ---- the screen ----

    private static Activity launch(Class<? extends Activity> type) throws Exception {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static RecyclerView waitList(Activity screen, int id, int count) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // Children must exist too, so that rows are laid out before a caller reads texts or clicks
        // them.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** Scrolls down as a finger would; the screen fetches the next page. */
    private static void scrollToEnd(RecyclerView list, int count) throws Exception {
        // Running the looper first finishes layout, so the large scroll really reaches the end and
        // fires the next-page load.
        shadowOf(getMainLooper()).idle();
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private static void clickItem(RecyclerView list, int position) {
        // scrollToPosition and a looper run create the row's holder; the looper run after the
        // click lets the started Intent be recorded.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void assertOpens(Activity screen, Class<?> type, int mode, String transmitNo) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(mode, next.getIntExtra("mode", 0));
        // tranOn carries the gift's transaction number, as returned by sendGift.
        assertEquals(transmitNo, next.getStringExtra("tranOn"));
    }
}
