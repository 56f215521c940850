/*
 * Runnable chosen by kind; other kinds throw when run. Kind 7 sends one delete key event and posts
 * itself again on the main handler, so it repeats until that handler's callbacks for this instance
 * are removed. Kind 8 broadcasts the sticker position update through LocalBroadcastManager on the
 * application context.
 */
package androidx.emoji2.text;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.manager.Sticker2Manager;

/**
 * A task of the project's chosen by kind. Kind 7: the cursor selector's held delete, one delete
 * key now and again every 50 ms until its callbacks are removed from the main handler. Kind 8:
 * tells local listeners that the sticker groups were reordered (sticker management page).
 */
public final class m_2 implements Runnable {
    private static final long DELETE_REPEAT_INTERVAL = 50L;
    private final int mKind;

    public m_2(int kind) {
        mKind = kind;
    }

    @Override
    public void run() {
        switch (mKind) {
            case 7:
                InputManager.getInstance().sendDownUpKeyEvent(KeyEvent.KEYCODE_DEL);
                // Posting this same instance is what lets removeCallbacks(this) stop the repeat.
                ApplicationHelper.getInstance().getMainHandler().postDelayed(this, DELETE_REPEAT_INTERVAL);
                break;
            case 8:
                LocalBroadcastManager.getInstance(ApplicationHelper.getInstance().getContext())
                        .sendBroadcast(new Intent(Sticker2Manager.STICKER_POSITION_UPDATED));
                break;
            default:
                throw new IllegalStateException("No task of kind " + mKind);
        }
    }
}
