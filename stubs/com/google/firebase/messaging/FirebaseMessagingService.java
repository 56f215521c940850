// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging), see FirebaseMessaging.java:
// the service the messaging intent (com.google.firebase.MESSAGING_EVENT) starts; each delivered intent
// becomes one RemoteMessage handed to onMessageReceived, as in the library.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Calls onMessageReceived on the main thread; the library calls it on a background
            // thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
