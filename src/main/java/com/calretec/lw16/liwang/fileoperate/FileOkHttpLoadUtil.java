/*
 * Uploads local image files as multipart form posts and hands each parsed server reply to a
 * registered UploadSuccessInterface. The batch path copies uploadFile into a ListQue and drains it
 * on a background thread, one file per pass, then broadcasts com.android.success.upload. Two
 * single-file paths upload localPath once, each on its own thread. Files over 200 KB are first
 * scaled and re-encoded as JPEG into a temporary file, and that temporary file is what is sent.
 * The working flag is shared between the caller's thread and the worker, and getStatus reports it.
 */
package com.calretec.lw16.liwang.fileoperate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alnolin.hzq.tool.ListQue;
import com.alnolin.hzq.tool.TimeEx;
import com.squareup.okhttp.MediaType;
import com.calretec.lw16.liwang.framework_basicutils.ImageUtils;
import com.calretec.lw16.liwang.framework_basicutils.LogUtil;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description_zh 封装上传至服务器
 */
public class FileOkHttpLoadUtil {
    /**
     * Null means results are not reported. When set, it is only called on worker threads, never on
     * the caller's thread.
     */
    private UploadSuccessInterface uploadSuccessInterface;
    public static final String IMAGE_MEDIA_TYPE = "image/jpg";
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    private final OkHttpClient client = new OkHttpClient();
    private Context context;
    private String localPath;
    /**
     * Source list for uoloadFile; it must be set by constructor or setter before that call,
     * because iterating a null list throws.
     */
    private ArrayList<PhotoInfoEntity> uploadFile;
    /**
     * Rebuilt on every uoloadFile call; the worker reads it through this field on each pass.
     */
    private ListQue<PhotoInfoEntity> quefile;
    /**
     * The worker clears this once the queue is empty. That ends the loop in uoloadFile and stops
     * callbacks in uploading. uoloadFile sets it back to true for each new batch.
     */
    private boolean working = true;
    /**
     * Counts files whose upload returned without throwing, whatever the server answered; nothing
     * resets it between batches.
     */
    private int uploadedCount = 0;


    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public ArrayList<PhotoInfoEntity> getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(ArrayList<PhotoInfoEntity> uploadFile) {
        this.uploadFile = uploadFile;
    }

    public boolean getStatus() {
        return working;
    }

    public FileOkHttpLoadUtil(Context context) {
        this.context = context;
    }

    public FileOkHttpLoadUtil(Context context, ArrayList<PhotoInfoEntity> uploadFile) {
        this.context = context;
        this.uploadFile = uploadFile;
    }

    /**
     * Sets only localPath, for the upLoadSingleFile methods; context and uploadFile stay null.
     */
    public FileOkHttpLoadUtil(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Uploads each entry of uploadFile one at a time on a new thread, then broadcasts
     * com.android.success.upload. Each call starts a new batch, also on an instance whose
     * earlier batch has finished.
     */
    public void uoloadFile() {
        //一旦有文件的时候，发送，开始发送
        quefile = new ListQue<>();
        quefile.clear();
        // ListQue caps at 20000 by default, so entries beyond that are not queued. With an empty
        // list no thread starts and no broadcast is sent.
        for (PhotoInfoEntity mInforEntity : uploadFile) {
            quefile.push(mInforEntity);
        }
        if (quefile.getSize() > 0) {
            // Set before the thread starts, so the loop's first check sees true even after an
            // earlier batch left it false.
            working = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each pass uploads at most one file. A pass that finds the queue empty clears
                    // working and ends the loop.
                    while (working) {
                        LogUtil.log("线程中当前的状态==", "" + working);
                        uploading();
                        try {
                            // The pause also separates the last upload from the pass that finds
                            // the queue empty, so the broadcast follows the last callback by about
                            // 100 ms plus that pass.
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtil.log("已经完成附件的上传", "");
                    Intent intent = new Intent();
                    intent.setAction("com.android.success.upload");
                    // Sent on the worker thread through the constructor's Context once the loop
                    // exits, whether or not the individual uploads succeeded.
                    context.sendBroadcast(intent);
                    LogUtil.log("发送完成广播", "完成附件的上传");
                }
            }).start();
        }
    }



