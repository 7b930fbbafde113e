/*
 * Checks two pieces of the file layer: that MemoryCache returns the very Bitmap it was given, and
 * that one FileOkHttpLoadUtil can upload a second batch after finishing the first. The upload test
 * writes a real JPEG to external storage, wraps it in a PhotoInfoEntity, and collects each
 * UploadResult passed to the success callback. It calls uoloadFile twice on the same instance and
 * waits between the calls.
 */
package com.calretec.lw16.liwang.fileoperate;

import android.graphics.Bitmap;
import android.os.Environment;

import com.calretec.lw16.liwang.AppHost;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The image cache and the uploader that the feedback, avatar and gift uploads go through. */
@RunWith(RobolectricTestRunner.class)
public class FileOperateTest {

    @Test
    public void memoryCacheGivesBackWhatWasPut() {
        MemoryCache cache = new MemoryCache();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        cache.put("a.jpg", bitmap);
        // assertSame checks identity, so this passes only if get hands back the stored instance
        // rather than a copy or a re-decoded bitmap.
        assertSame(bitmap, cache.get("a.jpg"));
    }

    @Test
    public void theSameUploaderUploadsASecondBatch() throws Exception {
        AppHost.startStandIn();
        File file = new File(Environment.getExternalStorageDirectory(), "batch.jpg");
        // The directory may not exist in the test environment, and the stream below cannot create
        // the file without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The uploader reads this path, so it must hold a decodable image; an 8×8 JPEG at
            // quality 90 is enough.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoInfoEntity photo = new PhotoInfoEntity();
        photo.setPath_local(file.getPath());
        ArrayList<PhotoInfoEntity> batch = new ArrayList<>();
        batch.add(photo);
        final FileOkHttpLoadUtil uploader = new FileOkHttpLoadUtil(RuntimeEnvironment.getApplication(), batch);
        final List<UploadResult> uploaded = new CopyOnWriteArrayList<>();
        // CopyOnWriteArrayList is used because the callback may add results from another thread
        // while waitFor reads the size on this one.
        uploader.setUploadSuccessInterface(uploaded::add);

        uploader.uoloadFile();
        // The second call must wait for one result and for getStatus to turn false, so it does not
        // overlap a run that is still going.
        AppHost.waitFor(() -> uploaded.size() == 1 && !uploader.getStatus());
        uploader.uoloadFile();
        AppHost.waitFor(() -> uploaded.size() == 2);
        // A non-null id on the second result shows the second batch really reached the server.
        assertTrue(uploaded.get(1).getId() != null);
    }
}
