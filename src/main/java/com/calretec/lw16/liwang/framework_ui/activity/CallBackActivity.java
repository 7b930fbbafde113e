/*
 * Feedback screen that collects a text message and image attachments, uploads the images, then
 * submits the feedback through the presenter. dataList backs the grid adapter and keeps an empty
 * PhotoInfoEntity as its last entry, which acts as the add-attachment cell. Tapping that cell
 * opens a camera/album chooser, while tapping an image opens a full-screen viewer. Text-only
 * feedback goes straight to mvpPresenter.setCallBack. With images, FileOkHttpLoadUtil uploads them
 * and each result is posted through mHandler into uploadResult. A broadcast with action
 * com.android.success.upload, received while the activity is resumed, then builds the body with
 * the collected ids and submits it.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.fileoperate.FileOkHttpLoadUtil;
import com.calretec.lw16.liwang.fileoperate.StoragePath;
import com.calretec.lw16.liwang.fileoperate.UploadSuccessInterface;
import com.calretec.lw16.liwang.framework_basicutils.NewPremissionUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.dialog.IOSDialogView;
import com.calretec.lw16.liwang.framework_uikite.dialog.WaitDialog;
import com.calretec.lw16.liwang.liwang_business.callback_mvp.CallBackBody;
import com.calretec.lw16.liwang.liwang_business.callback_mvp.CallBackImpl;
import com.calretec.lw16.liwang.liwang_business.callback_mvp.CallBackPresenter;
import com.calretec.lw16.liwang.liwang_business.callback_mvp.CallBackRecAdapter;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.RecycleItemDeciration;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CallBackActivity extends MvpActivity<CallBackPresenter> implements CallBackImpl {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.callback_item_recycleview)
    RecyclerView callbackItemRecycleview;
    @BindView(R.id.callback_submit)
    TextView callbackSubmit;
    @BindView(R.id.callback_input_edit)
    EditText callbackInputEdit;
    private CallBackRecAdapter callBackRecAdapter;
    /**
     * Shared with the adapter. Entries with a local path are attachments, and the final entry is
     * the empty placeholder cell.
     */
    private ArrayList<PhotoInfoEntity> dataList;
    /**
     * onItemClick maps the chosen index back to one of these strings to decide between camera and
     * album, so the labels here must match the comparisons there.
     */
    private ArrayList<String> imageSelectType;
    /**
     * Set by startCamera before the capture starts; takePhotosProcess reads the image from it when
     * the camera returns.
     */
    private Uri imageUri;
    private FileOkHttpLoadUtil fileOkHttpLoadUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_back_activity_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (imageSelectType == null) {
            imageSelectType = new ArrayList<>();
        }
        imageSelectType.add("拍照");
        imageSelectType.add("相册");
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        if (titleTitleName != null) {
            titleTitleName.setText("用户反馈");
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // The placeholder that the other methods rely on: for example, a size of 1 means no images
        // are attached.
        dataList.add(new PhotoInfoEntity());
        // Four columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setReverseLayout(false);
        callbackItemRecycleview.setLayoutManager(gridLayoutManager);
        callbackItemRecycleview.addItemDecoration(new RecycleItemDeciration(mActivity, 1));
        callBackRecAdapter = new CallBackRecAdapter(mContext, dataList);
        callbackItemRecycleview.setAdapter(callBackRecAdapter);
        callBackRecAdapter.setImageDeleteListener(imageDeleteListener);
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    protected CallBackPresenter createPresenter() {
        return new CallBackPresenter(this);
    }

    @Override
    public void successLoad(OrdinalTextEntity entity) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // A true status means the submission was accepted, so the screen shows a toast and closes.
        // Otherwise the server message is shown only when it is non-empty.
        if (entity.isStatus()) {
            new HiFoToast(mContext, "提交成功");
            ActivityStackManager.getInstance().exitActivity(mActivity);
        } else {
            if (!TextUtils.isEmpty(entity.getMessage())) {
                new HiFoToast(mContext, entity.getMessage());
            }
        }
    }

    @Override
    public void fail(String result) {
        // Only the wait dialog is dismissed; no failure message is shown to the user.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void loading(String loading) {
        createDialog(loading);
    }

    @Override
    public void hide() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    private CallBackRecAdapter.ImageDeleteListener imageDeleteListener = new CallBackRecAdapter.ImageDeleteListener() {
        @Override
        public void deleteImage(int position) {
            // Only positions before the placeholder are removed. With size 3 (two images plus the
            // placeholder), positions 0 and 1 are removed and position 2 is ignored.
            if ((dataList.size() - 1) > position) {
                dataList.remove(position);
                callBackRecAdapter.notifyItemRemoved(position);
            }
        }

        @Override
        public void skanImage(int position) {
            // Size 1 means only the placeholder is present, so any tap opens the chooser. The same
            // holds for a tap on the last cell when images exist.
            if (dataList.size() == 1) {
                createIOSDialog("选取附件方式");
            } else {
                if (position == dataList.size() - 1) {
                    createIOSDialog("选取附件方式");
                } else {
                    Intent intent = new Intent(CallBackActivity.this, GallaryBigImageActivity.class);
                    intent.putExtra("local_path", "local_path");
                    // The placeholder has no local path, so it is excluded. When every image entry
                    // has a path, the tapped position indexes the same image in this list.
                    ArrayList<PhotoInfoEntity> exits = new ArrayList<>();
                    for (PhotoInfoEntity photoInfoEntity : dataList) {
                        if (photoInfoEntity != null && !TextUtils.isEmpty(photoInfoEntity.getPath_local())) {
                            exits.add(photoInfoEntity);
                        }
                    }
                    intent.putExtra("imagelist", exits);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        }
    };
    private IOSDialogView iosDialogView;

    private void createIOSDialog(String method) {
        // A dialog that is still alive is reused. Both listener callbacks null iosDialogView after
        // dismissing it, so the next request builds a fresh dialog.
        if (iosDialogView == null) {
            iosDialogView = new IOSDialogView(mActivity, R.style.dialog, imageSelectType, method);
            iosDialogView.setIosDialogSelectListener(iosDialogSelectListener);
            iosDialogView.show();
        } else {
            if (!iosDialogView.isShowing()) {
                iosDialogView.show();
            }
        }
    }

    private IOSDialogView.IosDialogSelectListener iosDialogSelectListener = new IOSDialogView.IosDialogSelectListener() {
        @Override
        public void onItemClick(int position) {
            if (iosDialogView != null && iosDialogView.isShowing()) {
                iosDialogView.dismiss();
                iosDialogView = null;
            }
            // position indexes imageSelectType, which initView fills with the camera label first
            // and the album label second.
            String type = imageSelectType.get(position);
            if (type.equals("相册")) {
                selectLocalImage();
            } else if (type.equals("拍照")) {
                requsetCamera();
            }
        }

        @Override
        public void cancel() {
            if (iosDialogView != null && iosDialogView.isShowing()) {
                iosDialogView.dismiss();
                iosDialogView = null;
            }
        }
    };

    private void selectLocalImage() {
        Intent localfile = new Intent(this, SelectLocalImageActivity.class);
        localfile.putExtra("type", "image");
        // Current attachments are passed as the preselection; the picker's answer comes back to
        // onActivityResult with request code 6.
        ArrayList<PhotoInfoEntity> exits = new ArrayList<>();
        for (PhotoInfoEntity photoInfoEntity : dataList) {
            if (photoInfoEntity != null && !TextUtils.isEmpty(photoInfoEntity.getPath_local())) {
                exits.add(photoInfoEntity);
            }
        }
        localfile.putParcelableArrayListExtra("select", exits);
        startActivityForResult(localfile, 6);
    }

    private NewPremissionUtils newPremissionUtils;
    private boolean hasCamera = false;
    private boolean hasNeed = false;

    private void requsetCamera() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        // When runtime permissions apply, the camera starts only if requestCamerPermissions
        // returns true right away; otherwise this method starts nothing.
        hasNeed = newPremissionUtils.hasNeedReqset();
        if (hasNeed) {
            hasCamera = newPremissionUtils.requestCamerPermissions(1);
            if (hasCamera) {
                startCamera();
            }
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        // The yyMMdd_HHmmss pattern has one-second resolution. An existing file with the same name
        // is deleted and created again empty.
        String signInPhotoName = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date()) + ".png";
        if (TextUtils.isEmpty(StoragePath.photoDir)) {
            StoragePath.createDirs();
        }
        final String friendImage = StoragePath.photoDir + "/" + signInPhotoName;
        File outputImage = new File(friendImage);
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mActivity, "com.calretec.lw16.liwang.fileProvider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
//启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to imageUri instead of returning it in the result
        // Intent, so takePhotosProcess reads from imageUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 600);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 600 is handled whatever the resultCode. On a cancelled capture the empty file
        // from startCamera decodes to null, so nothing is added.
        switch (requestCode) {
            case 600:
                takePhotosProcess(data);
                break;
        }
        // Album results count only for request 6 with result code 2. The returned list replaces
        // all attachments and a new placeholder is appended. A missing or empty list leaves the
        // current attachments unchanged.
        if (requestCode == 6 && resultCode == 2) {
            if (data != null && data.hasExtra("data")) {
                ArrayList<PhotoInfoEntity> resultData = (ArrayList<PhotoInfoEntity>) data.getSerializableExtra("data");
                if (resultData != null && resultData.size() > 0) {
                    dataList.clear();
                    dataList.addAll(resultData);
                    dataList.add(new PhotoInfoEntity());
                    callBackRecAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Re-encodes the captured image as a JPEG at quality 100 into a new timestamped file. It then
     * inserts the entry at index 0, so the newest photo shows first and the placeholder stays
     * last.
     */
    public void takePhotosProcess(Intent data) {
        Bitmap bitmap = null;
        FileOutputStream outputStream = null;
        InputStream cameraFile = null;
        try {
            //将照片显示出来
            cameraFile = mContext.getContentResolver().openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(cameraFile);
            if (bitmap != null && bitmap.getByteCount() > 0) {
                String signInPhotoName = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date()) + ".jpg";
                if (TextUtils.isEmpty(StoragePath.photoDir)) {
                    StoragePath.createDirs();
                }
                final String friendImage = StoragePath.photoDir + "/" + signInPhotoName;
                outputStream = new FileOutputStream(new File(friendImage));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setPath_local(friendImage);
                dataList.add(0, photoInfoEntity);
                callBackRecAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes both streams and recycles the bitmap whether or not the copy succeeded; the
            // pixels are not needed once they are written to disk.
            try {
                if (cameraFile != null) {
                    cameraFile.close();
                }
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private WaitDialog waitDialog;

    /**
     * The dialog is built once with the first title. Later calls reuse it and only show it, so the
     * title they pass is not applied.
     */
    private void createDialog(String waitDialogtitle) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog, waitDialogtitle);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    private void startUploadImage(ArrayList<PhotoInfoEntity> filePath) {
        // Previous results are cleared so that a new submission does not carry ids from an earlier
        // upload.
        if (uploadResult == null) {
            uploadResult = new ArrayList<>();
        } else {
            uploadResult.clear();
        }
        fileOkHttpLoadUtil = new FileOkHttpLoadUtil(mContext, filePath);
        fileOkHttpLoadUtil.setUploadSuccessInterface(new UploadSuccessInterface() {
            @Override
            public void success(UploadResult result) {
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        });
        fileOkHttpLoadUtil.uoloadFile();
        createDialog("正在上传附件");
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity. Any
     * message dismisses the wait dialog, and only what == 1 records an upload result.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            if (msg.what == 1) {
                uploadResult.add((UploadResult) msg.obj);
            }
        }
    };
    private ArrayList<UploadResult> uploadResult;

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered here and removed in onPause, so the broadcast that triggers
        // submission is received only while the activity is in the foreground.
        registerFileUpload();
    }

    private void registerFileUpload() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.success.upload");
        fileUploadReceiver = new FileUploadReceiver();
        registerReceiver(fileUploadReceiver, intentFilter);
    }

    private void unregisterFileUpload() {
        // The null check and reset make this safe to call from both onPause and onDestroy without
        // unregistering twice.
        if (fileUploadReceiver != null) {
            unregisterReceiver(fileUploadReceiver);
            fileUploadReceiver = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterFileUpload();
    }

    @Override
    protected void onDestroy() {
        unregisterFileUpload();
        super.onDestroy();
    }

    public class FileUploadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.success.upload")) {
                CallBackBody callBackBody = new CallBackBody();
                if (!TextUtils.isEmpty(callbackInputEdit.getText().toString())) {
                    callBackBody.setContent(callbackInputEdit.getText().toString());
                } else {
                    callBackBody.setContent("");
                }
                String value = "";
                String username = PreferenceUtil.getInstance(mContext).getString("name", "");
                String nikename = PreferenceUtil.getInstance(mContext).getString("nikename", "");
                // A stored nickname overrides the user name; the value stays empty when neither is
                // stored.
                if (!TextUtils.isEmpty(username)) {
                    value = username;
                }
                if (!TextUtils.isEmpty(nikename)) {
                    value = nikename;
                }

                ArrayList<String> filePath = new ArrayList<>();
                // picIds is set only when at least one upload result arrived; otherwise the body
                // carries no picture ids.
                if (uploadResult.size() > 0) {
                    for (UploadResult entity : uploadResult) {
                        filePath.add(entity.getId());
                    }
                    callBackBody.setPicIds(filePath);
                }
                callBackBody.setSenderName(value);
                callBackBody.setTitle("");
                mvpPresenter.setCallBack(callBackBody, "正在提交");
            }
        }
    }

    private FileUploadReceiver fileUploadReceiver;

    @OnClick(R.id.callback_submit)
    void submit(View view) {
        // Rejects the request only when the text is empty and only the placeholder is present.
        // With attachments, the body is sent later by FileUploadReceiver after the upload
        // broadcast.
        if (TextUtils.isEmpty(callbackInputEdit.getText().toString()) && dataList.size() <= 1) {
            new HiFoToast(mContext, "请输入意见或者添加图片");
        } else {
            if (dataList.size() > 1) {
                ArrayList<PhotoInfoEntity> existFile = new ArrayList<>();
                for (PhotoInfoEntity entity : dataList) {
                    if (entity != null && !TextUtils.isEmpty(entity.getPath_local())) {
                        existFile.add(entity);
                    }
                }
                startUploadImage(existFile);
            } else {
                // Text-only path: it uses the same sender-name rule as the receiver and sends no
                // picture ids.
                CallBackBody callBackBody = new CallBackBody();
                callBackBody.setContent(callbackInputEdit.getText().toString());
                String value = "";
                String username = PreferenceUtil.getInstance(mContext).getString("name", "");
                String nikename = PreferenceUtil.getInstance(mContext).getString("nikename", "");
                if (!TextUtils.isEmpty(username)) {
                    value = username;
                }
                if (!TextUtils.isEmpty(nikename)) {
                    value = nikename;
                }
                callBackBody.setSenderName(value);
                callBackBody.setTitle("");
                mvpPresenter.setCallBack(callBackBody, "正在提交");
            }
        }
    }
}
