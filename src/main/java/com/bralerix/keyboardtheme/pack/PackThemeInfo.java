/*
 * A value object stored as json. toJson writes the three fields under fixed keys and fromJson
 * reads them back, after which isValid decides whether the stored entry can still be used.
 */
package com.bralerix.keyboardtheme.pack;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** What is stored of a pack theme: its display name, unpacked folder and package name. */
public class PackThemeInfo {
    public String name;
    public String packPath;
    public String packageName;

    public PackThemeInfo() {
    }

    public PackThemeInfo(String name, String packPath, String packageName) {
        this.name = name;
        this.packPath = packPath;
        this.packageName = packageName;
    }

    /** All three values set and the unpacked folder still present. */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike. The exists() check touches the disk on every
        // call.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(packPath) && !TextUtils.isEmpty(packageName)
                && new File(packPath).exists();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null field is simply absent from
        // the json.
        o.put("name", name);
        o.put("packPath", packPath);
        o.put("packageName", packageName);
        return o;
    }

    public static PackThemeInfo fromJson(JSONObject o) {
        // optString gives "" for a missing key, so an entry saved with a null field comes back
        // empty and fails isValid.
        return new PackThemeInfo(o.optString("name"), o.optString("packPath"), o.optString("packageName"));
    }
}
