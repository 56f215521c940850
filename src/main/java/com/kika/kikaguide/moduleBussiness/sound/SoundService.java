package com.kika.kikaguide.moduleBussiness.sound;

import android.content.Context;
import android.content.SharedPreferences;

import com.kika.modulesystem.SystemContext;

/** The sound module's settings (sound on, chosen sound name), registered in SystemContext as "kika_sound". */
public class SoundService {
    public static final String NAME = "kika_sound";

    private final SharedPreferences mPrefs;

    public SoundService(Context context) {
        mPrefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The registered service, registering one on first use. */
    public static synchronized SoundService register(Context context) {
        SoundService service = (SoundService) SystemContext.getInstance().getSystemService(NAME);
        if (service == null) {
            service = new SoundService(context.getApplicationContext());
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
}
