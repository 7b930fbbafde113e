/*
 * Feeds a pager with zoomable PhotoView pages, using Glide to load each image either from a list
 * of URLs or from local photo files, as chosen by flag. getCount and instantiateItem test flag the
 * same way, so the list that is counted is also the list that is indexed; the other list is never
 * read. Taps and long presses report the page position to an optional OnImageClickListener, which
 * can be set after construction.
 */
package com.calretec.lw16.liwang.liwang_business.gally_mvp;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.grallyview.PhotoView;
import com.calretec.lw16.liwang.framework_uikite.grallyview.PhotoViewAttacher;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;

import java.io.File;
import java.util.ArrayList;

public class GalleryPageAdapter extends PagerAdapter{

    /**
     * context builds views and resolves colours; activity scopes the Glide loads so they follow
     * that Activity's lifecycle.
     */
    private Context context;
    private Activity activity;
    private ArrayList<PhotoInfoEntity> local_data;//本地图片列表
    private ArrayList<String> url_data;//网络图片地址列表
    /**
     * Only the exact string "network" selects url_data; any other value, including a different
     * case, selects local_data, and a null flag throws at flag.equals.
     */
    private String flag;//判断是网络图片还是本地图片


    /**
     * 构造器
     * @param context     上下文
     * @param activity    用于加载图片的Activity
     * @param local_data  本地图像数据
     * @param url_data    网络图像地址
     * @param flag        标识是从本地相册获取还是从网络获取，"network"表示网络，其他表示本地相册
     */
    public GalleryPageAdapter(Context context, Activity activity, ArrayList<PhotoInfoEntity> local_data,
                              ArrayList<String> url_data, String flag) {
        this.context = context;
        this.activity = activity;
        this.local_data = local_data;
        this.url_data = url_data;
        this.flag = flag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each call creates a fresh PhotoView; nothing is recycled, and destroyItem only removes
        // the view.
        final PhotoView img = new PhotoView(context);
        img.setBackgroundColor(ContextCompat.getColor(context,R.color.trans_bg1));

        //先判断是从网络端获取图片还是从本地相册获取
        if(flag.equals("network")){
            //从网络获取图片
            Glide.with(activity).load(url_data.get(position)).dontAnimate().into(img);

        }else{
            //从本地相册获取图片
            Glide.with(activity).load(Uri.fromFile(new File(local_data.get(position).getPath_local())))
                    .dontAnimate().into(img);
        }

        img.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // position is captured as final, so each page reports the index it was built for; the
        // listener field is read at tap time, so a listener set later still applies.
        img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if(onImageClickListener != null)
                    onImageClickListener.imageClick(position);
            }
        });
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(onImageClickListener != null)
                    onImageClickListener.longClick(position);
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
        // The same view is added and returned as the page key, which isViewFromObject and
        // destroyItem rely on.
        container.addView(img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((PhotoView) object);
    }

    @Override
    public int getCount() {
        // For example, flag "network" with 3 URLs gives 3 pages whatever local_data holds.
        return flag.equals("network")? url_data.size() : local_data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 图片点击接口
     */
    public interface OnImageClickListener{
        void imageClick(int position);
        void longClick(int position);
    }
    /**
     * Null until setOnImageClickListener is called; both callbacks check for null before using it.
     */
    private OnImageClickListener onImageClickListener;
    public void setOnImageClickListener(OnImageClickListener listener){this.onImageClickListener = listener;}
}
