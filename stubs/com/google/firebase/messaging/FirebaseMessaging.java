// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): the served 22.0.0 AAR
// needs a FirebaseApp built from google-services options and its component registrars (found
// through merged-manifest metadata), plus about ten more Firebase/datatransport AARs; none of that
// initializes on the JVM host. There is no token service here, so the token task fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
}
