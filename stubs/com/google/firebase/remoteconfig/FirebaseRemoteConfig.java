// Stand-in for Firebase Remote Config (firebase-config, not served by any registry here): no fetch
// ever succeeds, so every key reads as the SDK's default for an unset key, the empty string.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }
}
