/*
 * Holds one shared HandlerScheduler that posts synchronous messages to the main thread's Looper.
 */
package app.handler.scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerSchedulers {
    public static final HandlerScheduler mainScheduler = new HandlerScheduler(false, new Handler(Looper.getMainLooper()));
}
