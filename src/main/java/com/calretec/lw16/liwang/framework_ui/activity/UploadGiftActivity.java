/*
 * Lets the user pick a local picture, name it and upload it as a gift. Opening the screen already
 * starts picking: statGet requests storage permission if needed and then opens the gallery, and
 * the result is resolved to a file path and previewed. startUpload checks the name, hands the path
 * to FileOkHttpLoadUtil and shows a wait dialog. The uploader's success is posted to mHandler,
 * which closes the dialog and calls startUpLoad to check agreement, build an UploadGiftBody and
 * pass it to the presenter. The presenter answers through the UploadGiftImpl callbacks, which
 * close the dialog and, on success, leave according to mode.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.fileoperate.FileOkHttpLoadUtil;
import com.calretec.lw16.liwang.fileoperate.UploadSuccessInterface;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.NewPremissionUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.dialog.WaitDialog;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadGiftBody;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadGiftImpl;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadGiftPresenter;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadResult;

import java.io.File;

/** 上传礼物活动的页面 **/
public class UploadGiftActivity extends MvpActivity<UploadGiftPresenter> implements UploadGiftImpl {
    @BindView(R.id.title_left)
    TextView titleLeft;  // 标题的左边
    @BindView(R.id.title_right)
    TextView titleRight;  // 标题的右边

    @BindView(R.id.title_title_name)
    TextView titleTitleName;  // 标题名
    @BindView(R.id.upload_gift_editname)
    EditText uploadGiftEditname;  // 输入的名称
    @BindView(R.id.upload_gift_share)
    CheckBox uploadGiftShare;  // 是否分享
    @BindView(R.id.upload_gift_startupload)
    TextView uploadGiftStartupload;  // 开始上传
    @BindView(R.id.upload_gift_agreeservice_check)
    CheckBox uploadGiftAgreeserviceCheck;  // 同意礼物网献礼服务有限协议
    @BindView(R.id.upload_gift_argument)
    TextView uploadGiftArgument;  // 约定 协议
    @BindView(R.id.upload_gift_image)
    ImageView uploadGiftImage;


    /**
     * Created by the first createDialog call and reused afterwards; every dismiss path checks it
     * for null first.
     */
    private WaitDialog waitDialog;
    /**
     * Request code of the image pick: getLocalImage sends it and onActivityResult checks it.
     */
    public final static int PHOTOZOOM = 2;
    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Read from the "mode" intent extra. A value of 1 makes a successful upload return result code
     * 2 and close; any other value opens MyUploadGiftActivity instead.
     */
    private int mode=0;  // 默认活动

    private NewPremissionUtils newPremissionUtils; // 权限管理
    /**
     * Set only from the return value of requestWriteSDCardPermissions when a request is needed;
     * once true, statGet skips the permission step and opens the picker directly.
     */
    private boolean hasFile = false;
    private boolean need = false; // 是否需要请求权限

    /**
     * These mirror the two check boxes: setListener seeds them, the change listeners keep them
     * current, and startUpLoad reads them instead of the views.
     */
    private boolean hasShare = false;  // 是否分享
    private boolean hasAgree = false;  // 是否同意协议

    /**
     * Local file path of the picked image; it is null until a pick resolves, and it is passed
     * as-is to the uploader.
     */
    private String path;

