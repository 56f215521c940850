/*
 * Describes a key button style and reads it from disk. getFlat and getNormal build the two
 * built-in styles with no folder. The File constructor validates a downloaded folder, takes its
 * name as the id and reads the flat and old-style flags from its config. The Parcelable methods
 * carry the four fields through a Parcel in a fixed order.
 */
package com.quaberia.diy.theme.res.button.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The key button style of a theme. Two styles are built in: flat (id "0", keys without a border)
 * and normal (id "1"). Every other style is a downloaded folder named after its id, holding the
 * key images (KEY_IMAGE, optionally KEY_PRESSED_IMAGE) and an optional "config.json"
 * ({"old_style": true} marks the old, translucent kind).
 */
public class ButtonInfo implements Parcelable {
    public static final String FLAT_ID = "0";
    public static final String NORMAL_ID = "1";
    public static final String KEY_IMAGE = "key_normal.png";
    public static final String KEY_PRESSED_IMAGE = "key_pressed.png";
    private static final String CONFIG_FILE = "config.json";

    public String id;
    /** The folder of a downloaded style; empty for the built-in ones. */
    public String path = "";
    public boolean isFlat;
    public boolean isOldStyle;

    private ButtonInfo(String id, boolean isFlat) {
        this.id = id;
        this.isFlat = isFlat;
    }

    /** Reads a downloaded style; throws when its folder is missing, empty or its config is unreadable. */
    public ButtonInfo(File dir) throws JSONException {
        // File.list returns null for a missing path or a non-directory, so those cases and empty
        // folders all throw.
        String[] files = dir == null ? null : dir.list();
        if (files == null || files.length == 0) {
            throw new JSONException("no button files in " + dir);
        }
        id = dir.getName();
        path = dir.getAbsolutePath();
        File config = new File(dir, CONFIG_FILE);
        if (config.isFile()) {
            try (FileInputStream in = new FileInputStream(config)) {
                // InputStream.read can return fewer bytes than asked, so the loop keeps filling
                // the buffer until it is full or the stream ends. A shorter file decodes only what
                // was read.
                byte[] bytes = new byte[(int) config.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) break;
                    read += n;
                }
                JSONObject json = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
                // Missing keys read as false. Both flags also stay false when there is no config
                // file at all.
                isOldStyle = json.optBoolean("old_style", false);
                isFlat = json.optBoolean("flat", false);
            } catch (IOException e) {
                // Read failures are reported as JSONException, the one checked exception this
                // constructor declares.
                throw new JSONException("cannot read " + config);
            }
        }
    }

    public boolean isFlat() {
        return isFlat;
    }

    public boolean isOldStyle() {
        return isOldStyle;
    }

    public static ButtonInfo getFlat() {
        return new ButtonInfo(FLAT_ID, true);
    }

    public static ButtonInfo getNormal() {
        return new ButtonInfo(NORMAL_ID, false);
    }

    /**
     * The default is the normal style, with id "1".
     */
    public static ButtonInfo getDefault() {
        return getNormal();
    }

    /**
     * Must read in the same order writeToParcel writes: id, path, flat, old style.
     */
    protected ButtonInfo(Parcel in) {
        id = in.readString();
        path = in.readString();
        isFlat = in.readByte() != 0;
        isOldStyle = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isFlat ? 1 : 0));
        dest.writeByte((byte) (isOldStyle ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ButtonInfo> CREATOR = new Creator<ButtonInfo>() {
        @Override
        public ButtonInfo createFromParcel(Parcel in) {
            return new ButtonInfo(in);
        }

        @Override
        public ButtonInfo[] newArray(int size) {
            return new ButtonInfo[size];
        }
    };
}
