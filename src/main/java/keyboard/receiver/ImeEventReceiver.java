/*
 * Routes system and app broadcasts to keyboard components. Connectivity changes go to the subtype
 * switcher. Ringer-mode changes submit IO-mode work whose callback refreshes audio and haptic
 * feedback. Screen-off notifies the input method service, and a custom action stores pending input
 * text. Every intent, handled or not, is then also handed to the receiver that ReceiverManager
 * returns for the stored manager.
 */
package keyboard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.inputmethod.keyboard.ime.ReceiverManager;

public class ImeEventReceiver extends BroadcastReceiver {

    public final ReceiverManager receiverManager;

    public ImeEventReceiver(ReceiverManager receiverManager) {
        this.receiverManager = receiverManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            SubtypeSwitcher.getInstance().onNetworkStateChanged(intent);
        } else if (action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
            // RingerModeCallback.done runs when this Void-typed work completes, so the feedback
            // manager's ringer update happens from the work system's completion path rather than
            // directly inside onReceive.
            WorkMan.getInstance().obtain(Void.class).submit(WorkMode.IO(), new RingerModeCallback());
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            LatinIME.getInstance().dispatchOnScreenLock();
        } else if ("ACTION_UPDATE_PENDING_INPUT_TEXT".equals(intent.getAction())) {
            String text = intent.getStringExtra("PENDING_INPUT_TEXT");
            LatinIME.getInstance().setPendingInputText(text);
        }
        // Placed after the whole if/else chain so the delegate sees every intent, including those
        // already handled above and actions matching none of them.
        ReceiverManager.getReceiver(receiverManager).onReceive(context, intent);
    }

}
