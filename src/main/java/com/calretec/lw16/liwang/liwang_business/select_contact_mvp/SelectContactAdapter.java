/*
 * Lists `PeopleEntity` contacts under sticky letter headers. Header ids come from the first
 * character of each entry's letter, and each header shows that letter on a randomly chosen
 * translucent color. Rows show the contact's name, or "---" when it is empty, and a single
 * character of the name in a circle image. Headers and rows use separate holders, each created
 * from its own layout and bound by ButterKnife.
 */
package com.calretec.lw16.liwang.liwang_business.select_contact_mvp;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thinkcool.circletextimageview.CircleTextImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;

import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * 作用: 处理选择联系人的适配器
 */

public class SelectContactAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                                    implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Public and not copied, so callers share this list; every entry's letter must be non-empty
     * for `getHeaderId`.
     */
    public ArrayList<PeopleEntity> datas;

    public SelectContactAdapter(Context context, ArrayList<PeopleEntity> datas){
        this.context = context;
        this.datas = datas;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the letter's char code, so rows with the same letter share one sticky header.
        return datas.get(position).getLetter().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_contact_item_header, parent, false);
        return new ListHeader(v);
    }

    /**
     * The header shows the full letter string, and a new color is drawn on every bind, so a
     * rebound header can change color.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((ListHeader) holder).mHead.setText(String.valueOf(datas.get(position).getLetter()));
        ((ListHeader) holder).mHead.setBackgroundColor(getRandomColor());
    }

    /**
     * 随机生成头部的背景颜色值
     */
    private int getRandomColor(){
        // A new generator is made on each call, so each header bind allocates one.
        SecureRandom rgen = new SecureRandom();
        // Alpha 150 of 255 makes the color about 59% opaque. The hue comes from `nextInt(359)`,
        // giving 0 to 358 degrees at full saturation and brightness; for example, hue 120 gives a
        // translucent pure green.
        return  Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All item rows use one layout whatever the `viewType`; header holders are created
        // separately in `onCreateHeaderViewHolder`.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_contact_item_view,viewGroup,false);
        return new SelecContactItme(v);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only contact rows are bound here; header holders are bound in `onBindHeaderViewHolder`.
        if(viewHolder != null && viewHolder instanceof SelecContactItme){

            PeopleEntity entity = datas.get(position);

            // An empty name shows "---" and an empty circle text.
            if(entity != null) {
                //显示名称
                if(!TextUtils.isEmpty(entity.getName())){
                    ((SelecContactItme) viewHolder).selectContactItemName.setText(entity.getName());
                }else {
                    ((SelecContactItme) viewHolder).selectContactItemName.setText("---");
                }

                //截取姓名后面的一位作为CircleImageView的图标名称
                String name = entity.getName();
                // The `Math.max` below keeps the start index at zero when the name is a single
                // bracket character.
                if(!TextUtils.isEmpty(name)) {
                    // A trailing half-width or full-width bracket is skipped and the character
                    // before it is used: "ab)" gives "b", and "ab" also gives "b"; ")" alone gives "".
                    if(name.substring(name.length()-1).equals("(") || name.substring(name.length()-1).equals(")")
                            || name.substring(name.length()-1).equals("[") || name.substring(name.length()-1).equals("]")
                            || name.substring(name.length()-1).equals("（") || name.substring(name.length()-1).equals("）")
                            || name.substring(name.length()-1).equals("【") || name.substring(name.length()-1).equals("】")){
                        ((SelecContactItme) viewHolder).selectContactItemCircletext.setText(name.substring(Math.max(0, name.length()-2),name.length()-1));
                    }else {
                        ((SelecContactItme) viewHolder).selectContactItemCircletext.setText(name.substring(name.length()-1));
                    }
                }else {
                    ((SelecContactItme) viewHolder).selectContactItemCircletext.setText("");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Headers are not counted; the sticky-header decoration draws them over the rows.
        return datas.size();
    }

    /**
     * 联系人列表项
     */
    public static class SelecContactItme extends RecyclerView.ViewHolder {
        @BindView(R.id.select_contact_item_circletext)
        CircleTextImageView selectContactItemCircletext;//拼音
        @BindView(R.id.select_contact_item_name)
        TextView selectContactItemName;//姓名
        @BindView(R.id.select_contact_item_phone)
        TextView selectContactItemPhone;//电话号码
        @BindView(R.id.select_contact_item_checkbox)
        CheckBox selectContactItemCheckbox;//选择框

        /**
         * Binds the circle text, name, phone and checkbox fields from the inflated row view.
         */
        public SelecContactItme(View v){
            super(v);
            ButterKnife.bind(this,v);
        }
    }

    /**
     * recycler的头部
     */
    public static class ListHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.mHead)
        TextView mHead;//显示名字的头

        /**
         * Binds `mHead` from the inflated header view.
         */
        public ListHeader(View v){
            super(v);
            ButterKnife.bind(this,v);
        }
    }

}
