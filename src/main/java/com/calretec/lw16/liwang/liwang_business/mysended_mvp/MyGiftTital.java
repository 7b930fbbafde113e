/*
 * One page of gift records together with the total record count and the page count. It is
 * Parcelable, so the whole page, list included, can cross a Parcel. `writeToParcel` writes the two
 * counts and then the list with `writeTypedList`. The `Parcel` constructor reads them in the same
 * order and rebuilds the list through MyGiftEntity's CREATOR.
 */
package com.calretec.lw16.liwang.liwang_business.mysended_mvp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyGiftTital implements Parcelable {

    private int TotalCnt;
    private int PageCnt;
    private ArrayList<MyGiftEntity> Records;

    public int getTotalCnt() {
        return TotalCnt;
    }

    public void setTotalCnt(int TotalCnt) {
        this.TotalCnt = TotalCnt;
    }

    public int getPageCnt() {
        return PageCnt;
    }

    public void setPageCnt(int PageCnt) {
        this.PageCnt = PageCnt;
    }

    public ArrayList<MyGiftEntity> getRecords() {
        return Records;
    }

    public void setRecords(ArrayList<MyGiftEntity> Records) {
        this.Records = Records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TotalCnt);
        dest.writeInt(this.PageCnt);
        // `writeTypedList` writes a null list as a -1 length, so a page with no Records list
        // survives a round trip as null rather than as an empty list.
        dest.writeTypedList(this.Records);
    }

    public MyGiftTital() {
    }

    protected MyGiftTital(Parcel in) {
        // The read order must mirror `writeToParcel`: two ints first, then the list.
        this.TotalCnt = in.readInt();
        this.PageCnt = in.readInt();
        // `createTypedArrayList` calls `MyGiftEntity.CREATOR` for each element and returns null
        // when the length written was -1.
        this.Records = in.createTypedArrayList(MyGiftEntity.CREATOR);
    }

    public static final Creator<MyGiftTital> CREATOR = new Creator<MyGiftTital>() {
        @Override
        public MyGiftTital createFromParcel(Parcel source) {
            return new MyGiftTital(source);
        }

        @Override
        public MyGiftTital[] newArray(int size) {
            return new MyGiftTital[size];
        }
    };
}