    private void uploading() {
        if (quefile.getSize() > 0) {
            LogUtil.log("quesize==" + quefile.getSize());
            // pop takes the oldest entry, so files go up in the order of uploadFile.
            PhotoInfoEntity mPhotoInfoEntity = quefile.pop();
            if (mPhotoInfoEntity != null) {
                try {
                    File attachfile = new File(mPhotoInfoEntity.getPath_local());
                    FileInputStream fis = new FileInputStream(attachfile);
                    LogUtil.log("图片原始大小", fis.getChannel().size() / 1024 + "KB", null);
                    UploadResult result = null;
                    // Size is in whole kilobytes by integer division: 204800 bytes gives 200 and
                    // is sent as is, while 205824 bytes gives 201 and is compressed first. The
                    // stream is only opened to read the size and is closed on either branch before
                    // the upload.
                    if (fis.getChannel().size() / 1024 >200) {
                        fis.close();
                        // Passes 720 by 1280 to ImageUtils.getBitmapByWidth and a 200 KB target to
                        // the compressor; the original file stays on disk.
                        result = createFileByByte(mPhotoInfoEntity.getPath_local(), 720f, 1280f, 200);
                    } else {
                        fis.close();
                        result = startOkHttp(attachfile);
                    }
                    // result is never null here, but an unsuccessful reply leaves its fields
                    // unset, and that result is still counted and passed to the callback.
                    LogUtil.log("上传成功路径 ==" + result);
                    uploadedCount++;
                    if (uploadSuccessInterface != null&&working) {
                        uploadSuccessInterface.success(result);
                    }
                } catch (Exception e) {
                    // Any failure, including a missing file, skips that entry with no callback,
                    // and the loop moves on to the next file.
                    e.printStackTrace();
                }

            }
        } else {
            // The only place working is cleared, which ends the loop in uoloadFile at its next
            // check.
            working = false;
        }
    }

    private Request setRequset(File file) {
        // The part is always labelled image/jpg, also for PNG or other files sent unchanged.
        RequestBody fileBody = RequestBody.create(okhttp3.MediaType.parse(IMAGE_MEDIA_TYPE), file);
        // One form field named file that carries the file's name and bytes.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        return new Request.Builder().url("http://api.gift-upload.example/api/Files/UploadFile").post(requestBody).build();
    }

    /**
     * 开始上传图片至服务器
     *
     * @param file
     * @return
     * @throws IOException
     * @throws JSONException
     * @throws IllegalStateException
     */

    private UploadResult startOkHttp(File file) throws IOException, JSONException, IllegalStateException {
        UploadResult result = new UploadResult();
        Request request = setRequset(file);
        Response response = OkHttpUtils.execute(request);
        // A non-2xx reply returns the empty result rather than throwing; a 2xx body that is not
        // JSON throws JSONException.
        if (response.isSuccessful()) {
            //得到当前的返回值
            String strData = response.body().string();
            //取所需要的项
            JSONObject jsonObject = new JSONObject(strData);
            // Fields are copied only when Status is true and Result exists; a missing or false
            // Status leaves all three unset. org.json's getBoolean also accepts the strings true
            // and false.
            if (jsonObject.has("Status") && jsonObject.getBoolean("Status") == true && jsonObject.has("Result")) {
                JSONObject object = jsonObject.getJSONObject("Result");
                if (object != null) {
                    if (object.has("FilePath")) {
                        result.setPicPath(object.getString("FilePath"));
                    }
                    if (object.has("Id")) {
                        result.setId(object.getString("Id"));
                    }
                    if(object.has("Thumbnail")){
                        result.setThumbnail(object.getString("Thumbnail"));
                    }
                }
            }
        }
        return result;
    }

    /**
     * 质量压缩
     *
     * @param image
     */