    /**
     * Created in onCreate; startUpload sets its path and success callback again on each upload.
     */
    private FileOkHttpLoadUtil fileOkHttpLoadUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_gift_activity_view);
        ButterKnife.bind(this);
        initView();
        // setListener reads the initial state of the check boxes, so it needs the views bound
        // above.
        setListener();
        fileOkHttpLoadUtil = new FileOkHttpLoadUtil(mContext);
        // Starts the pick flow as soon as the screen opens, without waiting for a tap on the
        // title's right side.
        statGet();
    }

    // 发出请求
    public void requsetStorage() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        need = newPremissionUtils.hasNeedReqset();
        // When no request is needed, the picker opens at once. When one is needed, a true return
        // opens it now; otherwise the picker waits for onRequestPermissionsResult with the same
        // request code 3.
        if (need) {
            // 需要发送
            hasFile = newPremissionUtils.requestWriteSDCardPermissions(3);
            if (hasFile) {
                getLocalImage();
            }
        } else {
            getLocalImage();  // 直接获取
        }

    }

    /**
     * 设置事件
     */
    private void setListener() {
        hasShare = uploadGiftShare.isChecked();
        hasAgree = uploadGiftAgreeserviceCheck.isChecked();
        uploadGiftShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasShare = isChecked;
            }
        });
        uploadGiftAgreeserviceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasAgree = isChecked;
            }
        });
    }

    /**
     * Example: after a request returned true, hasFile is true and every later call opens the
     * picker directly; while hasFile is false, each call goes through requsetStorage again.
     */
    private void statGet() {
        if (hasFile) {
            getLocalImage();
        } else {
            requsetStorage();
        }
    }


    @OnClick(R.id.title_left)
    // 返回页面
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    // 初始化View
    private void initView() {
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        // mode keeps its default of 0 when there is no intent or no "mode" extra.
        if (getIntent() != null) {
            if (getIntent().hasExtra("mode")) {
                mode = getIntent().getIntExtra("mode", 0); // 获取这个
            }
        }

        if (titleTitleName != null) {
            titleTitleName.setText("上传礼物");
        }
        if (titleRight != null) {
            AppUtils.showView(titleRight);
            titleRight.setText("选择图片");
        }

    }

    @OnClick(R.id.title_right)
    // 根据状态，来判断做什么
    // 读文件权限
    // 选择本地图片,开始挣图
    void selectImage(View v) {
        // 首先请求权限，再引跳转车吧
        // 这边需要获取，返回的路径
        statGet();
    }

    private void getLocalImage() {  // 获取本地图片
        // The result comes back to onActivityResult with request code PHOTOZOOM.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        startActivityForResult(intent, PHOTOZOOM);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PHOTOZOOM is handled; any other request code, a cancelled pick or a null intent
        // leaves path and the preview unchanged.
        switch (requestCode) {
            case PHOTOZOOM:
                if (resultCode == RESULT_OK && null != data) {
                    Uri selectedImage = data.getData();
                    // Resolves the picked content Uri to a file path through the DATA column of
                    // its first row. Without a cursor, a row or a path, path and the preview
                    // stay as they were.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedImage, filePathColumn, null,
                            null, null);
                    if (c != null) {
                        try {
                            int columnIndex = c.getColumnIndex(filePathColumn[0]);
                            if (c.moveToFirst() && columnIndex != -1 && !TextUtils.isEmpty(c.getString(columnIndex))) {
                                path = c.getString(columnIndex);
                                // The preview is loaded from the resolved file rather than from
                                // the content Uri, so it shows the same file that path will
                                // upload.
                                Glide.with(mContext).load(Uri.fromFile(new File(path))).asBitmap().into(uploadGiftImage);
                            }
                        } finally {
                            c.close();
                        }
                    }
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 3 is the request code sent in requsetStorage. Only the first grant result is checked,
        // and a denial leaves the screen without opening the picker.
        if (requestCode == 3) {
            // 请求被中断时结果为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocalImage();
            }
        }
    }

    /**
     * The result takes the first bitmap's size and config. The first bitmap is drawn with an
     * identity matrix, then the second over it at the top-left corner, so any part of the second
     * outside that size is cut off.
     */
    private Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(),
                firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstBitmap, new Matrix(), null);
        canvas.drawBitmap(secondBitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * Closes any open wait dialog. On a true status it either sets result code 2 and closes (mode
     * 1) or opens MyUploadGiftActivity and closes (any other mode). On a false status it shows the
     * server message, or a fixed text if that message is empty.
     */
    @Override
    public void successLoad(OrdinalTextEntity result) {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
        // 反馈成功
        if (result.isStatus()) {
            // 成功
            if (mode == 1) {
                // 已完成
                setResult(2); // 设置状态
                ActivityStackManager.getInstance().exitActivity(mActivity);
            } else {
                Intent intent = new Intent(this, MyUploadGiftActivity.class);
                startActivity(intent);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else {
            if (!TextUtils.isEmpty(result.getMessage())) {
                new HiFoToast(mContext, result.getMessage());
            } else {
                new HiFoToast(mContext, "上传礼物失败");
            }
        }
    }

    /**
     * Only closes the dialog; the failure text passed in is not shown.
     */
    @Override
    public void fail(String result) {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    /**
     * The text passed in is ignored and a fixed message is used instead.
     */
    @Override
    public void loading(String result) {
        createDialog("正在保存礼物");
    }

    @Override
    public void hide() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    @OnClick(R.id.upload_gift_argument)
    // 协议
    void startAgrument(View v) {
        Intent intent = new Intent(this, ArguementActivity.class);
        startActivity(intent);
    }

    @Override
    protected UploadGiftPresenter createPresenter() {
        return new UploadGiftPresenter(this);
    }

    @OnClick(R.id.upload_gift_startupload)
    // 开始上传
    void startUpload(View v) {
        // 先进行判断，在上传
        if (TextUtils.isEmpty(uploadGiftEditname.getText().toString())) {
            new HiFoToast(mContext, "请先输入礼物名称");
        } else {
            fileOkHttpLoadUtil.setLocalPath(path);
            // The success callback posts a Message with what 1 to mHandler instead of acting
            // directly, so startUpLoad and the dialog work run on the thread that created
            // mHandler.
            fileOkHttpLoadUtil.setUploadSuccessInterface(new UploadSuccessInterface() {
                @Override
                public void success(UploadResult successUrl) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = successUrl;
                    mHandler.sendMessage(message);
                }
            });
            fileOkHttpLoadUtil.upLoadSingleFile(720, 1280, 500);
            // 调整图片大小，
            createDialog("正在上传附件");
        }

    }

    /**
     * The message is used only when the dialog is first created; later calls reuse that dialog and
     * its text. Example: loading after an upload reuses the dialog built by startUpload, so its
     * text stays the upload text.
     */
    private void createDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog, message);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }


    // handler
    private Handler mHandler = new Handler() {
        // Dismisses the dialog for any message, but acts only on what 1, whose obj is the
        // UploadResult from the uploader.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (waitDialog != null) {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }
            if (msg.what == 1) {
                // 统一的上传文件信息
                // 提交给新的服务别上传
                UploadResult result = (UploadResult) msg.obj;
                startUpLoad(result);
            }

        }
    };


    /**
     * Requires the agreement box and a non-empty name; otherwise it only shows a toast. The body
     * is built from the share flag, the name, the returned picture and thumbnail paths when they
     * are non-empty, the stored user id and name, and a fixed type, and is then sent to the
     * presenter.
     */
    private void startUpLoad(UploadResult successUrl) {
        if (hasAgree) {
            // 已经就绪
            // 检测用户名
            if (TextUtils.isEmpty(uploadGiftEditname.getText().toString())) {
                new HiFoToast(mContext, "请输入礼物名称");
            } else {
                // With a null presenter, no request is sent and nothing is shown.
                if (mvpPresenter != null) {
                    UploadGiftBody body = new UploadGiftBody();
                    body.setOpen(hasShare);
                    body.setTitle(uploadGiftEditname.getText().toString());
                    if (successUrl != null) {
                        if (!TextUtils.isEmpty(successUrl.getPicPath())) {
                            body.setPicPath(successUrl.getPicPath());
                        }
                        if (!TextUtils.isEmpty(successUrl.getThumbnail())) {
                            body.setThumbnail(successUrl.getThumbnail());
                        }
                    }
                    // 设置User
                    body.setUserId(PreferenceUtil.getInstance(mContext).getString("UserId", ""));
                    // username wins over nikename when both are set. Example: nikename "A" and
                    // name "B" give "B"; only nikename "A" gives "A"; neither gives an empty
                    // string.
                    String name = "";
                    String nikename = PreferenceUtil.getInstance(mContext).getString("nikename", "");
                    String username = PreferenceUtil.getInstance(mContext).getString("name", "");
                    if (!TextUtils.isEmpty(nikename)) {
                        name = nikename;
                    }
                    if (!TextUtils.isEmpty(username)) {
                        name = username;
                    }
                    body.setUserName(name);
                    // 设置类型
                    body.setType("虚拟");
                    mvpPresenter.addGifts(body, "正在上传礼物");
                }

            }

        } else {
            new HiFoToast(mContext, "请先同意礼网献礼上传协议");
        }
    }
}
