// Stand-in for Firebase Remote Config (firebase-config, not served by any registry here). A fetch reads
// the values as one JSON object of strings from serverUrl (the stand-in server's /remote_config: the
// start command sets it; nothing in the app does) and activates them; no more often than the settings'
// minimum fetch interval. Before a fetch, or when it fails, every key reads as the SDK's default for an
// unset key, the empty string.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Where values are fetched from; unset, no fetch succeeds. */
    public static volatile String serverUrl;

    /**
     * Held in memory only, so a new process starts with no values and its first fetch is never
     * throttled; the SDK keeps activated values and its fetch time on disk.
     */
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private volatile long minimumFetchIntervalInSeconds = 12 * 60 * 60;
    private volatile long lastFetch;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    /** True when new values were fetched and activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            if (lastFetch != 0 && System.currentTimeMillis() - lastFetch < minimumFetchIntervalInSeconds * 1000) {
                return false;
            }
            if (serverUrl == null) {
                throw new IOException("no remote config server");
            }
            try (InputStream in = new URL(serverUrl).openStream()) {
                JSONObject fetched = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                values.clear();
                for (Iterator<String> keys = fetched.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, fetched.getString(key));
                }
            }
            lastFetch = System.currentTimeMillis();
            return true;
        });
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new HashSet<>();
        for (String key : values.keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }
}
