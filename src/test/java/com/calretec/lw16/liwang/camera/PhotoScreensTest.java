package com.calretec.lw16.liwang.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.fileoperate.StoragePath;
import com.calretec.lw16.liwang.framework_ui.activity.ImageSaveActivity;
import com.calretec.lw16.liwang.framework_ui.activity.OpenGiftActivity;
import com.calretec.lw16.liwang.framework_ui.activity.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing and sharing a photo (ImageSaveActivity), and the two screens only an intent opens. */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {
    /**
     * Path of the picture added in setUp, as the media store returns it.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        Accounts.grantCameraAndStorage();
        // A nanoTime-based name keeps each test's file distinct on the shared external storage.
        MediaRows.install().addPicture("photo_" + System.nanoTime() + ".jpg", 400);
        photo = newestPath();
    }

    private static String newestPath() {
        // Queries the _data column of every image and takes the last row, which is the most
        // recently added one in MediaRows.
        android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
        c.moveToLast();
        String path = c.getString(0);
        c.close();
        return path;
    }

    @Test
    public void photoTakesAFilterAndABadgeAndIsSharedAsASavedPicture() throws Exception {
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ImageSaveActivity.class).putExtra("path", photo));
        assertTrue(AppHost.screenText(a).contains("礼物照片"));
        RecyclerView filters = a.findViewById(R.id.saveimage_type_select);
        RecyclerView moods = a.findViewById(R.id.saveimage_type_mood);
        // Eight filter tiles and six mood tiles; the positions clicked below (1, 2 and 5) depend
        // on this count and order.
        assertEquals(8, filters.getAdapter().getItemCount());
        assertEquals(6, moods.getAdapter().getItemCount());

        // The first ImageView found depth-first in the share area holds the photo; a filter click
        // must replace its drawable object.
        ImageView preview = firstImage(a.findViewById(R.id.saveimage_share_image));
        Object before = preview.getDrawable();
        AppHost.click(filters.getChildAt(1));                                   // 黑白
        assertNotSame(before, preview.getDrawable());
        ImageView badge = a.findViewById(R.id.saveimage_share_mood_image);
        AppHost.click(moods.getChildAt(2));
        // The badge is checked by the mipmap resource its drawable was created from.
        assertEquals(R.mipmap.icon_surpise_show, shadowOf(badge.getDrawable()).getCreatedFromResId());
        int saveArea = a.findViewById(R.id.saveimage_result_image_rel).getHeight();
        // The badge must be shorter than a quarter of the save area: with a 400 px save area, the
        // badge must stay under 100 px.
        assertTrue(saveArea > 0 && badge.getHeight() * 4 < saveArea);                // the saved picture is mostly the photo

        // Sharing saves the picture first, so the cache directory must gain exactly one file by
        // the time the dialog shows.
        int saved = count(StoragePath.cacheDir);
        AppHost.click(a.findViewById(R.id.title_right));                        // 分享
        assertEquals(saved + 1, count(StoragePath.cacheDir));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The first target reports by toast that its client is missing; the share button is then
        // clicked again, and the same dialog object is used for the second target.
        AppHost.clickText(share.getWindow().getDecorView(), "微信朋友圈");
        assertEquals("您还未安装微信客户端,暂不能执行该功能", ShadowToast.getTextOfLatestToast());
        AppHost.click(a.findViewById(R.id.title_right));
        AppHost.clickText(share.getWindow().getDecorView(), "QQ");
        // The second target must close the dialog and leave a toast that starts with the failure
        // prefix.
        assertFalse(share.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    @Test
    public void theBlackMoodShowsTheBlackBadge() throws Exception {
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ImageSaveActivity.class).putExtra("path", photo));
        RecyclerView moods = a.findViewById(R.id.saveimage_type_mood);
        AppHost.click(moods.getChildAt(5));                                     // the sixth, black mood
        ImageView badge = a.findViewById(R.id.saveimage_share_mood_image);
        assertEquals(R.mipmap.icon_black, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void testScreenShowsTheFileItIsGiven() throws Exception {
        final Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("filepath", photo));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));   // a frame: Glide takes the view's size
        AppHost.waitFor(() -> ((ImageView) a.findViewById(R.id.test_image)).getDrawable() != null);
        // Launched without a filepath extra, the screen must leave its image empty.
        Activity empty = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        shadowOf(getMainLooper()).idle();
        assertNull(((ImageView) empty.findViewById(R.id.test_image)).getDrawable());
    }

    @Test
    public void openGiftUnrollsItsPicture() throws Exception {
        Activity a = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), OpenGiftActivity.class));
        ImageView view = a.findViewById(R.id.scrollview_height);
        assertNotNull(view.getDrawable());
        // Two seconds of looper time must pass without the screen finishing itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(a.isFinishing());
    }

    /**
     * Depth-first search: returns root if it is an ImageView, otherwise the first match among its
     * children in order, or null when there is none.
     */
    private static ImageView firstImage(View root) {
        if (root instanceof ImageView) return (ImageView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int count(String dir) {
        // File.list returns null for a missing directory, which counts as 0, so a first save into
        // a missing cache directory still shows up as one more file.
        String[] names = new File(dir).list();
        return names == null ? 0 : names.length;
    }
}
