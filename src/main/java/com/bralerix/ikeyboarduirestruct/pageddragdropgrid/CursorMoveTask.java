/*
 * Repeats a cursor move on the main thread while a direction is held. setDirection cancels any
 * pending repeat, stores the direction and, if it is non-null, moves at once. run moves once and
 * reposts itself 200 ms later until the direction becomes null.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.os.Handler;
import android.os.Looper;

/**
 * Moves the cursor of the selector again and again while an arrow is held: one step at once,
 * then one every 200 ms, until the direction is set to null.
 */
public final class CursorMoveTask implements Runnable {
    private static final long MOVE_INTERVAL = 200L;
    private final SelectorWindow mWindow;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CursorDirection mDirection;

    public CursorMoveTask(SelectorWindow window) {
        mWindow = window;
    }

    public void setDirection(CursorDirection direction) {
        // Clears the pending post first, so changing direction never leaves two repeat chains
        // running.
        mHandler.removeCallbacks(this);
        mDirection = direction;
        if (direction != null) {
            // The first move runs on the calling thread; later ones run on the main looper at 200,
            // 400, 600 ms and so on.
            run();
        }
    }

    @Override
    public void run() {
        // A post that was already dequeued after the direction became null stops here.
        if (mDirection == null) {
            return;
        }
        SelectorWindow.moveCursorWith(mWindow, mDirection);
        mHandler.postDelayed(this, MOVE_INTERVAL);
    }
}
