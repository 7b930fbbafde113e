/*
 * Shows an image whose file path arrives in the launching intent, with a strip of filter styles
 * and a strip of mood icons below it. Choosing a filter redraws the original bitmap in that style,
 * and choosing a mood swaps the overlay image. Tapping the share title draws the composed result
 * container into a bitmap, writes it as a JPEG in the cache directory and opens a share dialog.
 * The dialog's callbacks send the image to WeChat as a bitmap or to QQ as a file path. Sharing
 * therefore depends on saveShare having run first, since it fills resultBitmap and filePaht.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.hzq.tool.TimeEx;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.ImageUtils;
import com.calretec.lw16.liwang.fileoperate.StoragePath;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.header.ClipImageLayout;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;
import com.calretec.lw16.liwang.liwang_business.share_mvp.MoodTypeAdapter;
import com.calretec.lw16.liwang.liwang_business.share_mvp.ShareImageAdapter;
import com.calretec.lw16.liwang.liwang_business.share_mvp.ShareImageShowType;
import com.calretec.lw16.liwang.sharepackage.BaseUiListener;
import com.calretec.lw16.liwang.sharepackage.ShareDialog;
import com.calretec.lw16.liwang.sharepackage.ShareEntity;
import com.calretec.lw16.liwang.sharepackage.ShareImp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * An MVP screen with a plain BasePresenter; the BaseOperateView callbacks further down do nothing
 * here.
 */
