package com.calretec.lw16.liwang.camera;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.StandInCalls;
import com.calretec.lw16.liwang.StandInCalls.Account;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_ui.activity.ArguementActivity;
import com.calretec.lw16.liwang.framework_ui.activity.CallBackActivity;
import com.calretec.lw16.liwang.framework_ui.activity.GallaryBigImageActivity;
import com.calretec.lw16.liwang.framework_ui.activity.MyUploadGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.SelectLocalImageActivity;
import com.calretec.lw16.liwang.framework_ui.activity.UploadGiftActivity;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uploading a gift, picking local images and the big-image viewer, and feedback with photos. */
@RunWith(RobolectricTestRunner.class)
public class UploadAndFeedbackTest {
    /**
     * Replaced in setUp for every test, so only pictures added in the current test appear in query
     * results.
     */
    private MediaRows media;

    @Before
    public void setUp() throws Exception {
        AppHost.startStandIn();
        Accounts.grantCameraAndStorage();
        media = MediaRows.install();
    }

    /**
     * Finds the home fragment whose tag equals the tab label, then the view inside it; a tag with
     * no fragment makes getView throw a NullPointerException.
     */
    private static View inTab(Activity home, String tab, int id) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(id);
    }

    @Test
    public void uploadFromHomeShowsInMyUploadsWithItsPicture() throws Exception {
        // The returned account's token is used at the end to list this user's uploads.
        Account account = StandInCalls.signIn();
        Uri row = media.addPicture("upload_" + System.nanoTime() + ".jpg", 800);
        Activity home = AppHost.startOnTab("礼物");
        AppHost.click(inTab(home, "礼物", R.id.title_right));
        final Activity upload = AppHost.follow(home);
        assertTrue(upload instanceof UploadGiftActivity);

        // Launching the upload screen starts an ACTION_PICK for result; answering it with the row
        // Uri is how the picture gets chosen.
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(row));

        AppHost.click(upload.findViewById(R.id.upload_gift_argument));
        // The agreement link must start ArguementActivity; the test does not follow it.
        assertEquals(ArguementActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());

        AppHost.click(upload.findViewById(R.id.upload_gift_startupload));      // no name yet
        assertEquals("请先输入礼物名称", ShadowToast.getTextOfLatestToast());
        // A time-based suffix of up to five digits makes a clash with an earlier upload's title
        // unlikely, so the lookup below finds this gift.
        String title = "自传礼物" + System.nanoTime() % 100000;
        ((EditText) upload.findViewById(R.id.upload_gift_editname)).setText(title);
        AppHost.click(upload.findViewById(R.id.upload_gift_startupload));      // the agreement not ticked
        AppHost.waitFor(() -> "请先同意礼网献礼上传协议".equals(ShadowToast.getTextOfLatestToast()));

        ((CheckBox) upload.findViewById(R.id.upload_gift_agreeservice_check)).setChecked(true);
        // Only with a name entered and the agreement ticked must the upload finish the screen and
        // lead on to MyUploadGiftActivity.
        AppHost.click(upload.findViewById(R.id.upload_gift_startupload));
        AppHost.waitFor(upload::isFinishing);
        final Activity mine = AppHost.follow(upload);
        assertTrue(mine instanceof MyUploadGiftActivity);
        AppHost.waitFor(() -> AppHost.screenText(mine).contains(title));

        JsonObject gift = null;
        for (JsonElement e : StandInCalls.call("api/Gifts/GetMyUploadGifts?Token=" + account.token, null).getAsJsonArray("Result")) {
            if (title.equals(e.getAsJsonObject().get("Title").getAsString())) gift = e.getAsJsonObject();
        }
        assertNotNull(gift);
        assertTrue(StandInCalls.fetch("upload/" + gift.get("PicPath").getAsString(), null).length > 0);
    }

    @Test
    public void aPictureThatFailsToUploadClosesTheWaitDialog() throws Exception {
        StandInCalls.signIn();
        Uri row = media.addPicture("IMG_" + System.nanoTime(), 10);              // a file name without an extension
        Activity upload = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), UploadGiftActivity.class));
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(row));
        ((EditText) upload.findViewById(R.id.upload_gift_editname)).setText("坏图");
        AppHost.click(upload.findViewById(R.id.upload_gift_startupload));
        // A dialog must exist right after the click, and the latest dialog must end up not
        // showing.
        assertNotNull(ShadowDialog.getLatestDialog());
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPickedPictureTheMediaStoreHasNoRowForLeavesTheUploadScreenAsItWas() throws Exception {
        // No sign-in and no pictures: row 9 does not exist in the empty MediaRows, so its query
        // returns an empty cursor.
        Activity upload = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), UploadGiftActivity.class));
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 9)));
        AppHost.click(upload.findViewById(R.id.title_right));                   // 选择图片, again
        // The screen must still start a new ACTION_PICK, which shows the empty result left it
        // usable.
        assertEquals(Intent.ACTION_PICK, shadowOf(upload).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void feedbackWithTwoPickedPhotosReachesTheStandIn() throws Exception {
        StandInCalls.signIn();
        // older.jpg becomes row 1 and newer.jpg row 2; the picker is expected to list the newest
        // first.
        media.addPicture("older.jpg", 300);
        media.addPicture("newer.jpg", 300);
        Activity home = AppHost.startOnTab("我的");
        AppHost.click(inTab(home, "我的", R.id.user_fragment_aboutus));
        Activity about = AppHost.follow(home);
        AppHost.click(about.findViewById(R.id.user_aboutus_callback));
        final Activity feedback = AppHost.follow(about);
        assertTrue(feedback instanceof CallBackActivity);

        AppHost.click(feedback.findViewById(R.id.callback_submit));            // nothing typed, no photos
        assertEquals("请输入意见或者添加图片", ShadowToast.getTextOfLatestToast());
        String text = "照片反馈" + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.callback_input_edit)).setText(text);

        RecyclerView tiles = feedback.findViewById(R.id.callback_item_recycleview);
        AppHost.click(tiles.getChildAt(0));                                    // the add tile, then 相册
        AppHost.choose("相册");
        ShadowActivity.IntentForResult toPicker = shadowOf(feedback).getNextStartedActivityForResult();
        // Request code 6 is the album request; the picker intent is launched by hand because
        // Robolectric records started activities rather than starting them.
        assertEquals(6, toPicker.requestCode);
        Activity picker = AppHost.launch(toPicker.intent);
        assertTrue(picker instanceof SelectLocalImageActivity);

        RecyclerView grid = picker.findViewById(R.id.image_select_gridview);
        assertEquals(2, grid.getAdapter().getItemCount());
        AppHost.click(grid.getChildAt(0).findViewById(R.id.select_item_toggle_button));
        AppHost.click(grid.getChildAt(1).findViewById(R.id.select_item_toggle_button));
        // With both photos ticked, the confirm button must read the "sure" string followed by
        // "(2)".
        assertEquals(picker.getString(R.string.sure) + "(2)",
                ((TextView) picker.findViewById(R.id.select_local_image_position)).getText().toString());

        AppHost.click(picker.findViewById(R.id.select_local_image_skan));      // 预览
        Activity big = AppHost.follow(picker);
        assertTrue(big instanceof GallaryBigImageActivity);
        ViewPager pager = big.findViewById(R.id.gallary_big_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));              // a frame: the pages load their files
        final ImageView page = (ImageView) pager.getChildAt(0);
        AppHost.waitFor(() -> page.getDrawable() != null);
        tap(page);                                                               // a tap on the photo closes the viewer
        assertTrue(big.isFinishing());

        AppHost.click(picker.findViewById(R.id.select_local_image_position));  // 确定
        // The picker must answer with result code 2 and the picked list as a serializable "data"
        // extra.
        assertEquals(2, shadowOf(picker).getResultCode());
        ArrayList<PhotoInfoEntity> picked = (ArrayList<PhotoInfoEntity>) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        assertEquals("newer.jpg", picked.get(0).getName());                     // newest first
        // That code and intent are passed back to the feedback screen; two photos plus the add
        // tile make three tiles.
        shadowOf(feedback).receiveResult(toPicker.intent, 2, shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertEquals(3, tiles.getAdapter().getItemCount());

        AppHost.click(feedback.findViewById(R.id.callback_submit));
        AppHost.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = feedbackWith(text);
        // The stored feedback is found by its text and must list two picture ids.
        assertEquals(2, sent.getAsJsonArray("PicIds").size());
    }

    @Test
    public void photosPickedEarlierStayWhenAnotherIsPicked() throws Exception {
        media.addPicture("first.jpg", 300);
        media.addPicture("second.jpg", 300);
        Activity feedback = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CallBackActivity.class));
        RecyclerView tiles = feedback.findViewById(R.id.callback_item_recycleview);
        pickInAlbum(feedback, tiles, 0);                                         // second.jpg
        pickInAlbum(feedback, tiles, 1);                                         // then first.jpg; second.jpg shows ticked
        // No sign-in here, because nothing is submitted; only the tile count is checked: two
        // photos and the add tile.
        assertEquals(3, tiles.getAdapter().getItemCount());
    }

    /** Taps the add tile, then 相册, ticks the photo at this grid position and confirms. */
    private static void pickInAlbum(Activity feedback, RecyclerView tiles, int photo) throws Exception {
        // The add tile is taken to be the last child, after any photo tiles already picked.
        AppHost.click(tiles.getChildAt(tiles.getChildCount() - 1));
        AppHost.choose("相册");
        ShadowActivity.IntentForResult toPicker = shadowOf(feedback).getNextStartedActivityForResult();
        Activity picker = AppHost.launch(toPicker.intent);
        RecyclerView grid = picker.findViewById(R.id.image_select_gridview);
        AppHost.click(grid.getChildAt(photo).findViewById(R.id.select_item_toggle_button));
        AppHost.click(picker.findViewById(R.id.select_local_image_position));
        // The picker's result code and intent are passed back as they are, then the main looper is
        // idled so the tiles update.
        shadowOf(feedback).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void textOnlyFeedbackIsSentAtOnceUnderTheSavedName() throws Exception {
        StandInCalls.signIn();
        String name = "反馈人" + System.nanoTime() % 100000;
        // The name is saved under the "name" preference before launch; the stored feedback's
        // SenderName must match it.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveString("name", name);
        Activity feedback = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CallBackActivity.class));
        String text = "只有文字" + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.callback_input_edit)).setText(text);
        AppHost.click(feedback.findViewById(R.id.callback_submit));
        AppHost.waitFor(feedback::isFinishing);
        JsonObject sent = feedbackWith(text);
        assertEquals(name, sent.get("SenderName").getAsString());
        // A feedback without photos must store either no PicIds key or a JSON null there.
        assertTrue(!sent.has("PicIds") || sent.get("PicIds").isJsonNull());
    }

    private static void tap(View view) {
        // Down and up at the view's centre, 50 ms apart with no movement, then half a second of
        // main-looper time so that delayed tap handling runs.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static JsonObject feedbackWith(String content) throws Exception {
        for (JsonElement e : StandInCalls.call("standin/feedbacks", null).getAsJsonArray("Result")) {
            if (content.equals(e.getAsJsonObject().get("Content").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no feedback " + content);
    }
}
