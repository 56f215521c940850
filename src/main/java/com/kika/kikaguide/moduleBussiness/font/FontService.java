/*
 * Wraps a private SharedPreferences file named by NAME and keeps one instance in SystemContext.
 * register looks it up and creates it once, and the getters and setters read and write single
 * keys. Writes use apply, so they reach memory at once and disk later.
 */
package com.kika.kikaguide.moduleBussiness.font;

import android.content.Context;
import android.content.SharedPreferences;

import com.kika.modulesystem.SystemContext;

/** The font module's settings (the user's keyboard font), registered in SystemContext as "kika_font". */
public class FontService {
    public static final String NAME = "kika_font";

    private final SharedPreferences mPrefs;

    public FontService(Context context) {
        mPrefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The registered service, registering one on first use. */
    public static synchronized FontService register(Context context) {
        // synchronized keeps two first callers from registering two services; the application
        // context is kept so the stored service holds no activity.
        FontService service = (FontService) SystemContext.getInstance().getSystemService(NAME);
        if (service == null) {
            service = new FontService(context.getApplicationContext());
            SystemContext.getInstance().registerSystemService(NAME, service);
        }
        return service;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void removeMultiKeys(String[] keys) {
        // All removals share one editor and one apply, so readers see the keys vanish together.
        SharedPreferences.Editor editor = mPrefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
