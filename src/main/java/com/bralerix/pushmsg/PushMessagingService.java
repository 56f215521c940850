/*
 * Hands each received message's data and id to PushMsgHelper.onReceivedMessage, after making sure
 * the app context and PushMsgManager exist.
 */
package com.bralerix.pushmsg;

import com.bralerix.application.ApplicationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * The messaging service the app declares: a received message (its "message" data field holds the
 * message JSON) goes to {@link PushMsgHelper}, which stores it or shows it.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        super.onCreate();
        // The service can start the process on its own, so the context and the manager are set up
        // here before any message is handled.
        ApplicationHelper.getInstance().setContext(getApplicationContext());
        PushMsgManager.init(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        PushMsgHelper.PushMsgOrigData origData = new PushMsgHelper.PushMsgOrigData();
        // Null when the data has no "message" entry; it is passed on unchanged.
        origData.message = message.getData().get("message");
        origData.messageId = message.getMessageId();
        origData.packageName = getPackageName();
        PushMsgHelper.getInstance().onReceivedMessage(origData);
    }
}
