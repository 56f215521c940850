/*
 * Creates an explicit intent for a component class in the given context's app and attaches one
 * string extra under the given key.
 */
package com.applovin.mediation.adapters;

import android.content.Context;
import android.content.Intent;

/** Small shared helper: an intent for one of the app's screens with one string extra. */
public final class IntentHelper {
    private IntentHelper() {
    }

    public static Intent intentWithExtra(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        return intent;
    }
}
