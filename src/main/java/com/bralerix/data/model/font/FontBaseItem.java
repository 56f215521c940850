/*
 * Parcelable base for font list entries that carries only an empty flag; subclasses extend its
 * parcel layout by calling the superclass write first and reading through the superclass
 * constructor first.
 */
package com.bralerix.data.model.font;

import android.os.Parcel;
import android.os.Parcelable;

public class FontBaseItem implements Parcelable {

    protected boolean mIsEmpty;

    public static final Creator<FontBaseItem> CREATOR = new Creator<FontBaseItem>() {
        @Override
        public FontBaseItem createFromParcel(Parcel in) {
            return new FontBaseItem(in);
        }

        @Override
        public FontBaseItem[] newArray(int size) {
            return new FontBaseItem[size];
        }
    };

    public FontBaseItem(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as one byte, 1 for true; the Parcel constructor must read it back before anything
        // a subclass reads.
        dest.writeByte(this.mIsEmpty ? (byte) 1 : (byte) 0);
    }

    public FontBaseItem(Parcel in) {
        this.mIsEmpty = true;
        this.mIsEmpty = in.readByte() != 0;
    }
}
