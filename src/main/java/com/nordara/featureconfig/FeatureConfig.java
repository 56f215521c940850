/*
 * Keeps remote feature values as strings in a private SharedPreferences file and reads them back
 * as text or integers. getInstance builds the single instance lazily from ApplicationHelper's
 * context under a lock. update writes a whole map through one editor.
 */
package com.nordara.featureconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.application.ApplicationHelper;

/** Remote feature switches (A/B values) as last received; an unknown key gives the caller's default. */
public final class FeatureConfig {
    private static FeatureConfig sInstance;
    private final SharedPreferences mPrefs;

    private FeatureConfig(Context context) {
        mPrefs = context.getSharedPreferences("feature_config", Context.MODE_PRIVATE);
    }

    public static synchronized FeatureConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FeatureConfig(ApplicationHelper.getInstance().getContext());
        }
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        try {
            // A missing key yields the default as text, which parses back to the default; a stored
            // "abc" fails to parse and also returns the default.
            return Integer.parseInt(mPrefs.getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** Stores the values received from the config server. */
    public void update(java.util.Map<String, String> values) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (java.util.Map.Entry<String, String> e : values.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }
}