    private ByteArrayOutputStream compressImage(Bitmap image, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Qualities tried are 100 for the first encode, 100 again on the first loop pass because
        // option drops after each encode, then 95, 90 and so on. The size test is in whole KB, so
        // a maxSize of 200 accepts up to 205823 bytes.
        int option = 100;
        image.compress(Bitmap.CompressFormat.JPEG, option, baos);
        LogUtil.log("开始压缩是图片大小==", (baos.toByteArray().length / 1024) + "KB", null);
        while (baos.toByteArray().length / 1024 > maxSize) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, option, baos);
            option -= 5;
            LogUtil.log("循环压缩中文件的大小==", (baos.toByteArray().length / 1024) + "KB", null);
        }
        if (image != null && !image.isRecycled()) {
            // The bitmap is recycled here, so the caller must not draw or reuse it after this
            // call.
            image.recycle();
        }
        LogUtil.log("压缩完成后的附件大小==", (baos.toByteArray().length / 1024) + "KB", null);
        try {
            // Closing a ByteArrayOutputStream has no effect, so its bytes stay readable for the
            // caller.
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos;
    }


    /**
     * 直接上传文件，上传后删除该文件
     */

    private UploadResult createFileByByte(String localpath) throws Exception {
        // Uploads the file unchanged, then deletes the original at localpath. The delete only
        // happens if the server answered the upload with the file's path.
        File temfile = new File(localpath);
        UploadResult result = startOkHttp(temfile);
        if (temfile.exists() && !TextUtils.isEmpty(result.getPicPath())) {
            temfile.delete();
        }
        return result;
    }

    /**
     * 图片通过流的方式来降低质量实现上传
     * 1.从一个完整的文件中读取数据到输入流
     * 2.把输入流中的数据做压缩再写入到输出流
     * 3.把压缩的二进制流转成文件
     *
     * @throws IOException
     */
    private UploadResult createFileByByte(String localpath, float width, float height, int maxsize) throws Exception {
        Bitmap after = ImageUtils.getBitmapByWidth(localpath, width, height);
        ByteArrayOutputStream bos = compressImage(after, maxsize);
        // The temp path needs cacheDir, so createDirs runs first whenever cacheDir is empty.
        if (TextUtils.isEmpty(StoragePath.cacheDir)) {
            StoragePath.createDirs();
        }
        LogUtil.log("提交时文件大小==", (bos.toByteArray().length / 1024) + "KB", null);
        // The name is the 14-digit time followed by the source's extension, so a source ending in
        // .png gives those digits plus .png in cacheDir; a path with no dot makes substring throw.
        String tempName = StoragePath.cacheDir + "/" + TimeEx.getStringTime14() + localpath.substring(localpath.lastIndexOf("."), localpath.length());
        File temfile = new File(tempName);
        FileOutputStream fos = new FileOutputStream(temfile);
        bos.writeTo(fos);
        fos.close();
        UploadResult result = startOkHttp(temfile);
        // Only the temporary copy is removed; the source at localpath is left in place.
        if (temfile.exists()) {
            temfile.delete();
        }
        return result;
    }


    /**
     * 初步判断文件是否为图片
     *
     * @param filepath
     * @return
     */

    private boolean isImg(String filepath) {
        if (filepath != null) {
            // Judges by the lower-cased text after the last dot, so photo.JPG counts as an image,
            // while a null path or one with no dot does not.
            int typeindex = filepath.lastIndexOf(".");
            if (typeindex != -1) {
                String filetype = filepath.substring(typeindex + 1).toLowerCase();
                LogUtil.log("filetype:" + filetype);
                if (filetype != null && (filetype.equals("jpg") || filetype.equals("gif") || filetype.equals("png")
                        || filetype.equals("jpeg") || filetype.equals("bmp") || filetype.equals("wbmp")
                        || filetype.equals("ico") || filetype.equals("jpe"))) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /*****
     * uploadSingleFile
     **/
    public void upLoadSingleFile(final int width, final int height, final int size) {
        // Runs on its own thread and the callback fires there. If localPath does not exist, there
        // is no callback. A failed upload calls back with a result that has no fields set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File attachfile = new File(localPath);
                    if (attachfile.exists()) {
                        // width and height arrive as int and widen to float for the compressed
                        // path; size is the KB target.
                        UploadResult mUploadResult = createFileByByte(localPath, width, height, size);
                        if (mUploadResult != null && uploadSuccessInterface != null) {
                            uploadSuccessInterface.success(mUploadResult);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (uploadSuccessInterface != null) {
                        uploadSuccessInterface.success(new UploadResult());
                    }
                }
            }
        }).start();
    }

    /**
     * Uploads localPath unchanged, and that file is deleted after a successful upload. A failed
     * upload calls back with a result that has no fields set.
     */
    public void upLoadSingleFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File attachfile = new File(localPath);
                    if (attachfile.exists()) {
                        // Unlike the sized variant, this callback can fire after the original file
                        // is gone, because createFileByByte deletes it before returning.
                        UploadResult mUploadResult = createFileByByte(localPath);
                        if (mUploadResult != null && uploadSuccessInterface != null) {
                            uploadSuccessInterface.success(mUploadResult);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (uploadSuccessInterface != null) {
                        uploadSuccessInterface.success(new UploadResult());
                    }
                }
            }
        }).start();
    }


    /**
     * 上传成功的回调
     **/
    public void setUploadSuccessInterface(UploadSuccessInterface uploadSuccessInterface) {
        // The field is read at each callback, so a listener set while a worker runs receives that
        // worker's later results.
        this.uploadSuccessInterface = uploadSuccessInterface;
    }
}
