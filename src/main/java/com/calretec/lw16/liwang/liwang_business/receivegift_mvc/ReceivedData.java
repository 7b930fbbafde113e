/*
 * Holds one page of received gift records as a total count, a page count and the record list, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in the same order, and the records are rebuilt through ReceivedEntity.CREATOR.
 */
package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReceivedData implements Parcelable {
    private int TotalCnt;
    private int PageCnt;
    private ArrayList<ReceivedEntity> Records;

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

    public ArrayList<ReceivedEntity> getRecords() {
        return Records;
    }

    public void setRecords(ArrayList<ReceivedEntity> records) {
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

    public ReceivedData() {
    }

    /**
     * Must read in the order writeToParcel wrote: first both counts, then the list.
     */
    protected ReceivedData(Parcel in) {
        this.TotalCnt = in.readInt();
        this.PageCnt = in.readInt();
        this.Records = in.createTypedArrayList(ReceivedEntity.CREATOR);
    }

    public static final Parcelable.Creator<ReceivedData> CREATOR = new Parcelable.Creator<ReceivedData>() {
        @Override
        public ReceivedData createFromParcel(Parcel source) {
            return new ReceivedData(source);
        }

        @Override
        public ReceivedData[] newArray(int size) {
            return new ReceivedData[size];
        }
    };
}