public class ImageSaveActivity extends MvpActivity<BasePresenter> implements BaseOperateView {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.saveimage_share_image)
    ClipImageLayout saveimageShareImage;
    @BindView(R.id.saveimage_type_mood)
    RecyclerView saveimageTypeMood;
    @BindView(R.id.saveimage_share_mood_image)
    ImageView saveimageShareMoodImage;
    @BindView(R.id.saveimage_type_select)
    RecyclerView saveimageTypeSelect;
    @BindView(R.id.saveimage_result_image_rel)
    RelativeLayout saveImageResultImgeRel;
    //图片原有大小
    private Bitmap souceBimtap;
    //用于分享到微信
    private Bitmap resultBitmap;
    //图片路径
    private String path="";
    //心情类型图标
    private ArrayList<Integer> moodType;

    /**
     * Stays -1 until a mood is picked, then holds the picked index from 0 to 5.
     */
    private int moodSelect=-1;

    private MoodTypeAdapter moodAdapter;

    private ShareDialog shareDialog;

    private StaggeredGridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagesave_activity_view);
        // Binding must come after setContentView, and before initView, which reads the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        registerWxApi();
        registermTencent();
    }

    @OnClick(R.id.title_left)
    void backActivity(View v)
    {
        // Closes the screen through the app's activity stack rather than a direct finish call.
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    private void initView() {

            // The mood list is emptied when it already exists, so setMoodType does not append a
            // second copy of the six icons.
            if(moodType==null) {
                moodType=new ArrayList<Integer>();
            }
           else
            {
                moodType.clear();
            }

            if(dataList==null)
          {
              dataList=new ArrayList<>();
          }


        if (titleTitleName != null) {
            titleTitleName.setText("礼物照片");
        }
        if (titleRight != null) {
            titleRight.setText("分享");
        }

        if (titleLeft != null) {
            titleLeft.setText("返回");
        }

        if (getIntent() != null) {
            // getStringExtra returns null when the intent has no "path" extra, and that null
            // replaces the empty default.
            path = getIntent().getStringExtra("path");
        }

        // The decoded original is kept so each filter choice starts again from the unfiltered
        // image.
        souceBimtap= ImageUtils.getImageBitmap(path);


        saveimageShareImage.setImageSource(path);

        saveimageTypeSelect.setHasFixedSize(true);

        // A staggered grid with one span and horizontal orientation lays the items out as a single
        // scrolling row.
        layoutManager=new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                saveimageTypeSelect.setLayoutManager(layoutManager);

         RecyclerView.LayoutManager layoutManager2=new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        saveimageTypeMood.setLayoutManager(layoutManager2);

        // The adapter is created while moodType is still empty; setMoodType fills the list
        // afterwards and notifies this adapter.
        moodAdapter=new MoodTypeAdapter(moodType,mContext);

         saveimageTypeMood .setAdapter(moodAdapter);

        moodAdapter.setMoodSelectListener(moodSelectListener);

        adapter=new ShareImageAdapter(dataList,mContext);
        if(adapter!=null) {
            saveimageTypeSelect.setAdapter(adapter);
        }

        // The listener is attached before setImageType runs, so it is in place when the first item
        // is selected.
        adapter.setImageTypeSelectListener(imageTypeSelectListener);



        //初始化图片类型
        setImageType();

        //初始化心情类型
        setMoodType();




  }

    @OnClick(R.id.title_right)
    void saveShare(View view)
    {
        // The capture uses the result container, so the output holds whatever it shows at that
        // moment, including the chosen mood overlay.
        saveBitmap(saveImageResultImgeRel);
    }

    private void saveBitmap(View v)
    {

        // The bitmap takes the container's current measured size; Bitmap.createBitmap rejects a
        // zero width or height, so the view must already be laid out.
        resultBitmap=Bitmap.createBitmap(v.getWidth(),v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas=new Canvas(resultBitmap);
        // Drawing the view tree onto this canvas renders the container and all of its children
        // into resultBitmap.
        v.draw(canvas);
        // The cache directory is created when its path is still empty, before a file path is built
        // from it.
        if(TextUtils.isEmpty(StoragePath.cacheDir))
        {
            StoragePath.createDirs();

        }
        // The path is stored in a field because the QQ share callbacks read it later, after the
        // dialog is tapped.
        filePaht=StoragePath.cacheDir + File.separator+ TimeEx.getStringTime14() + ".jpg";
        ImageUtils.saveBitmapToLocal(resultBitmap,filePaht);
        // The dialog opens only after the file has been written, so the QQ options always get a
        // path to a saved file.
        createShareDialog();


    }


    /**
     * Stays empty until saveShare has saved a file.
     */
    private String  filePaht="";



    /**
     * Stacks the mood image, the clipped centre image and the mood image again vertically, each
     * stretched to screen width but kept at its own height. For example, with a 50 px status bar,
     * a 200 px header and a 600 px centre, the header fills rows 50 to 250, the centre 250 to 850
     * and the bottom starts at 850.
     */
    private void saveBitmap()
    {
        // The drawing cache must be enabled before getDrawingCache returns a bitmap of the view.
        saveimageShareMoodImage.setDrawingCacheEnabled(true);

        Bitmap bmpHeader=saveimageShareMoodImage.getDrawingCache();

        Bitmap bmpCenter=saveimageShareImage.clip();
        Bitmap bmpBottom=saveimageShareMoodImage.getDrawingCache();



        int width= AppUtils.getScreenWidth(mContext);
        int height=AppUtils.getScreenHeight(mContext);

        //计算状态栏的高度
        Rect rectangle = new Rect();
        Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible display frame equals the status bar height, because the frame
        // begins below the status bar.
        int statusBarHeight = rectangle.top;

          // RGB_565 has no alpha channel, so the canvas is filled with opaque white first.
          resultBitmap=Bitmap.createBitmap(width,height-statusBarHeight, Bitmap.Config.RGB_565);

        Canvas canvas=new Canvas(resultBitmap);

        // Mode SRC replaces every pixel instead of blending, so the background is pure white.
        canvas.drawColor(ContextCompat.getColor(mContext,R.color.white), PorterDuff.Mode.SRC);
        Paint paint=new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(mContext,R.color.white));
        Rect src=new Rect(0,0,bmpHeader.getWidth(),bmpHeader.getHeight());


        Rect dst = new Rect(0, 0+statusBarHeight , width,  bmpHeader.getHeight() + statusBarHeight);
        canvas.drawBitmap(bmpHeader,src,dst,paint);

        src=new Rect(0,0,bmpCenter.getWidth(),bmpCenter.getHeight());
        dst = new Rect(0, bmpHeader.getHeight()+statusBarHeight, width,  bmpHeader.getHeight() + statusBarHeight+bmpCenter.getHeight());
        canvas.drawBitmap(bmpCenter,src,dst,paint);

        src=new Rect(0,0,bmpBottom.getWidth(),bmpBottom.getHeight());
        dst = new Rect(0, bmpCenter.getHeight()+bmpHeader.getHeight()+statusBarHeight, width,  bmpBottom.getHeight() + bmpCenter.getHeight()+bmpHeader.getHeight()+statusBarHeight);
        canvas.drawBitmap(bmpBottom,src,dst,paint);

        if(TextUtils.isEmpty(StoragePath.cacheDir))
        {
            StoragePath.createDirs();

        }


        filePaht=StoragePath.cacheDir + File.separator+ TimeEx.getStringTime14() + ".jpg";
        ImageUtils.saveBitmapToLocal(resultBitmap,filePaht);

        createShareDialog();

    }



    private  ArrayList<ShareImageShowType> dataList;
    private ShareImageAdapter adapter;




    /**
     * Records the last filter index chosen.
     */
    private int selectPosition=-1;

    /**
     * Adds eight styles, all pointing at the same source path. Their order matters because
     * selectImage passes position + 1 as the style code: the third entry, at position 2, is drawn
     * with code 3.
     */
    private void setImageType()
    {
        ShareImageShowType showType;
        showType=new ShareImageShowType();
        showType.setTypeName("原图");
        showType.setImagePath(path);
        dataList.add(showType);

        showType=new ShareImageShowType();
        showType.setTypeName("黑白");
        showType.setImagePath(path);
        dataList.add(showType);

         showType=new ShareImageShowType();
        showType.setTypeName("浮雕");
        showType.setImagePath(path);
        dataList.add(showType);

         showType=new ShareImageShowType();
        showType.setTypeName("素描");
        showType.setImagePath(path);
        dataList.add(showType);

        showType=new ShareImageShowType();
        showType.setTypeName("高斯模糊");
        showType.setImagePath(path);
        dataList.add(showType);


        showType=new ShareImageShowType();
        showType.setTypeName("暖色");
        showType.setImagePath(path);
        dataList.add(showType);

        showType=new ShareImageShowType();
        showType.setTypeName("大猫脸");
        showType.setImagePath(path);
        dataList.add(showType);

        showType=new ShareImageShowType();
        showType.setTypeName("交叉线");
        showType.setImagePath(path);
        dataList.add(showType);

        // The list is refreshed before the first entry is selected, so the selection refers to an
        // item that exists.
        adapter.notifyDataSetChanged();
        adapter.setSelect(0);


    }

    private ShareImageAdapter.ImageTypeSelectListener imageTypeSelectListener =new ShareImageAdapter.ImageTypeSelectListener() {
        @Override
        public void selectImage(int position) {
            // A position of -1 means nothing was chosen and leaves the image unchanged.
            if(position!=-1)
            {

                selectPosition=position;
                // The original bitmap is passed every time, so styles never build on one another.
                saveimageShareImage.setImageBitmap(souceBimtap,position+1);



            }

        }
    };


    private void setMoodType()
    {

        // These six icons must stay in the same order as the cases in selectMoode, which map each
        // index to its larger overlay image.
        moodType.add(R.mipmap.icon_notsatisfaction);
        moodType.add(R.mipmap.icon_satisfaction);

        moodType.add(R.mipmap.icon_surpise);
        moodType.add(R.mipmap.icon_doubt);
        moodType.add(R.mipmap.icon_want);
        moodType.add(R.mipmap.icon_black);
        moodAdapter.notifyDataSetChanged();
        moodAdapter.setSelect(0);




    }

    private MoodTypeAdapter.MoodSelectListener moodSelectListener=new MoodTypeAdapter.MoodSelectListener() {
        @Override
        public void selectMoode(int position) {

            if(position!=-1)
            {
                moodSelect=position;
                // Indexes outside 0 to 5 match no case and keep the current overlay.
                switch (moodSelect)
                {
                    case 0:
                        saveimageShareMoodImage.setImageResource(R.mipmap.icon_nosatisfaction_show);
                        break;
                    case 1:
                        saveimageShareMoodImage.setImageResource(R.mipmap.icon_satisfaction_show);
                        break;
                    case 2:
                        saveimageShareMoodImage.setImageResource(R.mipmap.icon_surpise_show);
                        break;
                    case 3:
                        saveimageShareMoodImage.setImageResource(R.mipmap.icon_doubt_show);
                        break;
                    case 4:
                        saveimageShareMoodImage.setImageResource(R.mipmap.icon_want_show);
                        break;
                    case 5:
                        saveimageShareMoodImage.setImageResource(R.mipmap.icon_black);
                        break;

                }

            }

        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // A plain presenter is enough here, because this screen does no loading through it.
        return new BasePresenter<>();
    }

    @Override
    public void loading(String str) {

    }

    @Override
    public void successLoad(Object obj) {

    }

    @Override
    public void fail(String obj) {

    }

    @Override
    public void hide() {

    }


    private IWXAPI iwxapi;


    private Tencent mTencent;

    private void  registerWxApi()
    {
        // The same application id is used to create the API and to register it; later calls use
        // the registered instance.
        iwxapi= WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER",true);
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");

    }

    private void registermTencent()
    {
        // This instance is used by sharePicToQQ and by onActivityResult, which passes QQ results
        // back to the SDK.
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER",getApplicationContext());
    }



    /**
     * Every callback first closes the dialog if it is showing. The two WeChat options send
     * resultBitmap, the two QQ options send the saved file with flag 0 or 1, and copyURL and
     * cancel only close the dialog.
     */
    private ShareImp shareImp=new ShareImp() {
        @Override
        public void shareQQ() {
            if(shareDialog!=null&&shareDialog.isShowing())
            {
                shareDialog.dismiss();
            }
            sharePicToQQ(0,filePaht);
        }

        @Override
        public void shareWeixinFriends() {

            if(shareDialog!=null&&shareDialog.isShowing())
            {
                shareDialog.dismiss();
            }
            shareWX(SendMessageToWX.Req.WXSceneTimeline,resultBitmap);

        }

        @Override
        public void shareWeixin() {


            if(shareDialog!=null&&shareDialog.isShowing())
            {
                shareDialog.dismiss();
            }
            shareWX(SendMessageToWX.Req.WXSceneSession,resultBitmap);

        }

        @Override
        public void shareQQFriendsSpace() {

            if(shareDialog!=null&&shareDialog.isShowing())
            {
                shareDialog.dismiss();
            }
            sharePicToQQ(1,filePaht);

        }

        @Override
        public void copyURL() {

            if(shareDialog!=null&&shareDialog.isShowing())
            {
                shareDialog.dismiss();
            }

        }

        @Override
        public void cancel() {

            if(shareDialog!=null&&shareDialog.isShowing())
            {
                shareDialog.dismiss();
            }

        }
    };


    private void createShareDialog() {

        // The list is rebuilt on every call, but only the first call uses it to build the dialog;
        // later calls show the existing dialog again.
        ArrayList<ShareEntity> data = new ArrayList<>();


        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setType("微信朋友圈");
        shareEntity.setTypeBgId(R.mipmap.icon_share_wxspace);
        data.add(shareEntity);

        shareEntity = new ShareEntity();
        shareEntity.setType("微信好友");
        shareEntity.setTypeBgId(R.mipmap.icon_share_wxpeople);
        data.add(shareEntity);

        shareEntity = new ShareEntity();
        shareEntity.setType("QQ");
        shareEntity.setTypeBgId(R.mipmap.icon_share_qq);
        data.add(shareEntity);

        shareEntity = new ShareEntity();
        shareEntity.setType("QQ空间");
        shareEntity.setTypeBgId(R.mipmap.icon_share_zone);
        data.add(shareEntity);

        if(shareDialog==null)
        {
            shareDialog=new ShareDialog(mActivity,R.style.dialog,data,mActivity);
            shareDialog.setShareImp(shareImp);
            // The share callbacks are attached before the first show, so taps always reach
            // shareImp.
            shareDialog.show();
        }
        else if(shareDialog!=null&&!shareDialog.isShowing())
        {
            shareDialog.show();
        }



    }



    private void shareWX(int flag, Bitmap bitmap) {
        // When WeChat is not installed a toast is shown and nothing is sent.
        if (!iwxapi.isWXAppInstalled()) {
            new HiFoToast(mActivity,"您还未安装微信客户端,暂不能执行该功能");
        }
        else {
            WXImageObject wxImageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = wxImageObject;

            Bitmap mBp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            // The full-size bitmap is recycled once the thumbnail exists, so it can no longer be
            // drawn; the next saveShare makes a new one.
            bitmap.recycle();
            // Passing true makes bmpToByteArray recycle the 120 x 120 thumbnail once its bytes are
            // taken.
            msg.thumbData = bmpToByteArray(mBp, true);  // 设置缩略图


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is "img" followed by the current time in milliseconds, which tells
            // this request apart from others.
            req.transaction = buildTransaction("img");
            // The scene decides where the image goes: WXSceneTimeline for the moments feed,
            // WXSceneSession for a chat.
            req.scene = flag;
            req.message = msg;
            iwxapi.sendReq(req);

        }

    }


    private String buildTransaction(final String type) {

        // A null type yields only the millisecond timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }




    //对图片进行压缩
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect, so
        // the catch only guards the checked exception.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }



    /**
     * Downloads an image over HTTP, scales it to 120 x 120 and recycles the full-size copy. Any
     * exception returns null, including the one raised when the stream cannot be decoded and
     * createScaledBitmap receives null.
     */
    private Bitmap getInputStream(String urlpath) {


        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(urlpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = conn.getInputStream();

            if (is != null) {

                Bitmap bmp = BitmapFactory.decodeStream(is);
                bitmap = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                if (bmp != null) {
                    bmp.recycle();
                }
                return bitmap == null ? null : bitmap;

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return bitmap;

    }





    public void sharePicToQQ(int flag,String picPath) {



        Bundle params = new Bundle();

        // QQ takes the image as a local file, so this must be the path saveShare wrote.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,picPath);

        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name));

        // The share type tells the QQ SDK this is an image-only share rather than a text or link
        // share.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT,flag);

        // Without a Tencent instance the share is skipped and nothing is shown.
        if(mTencent!=null) {
            mTencent.shareToQQ(mActivity, params, new BaseUiListener(mActivity));

        }


    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is passed to the Tencent SDK so the listener receives the outcome of a QQ
        // share started from this screen.
        Tencent.onActivityResultData(requestCode,resultCode,data,new BaseUiListener(this));
    }
}
