/*
 * Background loop that repeats a held key. Once the owner's start timeout has passed, it sends
 * custom request 1 to the owner's listener every interval milliseconds. The loop ends when the
 * owner sets cancelled or after 30 seconds.
 */
package app.keyrepeat;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.inputmethod.keyboard.ime.EditInfoManager;

public final class KeyRepeatThread extends Thread {
    public final KeyRepeatTouchListener owner;
    /**
     * Volatile, so a cancel written by the touch listener on another thread is seen by this loop
     * on its next check.
     */
    public volatile boolean cancelled = false;

    public KeyRepeatThread(KeyRepeatTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Don't repeat keys when the editor belongs to this app itself.
        EditorInfo currentEditorInfo = EditInfoManager.getInstance().getEditorInfo();
        Context context = ApplicationHelper.getInstance().getContext();
        if (currentEditorInfo != null && context != null) {
            if (currentEditorInfo.packageName != null && currentEditorInfo.packageName.equals(context.getPackageName())) {
                return;
            }
        }

        int time = 0;
        while (time < (30 * 1000) && !this.cancelled) {            //max time for repeat, 30s here
            // Time counts only the intervals slept, not wall-clock time. For example, with a
            // timeout of 400 and an interval of 50, the first repeat fires on the pass where time
            // is 450.
            if (time > owner.startTimeout) {     //decide key repeat start timeout trigger
                KeyboardActionListener listener = owner.listener;
                listener.onCustomRequest(1);
            }
            time += owner.interval;
            try {
                Thread.sleep(owner.interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
