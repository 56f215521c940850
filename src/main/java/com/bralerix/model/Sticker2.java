/*
 * Holds sticker data in two forms: public fields that the JSON mappers fill, and an Android Parcel
 * form for passing stickers and packs between components. Each Parcelable type writes its fields
 * in one fixed order. Its protected Parcel constructor, which its CREATOR calls, reads them back
 * in that same order. A sticker nests up to three Image objects and a pack nests a list of
 * stickers. Parcelling a pack therefore writes every sticker and each of its images in turn.
 */
package com.bralerix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * One sticker (key, icon and its images) plus the nested types of the sticker store: a sticker
 * group (pack), a list of groups from the server, and the answer to a sticker upload.
 */
@Keep
public class Sticker2 implements Parcelable {

    public String key;
    /** The sticker's label, shown under it where labels are on. */
    public String name;
    public String icon;
    /** The sticker image, its small preview, and the animated webp when the sticker moves. */
    public Image image;
    /**
     * Any of the three may be null; writeParcelable records a null image, and readParcelable gives
     * null back.
     */
    public Image preview;
    public Image im_webp;

    public Sticker2() {
    }

    @Override
    public String toString() {
        return "Sticker2{key=" + key + ", icon=" + icon + "}";
    }

    @Keep
    public static class Image implements Parcelable {
        public String url;
        public String preview;
        public int width;
        public int height;
        public long size;

        public Image() {
        }

        /** The preview url, or the full image url when there is no preview. */
        public String getValidPreview() {
            // TextUtils.isEmpty treats null and "" alike, so a preview of "" also falls back to
            // url, which may itself be null.
            return TextUtils.isEmpty(preview) ? url : preview;
        }

        /**
         * Reads in exactly the order writeToParcel writes: two strings, two ints, one long.
         * Changing one side without the other shifts every later field.
         */
        protected Image(Parcel in) {
            url = in.readString();
            preview = in.readString();
            width = in.readInt();
            height = in.readInt();
            size = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(preview);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeLong(size);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static CREATOR field by name when it rebuilds an Image from a
         * Parcel.
         */
        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }

    /** A sticker pack. */
    @Keep
    public static class StickerGroup implements Parcelable {
        public String key;
        public String name;
        public String icon;
        public String description;
        public boolean locked;
        /** The app package the pack was installed from, if any. */
        public String packageName;
        /**
         * Starts empty, but JSON without an array value, or a Parcel that held a null list, leaves
         * it null.
         */
        public List<Sticker2> stickers = new ArrayList<>();

        public StickerGroup() {
        }

        /** A locked pack is unlocked before it is added. */
        public boolean needLock() {
            return locked;
        }

        /** A pack of moving stickers: some sticker has an animated webp. */
        public boolean isGifType() {
            // A null list counts as no moving stickers. For stickers [a, b] where only b has an
            // im_webp with url "x.webp", the loop returns true at b. An im_webp with an empty url
            // does not count.
            if (stickers == null) {
                return false;
            }
            for (Sticker2 sticker : stickers) {
                if (sticker != null && sticker.im_webp != null && !TextUtils.isEmpty(sticker.im_webp.url)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return "StickerGroup{key=" + key + ", name=" + name + ", stickers="
                    + (stickers == null ? 0 : stickers.size()) + "}";
        }

        protected StickerGroup(Parcel in) {
            key = in.readString();
            name = in.readString();
            icon = in.readString();
            description = in.readString();
            // locked travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
            // back as true.
            locked = in.readByte() != 0;
            packageName = in.readString();
            // createTypedArrayList returns null when writeTypedList was given null, so a null list
            // survives the round trip.
            stickers = in.createTypedArrayList(Sticker2.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(description);
            dest.writeByte((byte) (locked ? 1 : 0));
            dest.writeString(packageName);
            dest.writeTypedList(stickers);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StickerGroup> CREATOR = new Creator<StickerGroup>() {
            @Override
            public StickerGroup createFromParcel(Parcel in) {
                return new StickerGroup(in);
            }

            @Override
            public StickerGroup[] newArray(int size) {
                return new StickerGroup[size];
            }
        };
    }

    /** Sticker packs as the server lists them. */
    @Keep
    public static class Stickers {
        public List<StickerGroup> stickerGroups;

        /** The pack at {@code index}, or null when there is none. */
        public StickerGroup getTargetStickerGroup(int index) {
            // Negative and out-of-range indexes give null instead of throwing. With three packs,
            // index 3 returns null and index 2 returns the last pack.
            if (stickerGroups == null || index < 0 || index >= stickerGroups.size()) {
                return null;
            }
            return stickerGroups.get(index);
        }
    }

    /** The server's answer to an upload: the stickers it stored. */
    @Keep
    public static class UploadStickers {
        public List<Sticker2> uploadStickerInfos;
    }

    protected Sticker2(Parcel in) {
        key = in.readString();
        name = in.readString();
        icon = in.readString();
        // Images are read with Image's class loader so that Image's class can be found. The order
        // must match writeToParcel.
        image = in.readParcelable(Image.class.getClassLoader());
        preview = in.readParcelable(Image.class.getClassLoader());
        im_webp = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(preview, flags);
        dest.writeParcelable(im_webp, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Sticker2> CREATOR = new Creator<Sticker2>() {
        @Override
        public Sticker2 createFromParcel(Parcel in) {
            return new Sticker2(in);
        }

        @Override
        public Sticker2[] newArray(int size) {
            return new Sticker2[size];
        }
    };
}
