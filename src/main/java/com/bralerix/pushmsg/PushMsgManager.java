/*
 * Builds one manager per process that prepares PushMsgSQLHelper and listens for screen broadcasts
 * on the application context. On each unlock it starts the head of a three-link RequestBehavior
 * chain: RightNowBehavior holds SecondBehavior, which holds ThirdBehavior, which ends in null.
 */
package com.bralerix.pushmsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.bralerix.pushmsg.behavior.RequestBehavior;
import com.bralerix.pushmsg.behavior.RightNowBehavior;
import com.bralerix.pushmsg.behavior.SecondBehavior;
import com.bralerix.pushmsg.behavior.ThirdBehavior;
import com.bralerix.utils.app.LogUtils;

/**
 * Sets up the push-message store and, each time the user unlocks the screen, runs the chain of
 * daily pull requests (the 16:00 request, then its two retries).
 */
public class PushMsgManager {
    private static final String TAG = LogUtils.tag("FCM");

    private static PushMsgManager sInstance;

    private final Context mContext;
    private final RequestBehavior mPullBehavior;

    private PushMsgManager(Context context) {
        // The application context lives as long as the process, so the singleton holds no activity
        // or service.
        mContext = context.getApplicationContext();
        // The store is set up before the receiver is registered, so no broadcast can start the
        // chain without it.
        PushMsgSQLHelper.getInstance().init(mContext);
        mPullBehavior = new RightNowBehavior(mContext,
                new SecondBehavior(mContext, new ThirdBehavior(mContext, null)));
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Stays registered for the life of the process; it also hears screen on and off but acts
        // only on ACTION_USER_PRESENT, the unlock, and runs on the main thread.
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    onUserPresent(PushMsgManager.this);
                }
            }
        }, filter);
    }

    /** Creates the manager once per process. */
    public static synchronized PushMsgManager init(Context context) {
        // Only the first caller's context is used; later calls return the same instance.
        if (sInstance == null) {
            sInstance = new PushMsgManager(context);
        }
        return sInstance;
    }

    public static String getTag() {
        return TAG;
    }

    public static void onUserPresent(PushMsgManager manager) {
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, "onUserPresent() run pull requests");
        }
        manager.mPullBehavior.processInternal();
    }
}
