/*
 * Supplies a pager with a list of fragments and matching tab titles, where each title may be a
 * gift category, a send-message entity or a plain string.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryEntity;
import com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp.SendMessageEntity;

import java.util.ArrayList;
import java.util.List;

//适配器
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * The fragment at index i is the page for the title at index i, so this list must hold at
     * least as many entries as titles, because the page count comes from titles.
     */
    private List<Fragment> fragments;
    private ArrayList<?> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments,
                           ArrayList<?> titles) {
        this(fm);
        this.fragments = fragments;
        this.titles = titles;
    }



    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles of either entity type show their name, and any other element is cast to String,
        // so a title of some other type throws ClassCastException.
        return titles.get(position) instanceof GiftCategoryEntity ? ((GiftCategoryEntity) titles.get(position)).getName():
                titles.get(position) instanceof SendMessageEntity ? ((SendMessageEntity) titles.get(position)).getName():(String)titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

}
