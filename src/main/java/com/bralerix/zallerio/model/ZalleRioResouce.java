/*
 * Holds one font's data in fields that the JSON mapper in the same package fills directly, and
 * carries it between components as a Parcelable. The public constructor sets only the id, the
 * preview and the case flags. The letter tables come from the JSON mapper or from the chained
 * setters. The added flag is set by callers and is not part of the JSON; equals, hashCode and
 * toString ignore it.
 */
package com.bralerix.zallerio.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.Objects;

/**
 * One cool font: an id, the preview text shown for it, and its 26-letter tables in keyboard
 * (qwerty) order. Stored as JSON (added list, applied font) and passed in intents.
 */
@Keep
public class ZalleRioResouce implements Parcelable {

    public String mID;
    public String mPreview;
    boolean mSupportLowCase;
    boolean mSupportUpperCase;
    boolean mVip;
    boolean mDiyResource;
    String[] mLowCaseArray;
    String[] mUpperCaseArray;
    /**
     * transient keeps Java serialization from saving it, but the parcel still carries it, so the
     * flag survives being passed in an intent.
     */
    private transient boolean mAdded;

    /** For the JSON mapper. */
    ZalleRioResouce() {
    }

    public ZalleRioResouce(String id, String preview, boolean supportLowCase, boolean supportUpperCase) {
        mID = id;
        mPreview = preview;
        mSupportLowCase = supportLowCase;
        mSupportUpperCase = supportUpperCase;
    }

    public String getID() {
        return mID;
    }

    public String getPreview() {
        return mPreview;
    }

    public boolean isSupportLowCase() {
        return mSupportLowCase;
    }

    public boolean isSupportUpperCase() {
        return mSupportUpperCase;
    }

    public boolean isVip() {
        return mVip;
    }

    public void setVip(boolean vip) {
        mVip = vip;
    }

    public boolean isAdded() {
        return mAdded;
    }

    public void setAdded(boolean added) {
        mAdded = added;
    }

    public boolean isDiyResource() {
        return mDiyResource;
    }

    public String[] getLowCaseArray() {
        return mLowCaseArray;
    }

    /**
     * Returns this, so both tables can be set in one chain after the constructor.
     */
    public ZalleRioResouce setLowCaseArray(String[] lowCaseArray) {
        mLowCaseArray = lowCaseArray;
        return this;
    }

    public String[] getUpperCaseArray() {
        return mUpperCaseArray;
    }

    public ZalleRioResouce setUpperCaseArray(String[] upperCaseArray) {
        mUpperCaseArray = upperCaseArray;
        return this;
    }

    /** Same font: same id, preview and tables; the added flag is view state and not compared. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZalleRioResouce)) return false;
        ZalleRioResouce other = (ZalleRioResouce) o;
        return Objects.equals(mID, other.mID) && Objects.equals(mPreview, other.mPreview)
                && Arrays.equals(mLowCaseArray, other.mLowCaseArray)
                && Arrays.equals(mUpperCaseArray, other.mUpperCaseArray);
    }

    @Override
    public int hashCode() {
        // Uses only the id and the preview, which equal fonts always share, so it stays consistent
        // with equals.
        return Objects.hash(mID, mPreview);
    }

    @Override
    public String toString() {
        // Leaves out the tables and every flag except vip.
        return "ZalleRioResouce{id=" + mID + ", preview=" + mPreview + ", vip=" + mVip + "}";
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, five flag bytes, then two
     * tables. A change must be made in both places.
     */
    protected ZalleRioResouce(Parcel in) {
        mID = in.readString();
        mPreview = in.readString();
        // Any non-zero byte reads as true.
        mSupportLowCase = in.readByte() != 0;
        mSupportUpperCase = in.readByte() != 0;
        mVip = in.readByte() != 0;
        mDiyResource = in.readByte() != 0;
        mAdded = in.readByte() != 0;
        mLowCaseArray = in.createStringArray();
        mUpperCaseArray = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mID);
        dest.writeString(mPreview);
        dest.writeByte((byte) (mSupportLowCase ? 1 : 0));
        dest.writeByte((byte) (mSupportUpperCase ? 1 : 0));
        dest.writeByte((byte) (mVip ? 1 : 0));
        dest.writeByte((byte) (mDiyResource ? 1 : 0));
        dest.writeByte((byte) (mAdded ? 1 : 0));
        // A null table is written as null, and createStringArray reads it back as null.
        dest.writeStringArray(mLowCaseArray);
        dest.writeStringArray(mUpperCaseArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZalleRioResouce> CREATOR = new Creator<ZalleRioResouce>() {
        @Override
        public ZalleRioResouce createFromParcel(Parcel in) {
            return new ZalleRioResouce(in);
        }

        @Override
        public ZalleRioResouce[] newArray(int size) {
            return new ZalleRioResouce[size];
        }
    };
}
