/*
 * A Parcelable model that Gson also fills from the server's JSON, so field names such as
 * download_url and vip_status are the JSON keys. Only the persistent fields travel in a Parcel;
 * the nested list and the UI state do not.
 */
package com.kika.kikaguide.moduleBussiness.sound.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A key sound: its display name, the package or file name it comes from, and its kind. Type 5
 * sounds come from the content server (icon/preview image, zip at download_url); the server's
 * answer is itself a Sound whose sound_list holds them.
 */
public class Sound implements Parcelable {
    public String name;
    public String pkgName;
    public int type;
    public String title;
    public String icon;
    public String preview;
    public String download_url;
    /** The content server's key of a type 5 sound. */
    public String key;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Holds the sounds of a server answer; it is not parcelled, so it is null after unparcelling.
     */
    public ArrayList<Sound> sound_list;
    /**
     * transient keeps these selection and download states out of Gson, and they are not parcelled
     * either, so they start as false and 0.
     */
    public transient boolean isSelect;
    public transient boolean isDownloading;
    public transient int progress;
    /** 0 for a free sound, otherwise a subscriber-only one. */
    public int vip_status;

    public Sound() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must be added at the same place
     * in both.
     */
    protected Sound(Parcel in) {
        name = in.readString();
        pkgName = in.readString();
        type = in.readInt();
        title = in.readString();
        icon = in.readString();
        preview = in.readString();
        download_url = in.readString();
        key = in.readString();
        vip_status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pkgName);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(preview);
        dest.writeString(download_url);
        dest.writeString(key);
        dest.writeInt(vip_status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Sound> CREATOR = new Creator<Sound>() {
        @Override
        public Sound createFromParcel(Parcel in) {
            return new Sound(in);
        }

        @Override
        public Sound[] newArray(int size) {
            return new Sound[size];
        }
    };
}
