/*
 * Names a group of Background entries and carries them as a list through Parcel or, via the
 * generated mapper, through JSON.
 */
package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BackgroundGroup implements Parcelable {

    public String name;

    public List<Background> resources;

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up in this group.
     */
    public BackgroundGroup(String name, List<Background> resources) {
        this.name = name;
        this.resources = resources;
    }

    @Override
    public String toString() {
        return "BackgroundGroup{"
                + "name='"
                + name
                + '\''
                + ", resources="
                + resources
                + '}';
    }

    public BackgroundGroup() {
    }

    public BackgroundGroup(Parcel in) {
        name = in.readString();
        // Reads the list written by writeTypedList using Background's CREATOR; it must come right
        // after name to match writeToParcel, and a null list written there reads back as null.
        resources = in.createTypedArrayList(Background.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(resources);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<BackgroundGroup> CREATOR = new Creator<BackgroundGroup>() {
        @Override
        public BackgroundGroup createFromParcel(Parcel in) {
            return new BackgroundGroup(in);
        }

        @Override
        public BackgroundGroup[] newArray(int size) {
            return new BackgroundGroup[size];
        }
    };

}
