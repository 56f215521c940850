/*
 * Carries one store resource card between Android components as a Parcelable. Screens read its
 * public fields directly. The Parcel constructor and writeToParcel must list all nine fields in
 * the same order. The nested lock is parcelled through its own Parcelable code.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.kika.kikaguide.moduleBussiness.Lock;

/**
 * One resource card of a server layout (a theme in the store): what to show (name, image), how
 * to get it (key, pkgName, downloadUrl) and how it is unlocked (lock). Travels as "key_item".
 */
@Keep
public class Item implements Parcelable {
    public String key;
    public String name;
    public String pkgName;
    public String image;
    public String imageCompress;
    public String downloadUrl;
    public String url;
    public int type;
    public Lock lock;

    public Item() {
    }

    protected Item(Parcel in) {
        key = in.readString();
        name = in.readString();
        pkgName = in.readString();
        image = in.readString();
        imageCompress = in.readString();
        downloadUrl = in.readString();
        url = in.readString();
        type = in.readInt();
        // Lock's class loader lets the Lock class be found during unparcelling. A null lock
        // written by writeParcelable reads back as null.
        lock = in.readParcelable(Lock.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(pkgName);
        dest.writeString(image);
        dest.writeString(imageCompress);
        dest.writeString(downloadUrl);
        dest.writeString(url);
        dest.writeInt(type);
        // Written last to match the read side; flags are passed on so lock sees the same write
        // flags.
        dest.writeParcelable(lock, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
