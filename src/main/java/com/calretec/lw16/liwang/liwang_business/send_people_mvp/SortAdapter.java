/*
 * Backs a contact-picker list. Each row shows a letter header on the first row of its letter
 * group, the name (or "--"), the phone, a short avatar text in a random color, and a check icon.
 * Choices are kept twice: selectList, the caller's list of chosen people, which the adapter
 * changes in place, and selected, a map keyed by row position that decides which rows draw as
 * checked. getView rebuilds selected from selectList by matching phones, and row clicks toggle
 * both structures. StateSelectListener is told after each toggle and after addOneData adds
 * someone.
 */
package com.calretec.lw16.liwang.liwang_business.send_people_mvp;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.thinkcool.circletextimageview.CircleTextImageView;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.LogUtil;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private ArrayList<PeopleEntity> list;
    private ArrayList<PeopleEntity> selectList;
    private Map<Integer,Integer> selected;

    /**
     * Stores both lists by reference; selected starts empty and fills as rows are bound or
     * clicked.
     */
    public SortAdapter(Context mContext, ArrayList<PeopleEntity> list ,ArrayList<PeopleEntity> selectList) {
        this.mContext = mContext;
        this.list = list;
        this.selectList = selectList;
        selected = new HashMap<>();
    }

    /**
     * 单选回掉
     * @param peopleEntity
     */
    public void addOneData(PeopleEntity peopleEntity) {
        // Duplicates are rejected through PeopleEntity's equals, while row clicks and removals
        // match people by phone. selected is not touched here; the next getView marks the new
        // person's row by phone.
        if(!selectList.contains(peopleEntity)){
            selectList.add(peopleEntity);
            notifyDataSetChanged();
            if(stateSelectListener!=null){
                LogUtil.log("执行回调");
                stateSelectListener.operate();
            }
        }
    }

    /**
     * selected is cleared, since its keys are row positions; the next getView re-adds the rows of
     * the new list whose people are in selectList.
     */
    public void updateListView(ArrayList<PeopleEntity> list) {
        this.list = list;
        selected.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Final so the click listener can add or remove this exact entity.
        final PeopleEntity mContent = list.get(position);

        ViewHolder viewHolder = null  ;

        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.select_people_item_body, null);
            viewHolder.imageView = view.findViewById(R.id.select_people_image);
            viewHolder.tvTitle = view.findViewById(R.id.slelct_people_name);
            viewHolder.tvLetter = view.findViewById(R.id.select_people_category);
            viewHolder.select_people_rel = (RelativeLayout)view.findViewById(R.id.select_people_rel);
            viewHolder.stateCheck = view.findViewById(R.id.select_people_state);
            viewHolder.phoneName = view.findViewById(R.id.select_people_phone);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // The position tag is the key that the click listener and the selection loop below use for
        // selected.
        viewHolder.select_people_rel.setTag(Integer.valueOf(position));
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if(position == getPositionForSection(section)){
            // Worked example: with letters A, B, B, row 2 has section 66 ('B') and
            // getPositionForSection(66) returns 1, so only row 1 shows the B header.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getLetter());
        }else{
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(mContent.getName())){
            viewHolder.tvTitle.setText(mContent.getName());
        }else {
            viewHolder.tvTitle.setText("--");
        }

        if(!TextUtils.isEmpty(mContent.getPhone())){
            viewHolder.phoneName.setText(mContent.getPhone());
        }else {
            viewHolder.phoneName.setText("");
        }

        String name = mContent.getName();

        // The avatar shows the last two characters, e.g. "Anna" gives "na". If the name ends with
        // an ASCII or full-width bracket, it shows only the one character before that bracket,
        // e.g. "Anna)" gives "a", and a lone "(" gives empty text.
        if(!TextUtils.isEmpty(name)){
            if(name.substring(name.length()-1).equals("(")||name.substring(name.length()-1).equals(")")||name.substring(name.length()-1).equals("[")||name.substring(name.length()-1).equals("]")
                    ||name.substring(name.length()-1).equals("（")||name.substring(name.length()-1).equals("）")||name.substring(name.length()-1).equals("【")||
                    name.substring(name.length()-1).equals("】") ){
                viewHolder.imageView.setText(name.substring(Math.max(0, name.length()-2), name.length()-1));
            }else {
                viewHolder.imageView.setText(name.substring(Math.max(0, name.length()-2)));
            }
        }else {
            viewHolder.imageView.setText("");
        }

        // Marks the row checked when any chosen person has this row's phone. It only ever adds, so
        // unchecking depends on a click or on selected.clear(). Every selectList entry needs a
        // non-null phone.
        for(PeopleEntity peopleEntity:selectList){
            if(peopleEntity.getPhone().equals(list.get(position).getPhone())){
                selected.put((Integer) viewHolder.select_people_rel.getTag(),position);
            }
        }

        // A fresh index from 0 to 7 is drawn on each bind, so a row's avatar color can change
        // whenever the row is redrawn.
        int colorIndex = new Random().nextInt(8);
        if(colorIndex==0){
            viewHolder.imageView.setFillColor(ContextCompat.getColor(mContext,R.color.nine));
        }else if(colorIndex==1){
            viewHolder.imageView.setFillColor(ContextCompat.getColor(mContext,R.color.two));
        }else if(colorIndex==2){
            viewHolder.imageView.setFillColor(ContextCompat.getColor(mContext,R.color.three));
        }else if(colorIndex==3){
            viewHolder.imageView.setFillColor(ContextCompat.getColor(mContext,R.color.four));
        }else if(colorIndex==4){
            viewHolder.imageView.setFillColor(ContextCompat.getColor(mContext,R.color.five));
        }else if(colorIndex==5){
            viewHolder.imageView.setFillColor(ContextCompat.getColor(mContext,R.color.six));
        }else if(colorIndex==6){
            viewHolder.imageView.setFillColor(ContextCompat.getColor(mContext,R.color.seven));
        }else if(colorIndex==7){
            viewHolder.imageView.setFillColor(ContextCompat.getColor(mContext,R.color.eight));
        }

        // The checked look comes only from selected, which the loop above has just refreshed.
        if(selected.containsKey(position)){   //选中
            viewHolder.stateCheck.setImageResource(R.mipmap.icon_people_selected);
            viewHolder.select_people_rel.setBackgroundColor(ContextCompat.getColor(mContext,R.color.item_bg));
        }else {
            viewHolder.stateCheck.setImageResource(R.mipmap.icon_people_nornal);
            viewHolder.select_people_rel.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }

        viewHolder.select_people_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles by the row's position tag. Selecting appends mContent without a
                // duplicate check; unselecting drops every chosen entry with the same phone.
                if(!selected.containsKey(v.getTag())){  //选中
                    selected.put((Integer) v.getTag(), position);
                    selectList.add(mContent);
                }else {  //未选中
                    selected.remove(v.getTag());
                    removeItare(selectList,mContent);
                }
                // The listener runs before the redraw, after selectList already reflects the
                // change.
                if(stateSelectListener!=null){
                    stateSelectListener.operate();
                }
                SortAdapter.this.notifyDataSetChanged();
            }
        });

        return view;

    }


    /**
     * 删除动作 - 刷新可视状态  即时更新列表  重点
     * @param peopleEntity
     */
    public void removeData(PeopleEntity peopleEntity) {
        // Clears all of selected rather than one key, because the removed person's row position is
        // not known here; getView re-marks the remaining people by phone.
        removeItare(selectList,peopleEntity);
        selected.clear();
        notifyDataSetChanged();
    }

    private void removeItare(ArrayList<PeopleEntity> list, PeopleEntity people) {
        // Iterator.remove avoids a ConcurrentModificationException and removes every entry with
        // the same phone, not just the first.
        Iterator<PeopleEntity> sListIterator = list.iterator();
        while(sListIterator.hasNext()){
            PeopleEntity entity = sListIterator.next();
            if(entity.getPhone().equals(people.getPhone())) {
                sListIterator.remove();
            }
        }
    }

    /**
     * Returns the live map, so callers see and can change the adapter's checked rows.
     */
    public Map<Integer, Integer> getSelectArray() {
        return selected;
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the letter's first character, e.g. "A" gives 65; an
        // empty letter throws.
        return list.get(position).getLetter().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose upper-cased letter matches, or -1. Headers
        // group correctly only when equal letters sit next to each other.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    private void getRandom () {

    }

    private String getAlpha(String str) {
        String  sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    static final class ViewHolder {
        CircleTextImageView imageView ;
        TextView tvLetter;
        TextView tvTitle;
        RelativeLayout select_people_rel;
        ImageView stateCheck;
        TextView phoneName;
    }

    /**
     * Optional; when it is null, selection changes are not reported. removeData and updateListView
     * never call it.
     */
    private StateSelectListener stateSelectListener;


    public void setStateSelectListener(StateSelectListener stateSelectListener) {
        this.stateSelectListener = stateSelectListener;
    }

    public interface StateSelectListener{
        void operate();
    }

}
