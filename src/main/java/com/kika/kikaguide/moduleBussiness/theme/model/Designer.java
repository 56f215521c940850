/*
 * A Parcelable holder of four public strings, written and read in the order key, name, icon, link.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/** The author of a theme: key identifies the designer, link is the designer's own page. */
@Keep
public class Designer implements Parcelable {
    public String key;
    public String name;
    public String icon;
    public String link;

    public Designer() {
    }

    /**
     * The read order must match writeToParcel, or the fields silently swap values.
     */
    protected Designer(Parcel in) {
        key = in.readString();
        name = in.readString();
        icon = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field comes back as null.
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel in) {
            return new Designer(in);
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };
}
