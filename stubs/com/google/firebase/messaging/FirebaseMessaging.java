// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): the served 22.0.0 AAR
// needs a FirebaseApp built from google-services options and its component registrars (found
// through merged-manifest metadata), plus about ten more Firebase/datatransport AARs; none of that
// initializes on the JVM host. There is no token service here: the token is made once on this device
// (a random id) and kept in the app's preferences, so every later call answers the same token.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        SharedPreferences prefs = ActivityThread.currentApplication().getSharedPreferences("fcm_token", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        // The task is already complete on return, unlike the SDK's, which completes later after
        // contacting the token service.
        return Tasks.forResult(token);
    }
}
