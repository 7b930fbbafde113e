/*
 * Holds one page of receiving-gift records as a total count, a page count and the record list, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in the same order, and the records are rebuilt through
 * ReceivingEntity.CREATOR.
 */
package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReceivingData implements Parcelable {
    private int TotalCnt;
    private int PageCnt;
    private ArrayList<ReceivingEntity> Records;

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

    public ArrayList<ReceivingEntity> getRecords() {
        return Records;
    }

    public void setRecords(ArrayList<ReceivingEntity> records) {
        Records = records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TotalCnt);
        dest.writeInt(this.PageCnt);
        // writeTypedList also accepts a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.Records);
    }

    public ReceivingData() {
    }

    /**
     * Must read in the order writeToParcel wrote: first both counts, then the list.
     */
    protected ReceivingData(Parcel in) {
        this.TotalCnt = in.readInt();
        this.PageCnt = in.readInt();
        this.Records = in.createTypedArrayList(ReceivingEntity.CREATOR);
    }

    public static final Parcelable.Creator<ReceivingData> CREATOR = new Parcelable.Creator<ReceivingData>() {
        @Override
        public ReceivingData createFromParcel(Parcel source) {
            return new ReceivingData(source);
        }

        @Override
        public ReceivingData[] newArray(int size) {
            return new ReceivingData[size];
        }
    };
}
