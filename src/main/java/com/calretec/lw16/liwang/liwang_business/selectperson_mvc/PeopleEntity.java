/*
 * Carries one contact between Android components as a Parcelable: writeToParcel writes name, phone
 * and letter, and CREATOR rebuilds the object through the protected Parcel constructor in that
 * same order.
 */
package com.calretec.lw16.liwang.liwang_business.selectperson_mvc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联系人: name, phone and the first letter of the name's pinyin ("#" for others).
 */
public class PeopleEntity implements Parcelable {
    private String name;
    private String phone;
    private String letter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        // The letter is only stored here; whoever builds the contact decides it, so it stays null
        // until set.
        this.letter = letter;
    }

    /**
     * The empty constructor leaves every field null.
     */
    public PeopleEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order.
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.letter);
    }

    protected PeopleEntity(Parcel in) {
        // Must read name, phone and letter in exactly the order they were written, or the values
        // land in the wrong fields.
        this.name = in.readString();
        this.phone = in.readString();
        this.letter = in.readString();
    }

    public static final Parcelable.Creator<PeopleEntity> CREATOR = new Parcelable.Creator<PeopleEntity>() {
        @Override
        public PeopleEntity createFromParcel(Parcel source) {
            return new PeopleEntity(source);
        }

        @Override
        public PeopleEntity[] newArray(int size) {
            return new PeopleEntity[size];
        }
    };
}
