/*
 * Registration runs once until unregister: the ImeEventReceiver field doubles as the registered
 * flag, and the system-wide and the local receiver go on and come off together. Other code adds
 * plain BroadcastReceivers with addReceiver. The fan-out receiver that getReceiver hands out calls
 * each of them in order of addition, with the same context and intent.
 */
package com.bralerix.inputmethod.keyboard.ime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import keyboard.receiver.ImeEventReceiver;
import keyboard.receiver.KeyboardActionReceiver;

/**
 * The broadcasts the keyboard service listens to while it runs (connectivity, ringer mode, screen
 * off, text handed over to type): the service's own receiver handles them, then passes each on to
 * the receivers other parts of the keyboard add here. The app's own refresh and hide broadcasts
 * (settings, themes, cool fonts) come through LocalBroadcastManager to KeyboardActionReceiver.
 */
public final class ReceiverManager {
    public static final String ACTION_UPDATE_PENDING_INPUT_TEXT = "ACTION_UPDATE_PENDING_INPUT_TEXT";

    private final Context mContext;
    /**
     * Added receivers are never removed, and one added twice is called twice.
     */
    private final List<BroadcastReceiver> mReceivers = new ArrayList<>();
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A copy is iterated so a receiver that adds another while being called does not break
            // the loop with a ConcurrentModificationException; the new one is called from the next
            // broadcast on.
            for (BroadcastReceiver receiver : new ArrayList<>(mReceivers)) {
                receiver.onReceive(context, intent);
            }
        }
    };
    private ImeEventReceiver mImeEventReceiver;
    private final KeyboardActionReceiver mActionReceiver = new KeyboardActionReceiver();

    public ReceiverManager(Context context) {
        mContext = context;
    }

    public static BroadcastReceiver getReceiver(ReceiverManager manager) {
        return manager.mReceiver;
    }

    public void addReceiver(BroadcastReceiver receiver) {
        mReceivers.add(receiver);
    }

    public void register() {
        if (mImeEventReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // With RECEIVER_NOT_EXPORTED, this custom action reaches the receiver only when it is sent
        // from this app.
        filter.addAction(ACTION_UPDATE_PENDING_INPUT_TEXT);
        mImeEventReceiver = new ImeEventReceiver(this);
        androidx.core.content.ContextCompat.registerReceiver(mContext, mImeEventReceiver, filter,
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter actions = new IntentFilter("action_refresh_keyboard");
        // Senders must use these action strings exactly as written here.
        actions.addAction("action_hide_keybaord");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mActionReceiver, actions);
    }

    public void unregister() {
        if (mImeEventReceiver != null) {
            mContext.unregisterReceiver(mImeEventReceiver);
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mActionReceiver);
            // Cleared so a later register sets everything up again.
            mImeEventReceiver = null;
        }
    }
}
