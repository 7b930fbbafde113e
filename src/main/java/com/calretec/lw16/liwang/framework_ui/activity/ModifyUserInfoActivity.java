/*
 * Lets the user view and edit their profile (name, nickname, sex and avatar) and saves it through
 * ModifyUserInfoPresenter. onCreate reads UserId from preferences and asks the presenter for the
 * current info, and getUserInfo then fills the views. Name and nickname are edited in
 * UserInfoEditActivity under request codes 1 and 2. An avatar from the camera (600) or the album
 * (8) passes through CropImageActivity (6), is uploaded, and the upload result returns to the UI
 * thread through mHandler. startSave builds a ModifyUserBody, and successLoad stores the saved
 * values in preferences and closes the screen.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.calretec.lw16.liwang.framework_uikite.mycreateview.CircleImageView;
import com.calretec.lw16.liwang.liwang_business.modify_userinfo_mvp.ModifyInfoImpl;
import com.calretec.lw16.liwang.liwang_business.modify_userinfo_mvp.ModifyUserBody;
import com.calretec.lw16.liwang.liwang_business.modify_userinfo_mvp.ModifyUserInfoPresenter;
import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadResult;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoEntity;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/************************************************
 *修改用户信息
 * **********************************************/
public class ModifyUserInfoActivity extends MvpActivity<ModifyUserInfoPresenter> implements ModifyInfoImpl {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.modify_headerimage)
    CircleImageView centerImage;
    @BindView(R.id.modify_headerimage_rel)
    RelativeLayout modifyHeaderimageRel;
    @BindView(R.id.updata_submit)
    TextView updataSubmit;
    @BindView(R.id.modify_nikename)
    TextView modifyNikename;
    @BindView(R.id.modify_nikename_rel)
    RelativeLayout modifyNikenameRel;
    @BindView(R.id.modify_name)
    TextView modifyName;
    @BindView(R.id.modify_name_rel)
    RelativeLayout modifyNameRel;
    @BindView(R.id.modify_userinfo_marl)
    RadioButton modifyUserinfoMarl;
    @BindView(R.id.modify_userinfo_farmal)
    RadioButton modifyUserinfoFarmal;
    @BindView(R.id.modify_userinfo_selectsex)
    RadioGroup modifyUserinfoSelectsex;
    @BindView(R.id.modify_sex_rel)
    RelativeLayout modifySexRel;
    /**
     * Read in onCreate with an empty default. It goes into both the info request and every save
     * body, so an empty value reaches the presenter unchanged.
     */
    String UserId = "";
    private WaitDialog waitDialog;
    private FileOkHttpLoadUtil fileOkHttpLoadUtil;                              //添加文件操作工具类
    private ArrayList<String> imageSelectType;                                  //图片选择类型
    private IOSDialogView iosDialogView;                                        //获取底部弹出框对象
    public UploadResult currentUploadInfo;                                      //上传图片返回的结果
    /**
     * Only exact matches count. A mode of 3, for example, gets the register-style title because it
     * is not MODE_MODIFY, yet it backs out and auto-saves like modify because it is not
     * MODE_REGISTRE.
     */
    public static final int MODE_REGISTRE = 1;                                  //注册进来的模式
    public static final int MODE_MODIFY = 2;                                    //修改进入的模式
    private int currentMode = MODE_MODIFY;                                      //当前的模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the binder looks views up in the
        // inflated layout. initView must follow bind, because it sets text on bound views.
        setContentView(R.layout.modify_userinfo_activity_view);
        ButterKnife.bind(this);
        fileOkHttpLoadUtil = new FileOkHttpLoadUtil(mContext);
        initView();
        UserId = PreferenceUtil.getInstance(mContext).getString("UserId", "");
        if (mvpPresenter != null) {
            // The reply arrives later through getUserInfo, not as a return value.
            mvpPresenter.getUserInfo(UserId);
        }
    }

    private void initView() {
        if (imageSelectType == null) {
            imageSelectType = new ArrayList<>();
        }
        // The order of these labels fixes the dialog positions: 0 is camera and 1 is album.
        // onItemClick compares the label text, so these strings must match the ones compared
        // there.
        imageSelectType.add("拍照");
        imageSelectType.add("相册");
        if (titleLeft != null) { titleLeft.setText("返回"); }
        if (titleTitleName != null) { titleTitleName.setText("完善个人信息"); }
        // Without the extra, currentMode stays MODE_MODIFY.
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            currentMode = getIntent().getIntExtra("mode", MODE_MODIFY);                   //获取注册和修改的标识
        }
        if (currentMode == MODE_MODIFY) {
            if (titleTitleName != null) { titleTitleName.setText("修改个人信息"); }
        } else {
            if (titleTitleName != null) { titleTitleName.setText("完善个人信息"); }
        }
    }

    //返回操作-----》如果是注册   先完成个人信息 姓名  头像 性别 昵称    二者取其一    如果是修改个人信息   那么随意姓名和昵称
    @OnClick(R.id.title_left)
    void backActivity(View view) {
        backSave();
    }


    private void backSave() {
        // Register mode checks currentUserinf as loaded from the server, not the text fields. A
        // name typed since loading does not allow leaving until it has been saved and reloaded.
        if(currentMode == MODE_REGISTRE){                                            //如果是注册标识
            boolean havalue = false;
            if (currentUserinf != null) {
                if (!TextUtils.isEmpty(currentUserinf.getName()) || !TextUtils.isEmpty(currentUserinf.getNickName())) {
                    havalue = true;
                }
                if (havalue) {                                                                   //有姓名或者昵称
                    ActivityStackManager.getInstance().exitActivity(mActivity);
                } else {
                    new HiFoToast(mContext,"请先完善个人信息");
                }
            } else {                                                                              //查询失败
                // The info query failed or has not returned, so in register mode back cannot close
                // the screen.
                new HiFoToast(mContext,"请先完善个人信息");
            }
        }else{                                                                                       //修改操作   后退时直接关闭页面即可
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }

    @Override
    public void successLoad(OrdinalTextEntity result) {
        // The dialog is dismissed before the branch, so no wait dialog stays open whether the save
        // succeeded or failed.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        if (result.isStatus()) {                                                          //保存数据操作
            // The avatar is stored only if an upload happened on this screen. Name and nickname
            // are stored only when non-empty, so clearing a field keeps its old preference value.
            if(currentUploadInfo != null && !TextUtils.isEmpty(currentUploadInfo.getPicPath())){
                PreferenceUtil.getInstance(mContext).saveString("avatar",currentUploadInfo.getPicPath());
            }
            if (!TextUtils.isEmpty(modifyName.getText().toString())) {
                PreferenceUtil.getInstance(mContext).saveString("name", modifyName.getText().toString());
            }
            if (!TextUtils.isEmpty(modifyNikename.getText().toString())) {
                PreferenceUtil.getInstance(mContext).saveString("nikename", modifyNikename.getText().toString());
            }
            if (currentMode == MODE_REGISTRE) {
                // Result code 2 tells the caller the profile was saved, in both modes.
                setResult(2);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }else{
                setResult(2);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        }else{
            // A failed result with an empty message shows nothing.
            if(!TextUtils.isEmpty(result.getMessage())){
                new HiFoToast(mContext,result.getMessage());
            }
        }
    }

    @Override
    public void fail(String msg) {
        // The failure message is not shown; only the dialog closes.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    private void createDialog(String title){
        // The dialog is built once with the first title. Later calls show the same instance and
        // pass no new title to it, so "正在上传附件" after "正在保存" keeps the first text.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog,title);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void loading(String msg) {
        createDialog(msg);
    }

    @Override
    public void hide() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing, for example when the camera or cropper opens, closes any wait dialog, and
        // nothing here shows it again on resume.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick(R.id.updata_submit)
    void startSubmit(View view) {
        startSave();
    }

    private void startSave(){              //保存操作
        // At least one of nickname or name must be non-empty. Otherwise a toast shows and nothing
        // is sent.
        boolean canSubmit = false;            //是否可以保存操作
        if (!TextUtils.isEmpty(modifyNikename.getText().toString())) {
            canSubmit = true;
        }
        if (!TextUtils.isEmpty(modifyName.getText().toString())) {
            canSubmit = true;
        }
        if (!canSubmit) {
            new HiFoToast(mContext,"昵称和真是姓名必须要有一个");
        } else {
            // Sex is 0 only when Farmal is checked and 1 otherwise, which mirrors
            // setViewByUserinfo, where 0 checks Farmal.
            int sex = 1;
            if (modifyUserinfoFarmal.isChecked()) {
                sex = 0;
            }
            if (mvpPresenter != null) {
                ModifyUserBody body = new ModifyUserBody();
                body.setName(modifyName.getText().toString());
                // An upload on this screen takes priority. If it returned an empty picPath, the
                // body gets no avatar and the server avatar is not used either. Only without any
                // upload does the loaded avatar go out.
                if(currentUploadInfo!= null){
                    if(!TextUtils.isEmpty(currentUploadInfo.getPicPath())){
                        body.setAvatar(currentUploadInfo.getPicPath());
                    }
                }else{
                    if(currentUserinf!= null && !TextUtils.isEmpty(currentUserinf.getAvatar())){
                        body.setAvatar(currentUserinf.getAvatar());
                    }
                }
                body.setId(UserId);
                body.setSex(sex);
                body.setNickName(modifyNikename.getText().toString());
                body.setQq("");
                body.setEmail("");
                // The outcome comes back through successLoad or fail.
                mvpPresenter.updateUserinfo(body, "正在保存");
            }
        }
    }

    private UserInfoEntity currentUserinf;
    @Override
    public void getUserInfo(UserInfoResult result) {
        // A failed status leaves currentUserinf as it was, null on first load, and leaves the
        // views untouched.
        if (result.isStatus()) {
            currentUserinf = result.getResult();
            setViewByUserinfo();
        }
    }


    private void setViewByUserinfo() {
        if (currentUserinf != null) {
            // Only non-empty values overwrite the views. Any sex other than 0, for example 1 or 2,
            // checks Marl.
            if (!TextUtils.isEmpty(currentUserinf.getName())) {
                modifyName.setText(currentUserinf.getName());
            }
            if (!TextUtils.isEmpty(currentUserinf.getNickName())) {
                modifyNikename.setText(currentUserinf.getNickName());
            }
            if (!TextUtils.isEmpty(currentUserinf.getAvatar())) {
                // The stored avatar value is appended to a fixed remote prefix to form the image
                // address.
                Glide.with(mActivity).load("http://img.sample-shop.example/upload/" + currentUserinf.getAvatar()).dontAnimate().into(centerImage);
            }
            if (currentUserinf.getSex() == 0) {
                modifyUserinfoFarmal.setChecked(true);
            } else {
                modifyUserinfoMarl.setChecked(true);
            }
        }
    }


    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        return new ModifyUserInfoPresenter(this);
    }

    @OnClick(R.id.modify_headerimage_rel)
    void selectHeaderImage(View v) {
        createIOSDialog("选择图片");
    }

    @OnClick(R.id.modify_headerimage)
    void selectIamge(View view) {
        createIOSDialog("选择图片");
    }


    private void createIOSDialog(String method) {                                         //修改图像
        // The dialog and its listener are created on first use. The listener sets the field back
        // to null after an item click or cancel, so the next open builds a fresh dialog.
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
            if (iosDialogView != null) {
                // The reference is dropped only while the dialog is showing. A dialog closed in
                // some other way is kept and shown again by createIOSDialog.
                if (iosDialogView.isShowing()) {
                    iosDialogView.dismiss();
                    iosDialogView = null;
                }
            }
            // The position indexes imageSelectType: 0 leads to requsetCamera and 1 to
            // requsetSdCard.
            String type = imageSelectType.get(position);
            if (type.equals("相册")) {
                requsetSdCard();
            } else if (type.equals("拍照")) {
                requsetCamera();
            }
        }

        @Override
        public void cancel() {
            if (iosDialogView != null) {
                if (iosDialogView.isShowing()) {
                    iosDialogView.dismiss();
                    iosDialogView = null;
                }
            }
        }
    };


    private NewPremissionUtils newPremissionUtils;
    private boolean hasCamera = false;
    private boolean hasSd = false;
    private boolean hasNeed = false;
    private void requsetCamera(){//请求相机
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        // When no request is needed, the camera starts directly. Otherwise it starts only if
        // requestCamerPermissions(1) returns true, and on false nothing in this method starts it.
        hasNeed = newPremissionUtils.hasNeedReqset();
        if (hasNeed) {
            hasCamera =  newPremissionUtils.requestCamerPermissions(1);
            if (hasCamera) {
                startCamera();
            }
        } else {
            startCamera();
        }

    }


    private void requsetSdCard(){//请求读取SdCard权限
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        // The album path calls the same permission method with code 3 and puts its result in
        // hasCamera.
        hasNeed = newPremissionUtils.hasNeedReqset();
        if (hasNeed) {
            hasCamera =  newPremissionUtils.requestCamerPermissions(3);
            if (hasCamera) {
                startAlbum();
            }
        } else {
            startAlbum();
        }

    }

    private Uri imageUri;                                                                   //相机拍摄的图片存放路径

    private void startCamera() {
        // The name follows the pattern yyMMdd_HHmmss.png with one-second resolution. Two shots in
        // the same second share a name, so any existing file is deleted first.
        String signInPhotoName = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date()) + ".png";
        if (TextUtils.isEmpty(StoragePath.photoDir)) {
            StoragePath.createDirs();
        }
        String friendImage = StoragePath.photoDir + "/" + signInPhotoName;//存放照片的文件夹
        File outputImage = new File(friendImage);
        // The target file is created empty before capture, and the camera writes into it through
        // imageUri. An IOException is only printed, and the capture still starts.
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mActivity,
                    "com.calretec.lw16.liwang.fileProvider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 600 is handled in onActivityResult only when the camera answers RESULT_OK;
        // a cancel does nothing.
        startActivityForResult(intent, 600); // 启动相机程序

    }


    private String friendImage = "";
    private String savePath = "";
    private void startAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 8);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each check is an independent if, keyed on the request code. Name and nickname updates
        // also need result code 2 from the editor, with the new text in the "value" extra.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 2) {//修改姓名
            modifyName.setText(data.getStringExtra("value"));
        }
        if (requestCode == 2 && resultCode == 2) {//修改昵称
            modifyNikename.setText(data.getStringExtra("value"));
        }
        if (requestCode == 600 && resultCode == RESULT_OK) {//拍照
            takePhotosProcess(data);
        }
        // This branch checks data but not resultCode, and it runs whenever the picker returns an
        // intent.
        if (requestCode == 8 && data != null) {//相册获取
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Without a cursor, a row or the column, friendImage is empty.
            Cursor cursor = mContext.getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            friendImage = "";
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex != -1) {
                        friendImage = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
            if(!TextUtils.isEmpty(friendImage)){
                // The preview loads before cropping. startCrop runs even when no path was found,
                // and then passes an empty locafile.
                Glide.with(mActivity).load(Uri.fromFile(new File(friendImage))).dontAnimate().into(centerImage);
            }
            startCrop();
        }
        // Only a crop result with result code 6 and a savePath extra starts the upload.
        if (requestCode == 6 && resultCode == 6 && data != null && data.hasExtra("savePath")) { //上传临时文件夹图片
            savePath = data.getStringExtra("savePath");
            startUploadImage(savePath);
        }
    }


    /**
     * Reads the full-size image that the camera wrote at imageUri; the data intent is not used. It
     * decodes the image, re-encodes it as a JPEG at quality 100 into a new .jpg in photoDir, and
     * shows it. Streams are closed and the bitmap recycled in finally, and any exception is only
     * printed.
     */
    public void takePhotosProcess(Intent data) {
        Bitmap bm = null;
        FileOutputStream fileWriter = null;
        InputStream cameraFile = null;
        try {
            cameraFile = mContext.getContentResolver().openInputStream(imageUri);
            bm = BitmapFactory.decodeStream(cameraFile);
            if (bm != null) {
                if (bm.getByteCount() > 0) {
                    String signInPhotoName = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date()) + ".jpg";
                    if (TextUtils.isEmpty(StoragePath.photoDir)) {
                        StoragePath.createDirs();
                    }
                    friendImage = StoragePath.photoDir + "/" + signInPhotoName;//存放照片的文件夹
                    fileWriter = new FileOutputStream(new File(friendImage));
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fileWriter);

                    Glide.with(mActivity).load(
                            Uri.fromFile(new File(friendImage))).dontAnimate().into(centerImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(cameraFile != null){
                    cameraFile.close();
                }
                if(fileWriter!= null){
                    fileWriter.flush();
                    fileWriter.close();
                }
                // Recycling is possible here because Glide loads from the written file, not from
                // bm.
                if(bm != null){if(!bm.isRecycled()){bm.recycle();}}
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs even when decoding failed. In that case friendImage keeps its previous value.
        startCrop();
    }

    private void startCrop() {
        // The cropper receives friendImage as "locafile", and its reply (request 6, result 6,
        // savePath) starts the upload.
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("locafile", friendImage);
        startActivityForResult(intent, 6);
    }


    private void startUploadImage(String path) {                                                 //上传图片
        fileOkHttpLoadUtil.setLocalPath(path);
        fileOkHttpLoadUtil.setUploadSuccessInterface(uploadSuccessInterface);
        fileOkHttpLoadUtil.upLoadSingleFile(120, 120, 100);
        // The wait dialog opens after the upload starts, and mHandler dismisses it when success is
        // posted.
        createDialog("正在上传附件");
    }

    /**
     * A Handler built without a Looper uses the looper of the thread that creates it, here the
     * activity's thread. Whichever thread calls success, the result is handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            // In modify mode a finished upload triggers a save at once. In register mode the user
            // must still press submit.
            if (msg.what == 1) {
                currentUploadInfo = (UploadResult) msg.obj;
                if(currentMode != MODE_REGISTRE){
                    startSave();
                }
            }
        }
    };


    private UploadSuccessInterface uploadSuccessInterface = new UploadSuccessInterface() {                    //图片上传成功操作
        @Override
        public void success(UploadResult result) {
            Message message = new Message();
            message.what = 1;
            message.obj = result;
            mHandler.sendMessage(message);
        }
    };


    @OnClick(R.id.modify_name_rel)
    void editName(View view) {                                                            //修改姓名操作
        // Request code 1. The editor must reply with result code 2 and a "value" extra for
        // onActivityResult to apply the text.
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        intent.putExtra("type", "姓名");
        intent.putExtra("value", modifyName.getText().toString());
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.modify_nikename_rel)
    void editNikeName(View view) {                                                       //修改昵称操作
        // Request code 2, with the same reply contract as editName.
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        intent.putExtra("type", "昵称");
        intent.putExtra("value", modifyNikename.getText().toString());
        startActivityForResult(intent, 2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {                         //后退操作
        boolean returnVal = false;
        // Back is consumed and sent through backSave. Returning true stops the default finish, so
        // register mode really blocks leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backSave();
            returnVal = true;
        } else {
            returnVal = super.onKeyDown(keyCode, event);
        }
        return returnVal;
    }




}
