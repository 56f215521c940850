/*
 * Gathers device identifiers and the push token into one text when the option is clicked, then
 * logs that text and puts it on the clipboard.
 */
package com.bralerix.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bralerix.utils.app.DeviceUtils;

public final class CopyDebugInfoClickListener implements DeveloperOptionsActivity.OnOptionClickListener {
    public final DeveloperOptionsActivity activity;

    public CopyDebugInfoClickListener(DeveloperOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DeveloperOptionsItem item, int position) {
        StringBuilder infoBuilder = new StringBuilder();
        String uid = DeviceUtils.getUID(activity.getApplicationContext());
        infoBuilder.append("DUID:").append(uid);
        // "android_id" is the Settings.Secure key for the device's Android ID.
        String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
        infoBuilder.append("\nAID:").append(androidId);
        infoBuilder.append("\nINSTANCE#ID:");
        // getResult() does not wait for the token task, so it is read only when the task has
        // already succeeded.
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        // If the token task has not succeeded yet, fcmToken is null and StringBuilder writes the
        // text "null" in its place.
        String fcmToken = tokenTask.isSuccessful() ? tokenTask.getResult() : null;
        infoBuilder.append("\nFCM_TOKEN: ").append(fcmToken);
        Log.i(DeveloperOptionsActivity.getLogTag(), infoBuilder.toString());
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries no label, and the builder's current contents become its plain-text
        // content.
        ClipData clip = ClipData.newPlainText(null, infoBuilder);
        //Set it to the clipboard
        manager.setPrimaryClip(clip);
    }
}
