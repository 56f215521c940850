// Stand-in for AppLovin MAX (applovin-sdk, not served by any registry here): initialisation completes with no networks.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(Object configuration);
    }

    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Delivers a null configuration, where the real SDK passes a configuration object.
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(null));
    }
}
