/*
 * Sends one key request when a key is pressed and starts a KeyRepeatThread to keep sending them,
 * then cancels that thread on release or cancel. The thread reads startTimeout, interval and
 * listener from this object, and repeatThread is guarded by this object's lock.
 */
package app.keyrepeat;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.plugin.R;

public final class KeyRepeatTouchListener implements View.OnTouchListener {
    /**
     * Both values come from integer resources; the thread uses interval as its sleep in
     * milliseconds and startTimeout as the threshold before repeating.
     */
    public final long startTimeout;
    public final long interval;
    public KeyboardActionListener listener = KeyboardActionListener.EMPTY_LISTENER;
    public KeyRepeatThread repeatThread;

    public KeyRepeatTouchListener(Context context) {
        Resources res = context.getResources();
        startTimeout = res.getInteger(R.integer.config_key_repeat_start_timeout);
        interval = res.getInteger(R.integer.config_key_repeat_interval);
    }

    /**
     * Sets the flag so the thread's loop ends after its current sleep, then drops the reference.
     * repeatThread must be non-null here.
     */
    public final synchronized void stopRepeat() {
        repeatThread.cancelled = true;
        repeatThread = null;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onCustomRequest(1);
                // Any earlier thread is cancelled before a new one starts, so only one thread
                // repeats at a time.
                synchronized (this) {
                    if (repeatThread != null) {
                        stopRepeat();
                    }
                    repeatThread = new KeyRepeatThread(this);
                    repeatThread.start();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRepeat();
                return true;
        }
        return false;
    }
}
