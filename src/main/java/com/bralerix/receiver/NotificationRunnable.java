/*
 * Delayed task that ConnectionChangeReceiver fills in and posts. When it runs, it shows the
 * silent-push notification only if there is content and canShowNotification still holds.
 */
package com.bralerix.receiver;

import android.content.Context;

public final class NotificationRunnable implements Runnable {
    public String content;
    public Context context;
    public int iconRes;
    public String title;

    @Override
    public final void run() {
        final Context _context = this.context;
        final String content = this.content;
        // The conditions are checked again because up to 30 s may have passed since the task was
        // scheduled.
        if (null != content && ConnectionChangeReceiver.canShowNotification(_context)) {
            ConnectionChangeReceiver.notifyPush(_context, iconRes, title, content);
        }
    }
}
