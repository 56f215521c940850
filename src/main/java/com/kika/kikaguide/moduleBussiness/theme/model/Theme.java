/*
 * A Serializable theme model with custom writeObject and readObject. The default form covers the
 * plain fields. The lock and author follow as an int and a String array, because Lock and Designer
 * are Parcelable rather than Serializable.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import androidx.annotation.Keep;

import com.kika.kikaguide.moduleBussiness.Lock;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * An online keyboard theme as the theme server describes it. Travels between screens as a
 * Serializable extra ("key_theme"); its lock is written as the lock type, its author as strings.
 */
@Keep
public class Theme implements Serializable {
    private static final long serialVersionUID = 1L;

    public String key;
    public String name;
    public String pkg_name;
    public String download_url;
    /** The theme package (a zip the keyboard reads) that the detail page downloads. */
    public String android_raw_zip_url;
    public String preview;
    public String previewCompress;
    public String icon;
    public String pushIcon;
    public String description;
    /** Shown as a subscriber theme. */
    public boolean vip;
    /** A Parcelable: written by hand with the lock (below). */
    public Designer author;
    /** Size in bytes of the theme package. */
    public long noadZipSize;
    public transient Lock lock;

    public boolean isVIP() {
        return vip;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        Designer designer = author;
        // Cleared during the default write, since a non-null Designer there would throw
        // NotSerializableException; finally puts it back even if writing fails.
        author = null;
        try {
            out.defaultWriteObject();
        } finally {
            author = designer;
        }
        // A null lock is written as -1; a lock of type 1 is written as 1 and read back as new
        // Lock(1).
        out.writeInt(lock == null ? -1 : lock.getType());
        out.writeObject(designer == null ? null : new String[]{designer.key, designer.name, designer.icon, designer.link});
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int type = in.readInt();
        lock = type < 0 ? null : new Lock(type);
        // Read in the same order as written: the lock int first, then the array of key, name, icon
        // and link.
        String[] designer = (String[]) in.readObject();
        if (designer != null) {
            author = new Designer();
            author.key = designer[0];
            author.name = designer[1];
            author.icon = designer[2];
            author.link = designer[3];
        }
    }
}
