// Stand-in for Firebase Remote Config (firebase-config, not served): nothing is ever fetched, so
// every key reads as the default empty string, as a fresh install without defaults would.
// Called members only.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }
}
