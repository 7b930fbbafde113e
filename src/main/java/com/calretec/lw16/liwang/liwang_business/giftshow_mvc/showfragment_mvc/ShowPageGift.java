/*
 * Holds one page of gift results: the total and page counts and that page's records. It passes
 * through a Parcel in a fixed field order.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

import android.os.Parcel;
import android.os.Parcelable;

import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;

import java.util.ArrayList;

public class ShowPageGift implements Parcelable {
    private int TotalCnt;
    private int PageCnt;
    private ArrayList<GiftInfoEntity> Records;

    public int getTotalCnt() {
        return TotalCnt;
    }

    public void setTotalCnt(int totalCnt) {
        TotalCnt = totalCnt;
    }

    public int getPageCnt() {
        return PageCnt;
    }

    public void setPageCnt(int pageCnt) {
        PageCnt = pageCnt;
    }

    public ArrayList<GiftInfoEntity> getRecords() {
        return Records;
    }

    public void setRecords(ArrayList<GiftInfoEntity> records) {
        Records = records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: total, page count,
        // then records.
        dest.writeInt(this.TotalCnt);
        dest.writeInt(this.PageCnt);
        // A null list is written as a marker, so reading it back yields null rather than an empty
        // list.
        dest.writeTypedList(this.Records);
    }

    public ShowPageGift() {
    }

    protected ShowPageGift(Parcel in) {
        this.TotalCnt = in.readInt();
        this.PageCnt = in.readInt();
        // Relies on GiftInfoEntity.CREATOR reading exactly what GiftInfoEntity writes for each
        // record.
        this.Records = in.createTypedArrayList(GiftInfoEntity.CREATOR);
    }

    public static final Parcelable.Creator<ShowPageGift> CREATOR = new Parcelable.Creator<ShowPageGift>() {
        @Override
        public ShowPageGift createFromParcel(Parcel source) {
            return new ShowPageGift(source);
        }

        @Override
        public ShowPageGift[] newArray(int size) {
            return new ShowPageGift[size];
        }
    };
}
