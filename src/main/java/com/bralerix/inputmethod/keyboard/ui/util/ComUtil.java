/*
 * All overloads end in the seven-argument method, which does nothing for a null handler and
 * otherwise obtains a message from the handler and posts it after the delay. The plain forms never
 * remove anything. The short Delay forms remove first but pass a delay of zero, so they still post
 * at once.
 */
package com.bralerix.inputmethod.keyboard.ui.util;

import android.os.Handler;
import android.os.Message;

/**
 * Posting messages to the keyboard's handlers. The "Delay" forms first drop a pending message of
 * the same code, so only the latest request of a kind runs.
 */
public final class ComUtil {
    private ComUtil() {
    }

    public static void sendMessage(Handler handler, int what) {
        sendMessage(handler, what, 0, null);
    }

    public static void sendMessage(Handler handler, int what, int arg1) {
        sendMessage(handler, what, arg1, null);
    }

    public static void sendMessage(Handler handler, int what, Object obj) {
        sendMessage(handler, what, 0, obj);
    }

    public static void sendMessage(Handler handler, int what, int arg1, Object obj) {
        sendMessageDelay(handler, what, arg1, 0, obj, false, 0);
    }

    public static void sendMessageDelay(Handler handler, int what) {
        sendMessageDelay(handler, what, 0, 0, null, true, 0);
    }

    public static void sendMessageDelay(Handler handler, int what, int arg1, Object obj) {
        sendMessageDelay(handler, what, arg1, 0, obj, true, 0);
    }

    public static void sendMessageDelay(Handler handler, int what, int arg1, int arg2, Object obj,
                                        boolean removePending, long delayMillis) {
        if (handler == null) {
            return;
        }
        if (removePending) {
            // removeMessages drops every queued message with this code, whatever its arguments or
            // object; for example, a second send of code 3 while the first is still queued leaves
            // only the second.
            handler.removeMessages(what);
        }
        Message msg = handler.obtainMessage(what, arg1, arg2, obj);
        handler.sendMessageDelayed(msg, delayMillis);
    }
}
