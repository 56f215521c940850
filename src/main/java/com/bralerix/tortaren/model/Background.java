/*
 * Holds one background entry: an optional id, thumbnail and background strings, a drawable
 * resource id, a type code and an optional locked flag. It moves between components through
 * Parcel, or to and from JSON through the generated mapper, which reads and writes the non-private
 * fields directly. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Background implements Parcelable {

    /**
     * Boxed so that an absent id stays null; the Parcel form marks this with a leading presence
     * byte.
     */
    public Integer id;

    public String thumbnail;
    public String background;
    public @DrawableRes int resId;
    // 0:default装饰效果 1:相机装饰效果 2:相册装饰效果
    public int type;
    /**
     * Three states, null, true or false, each kept through both Parcel and JSON.
     */
    public Boolean locked;

    public Background() {
    }

    /**
     * Leaves resId at 0 and id and locked null.
     */
    public Background(String thumbnail,
                      String background,
                      int type) {
        this.thumbnail = thumbnail;
        this.background = background;
        this.type = type;
    }

    public Background(String thumbnail,
                      String background,
                      @DrawableRes int resId,
                      int type) {
        this.thumbnail = thumbnail;
        this.background = background;
        this.resId = resId;
        this.type = type;

    }

    @Override
    public String toString() {
        return "Background{" +
                "id='" + id + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", background='" + background + '\'' +
                ", resId=" + resId +
                ", type=" + type +
                ", locked=" + locked +
                '}';
    }

    /**
     * Codes for the type field; the default code 0 has no constant here.
     */
    public interface Type {
        int TYPE_CAMERA = 1;
        int TYPE_GALLERY = 2;
    }

    public Background(Parcel in) {
        // A 0 byte means no int follows; any other byte means the id was written next.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        thumbnail = in.readString();
        background = in.readString();
        byte tmpLocked = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value, such as 2,
        // gives false.
        locked = tmpLocked == 0 ? null : tmpLocked == 1;
        resId = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(thumbnail);
        dest.writeString(background);
        // For locked = false this writes 2, which the constructor reads back as false because 2 is
        // neither 0 nor 1.
        dest.writeByte((byte) (locked == null ? 0 : locked ? 1 : 2));
        dest.writeInt(resId);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Background> CREATOR = new Creator<Background>() {
        @Override
        public Background createFromParcel(Parcel in) {
            return new Background(in);
        }

        @Override
        public Background[] newArray(int size) {
            return new Background[size];
        }
    };
}
