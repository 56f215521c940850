/*
 * Drives the floating-emoji effect for a long-pressed emoji key through one shared instance.
 * showFloatingEmoji stores the key, a weak reference to the view and the click listener, and sets
 * the long-press flag. It then posts emojiLongPressRunable on a main-looper Handler, plus
 * emojiDelayMillisRunable 300 ms later unless the delay equals MIN_MILLIS. addFloatingEmoji opens
 * the FLOATING_EMOJI module and adds a view to it, counting each one. Ending the long press with
 * setLongPress(false) closes that module and resets the count, so the flag, the count and
 * delayMillis are the state these calls share.
 */
package com.bralerix.inputmethod.keyboard.emoji.floatingemoji;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.ThemeSaveRunnable;
import com.bralerix.inputmethod.keyboard.emoji.EmojiKey;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.floater.FloatEmojiLayoutModule;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class FloatingEmojiHelper {

    /**
     * Starts at 200, the same as MAX_MILLIS; showFloatingEmoji only checks whether it equals
     * MIN_MILLIS (80) before scheduling the delay runnable.
     */
    private long delayMillis = 200;

    public long getDelayMillis() {
        return this.delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    private AtomicBoolean longPress = new AtomicBoolean(false);

    /**
     * Created on the first showFloatingEmoji call and bound to the main looper, so both runnables
     * run on the UI thread.
     */
    Handler mHandler;

    private Runnable emojiDelayMillisRunable = new ThemeSaveRunnable(this, 1);

    /**
     * Number of views added to the floating module since the last reset; only ending the long
     * press with update set clears it.
     */
    private AtomicInteger count = new AtomicInteger(0);

    public int getCount() {
        return count.get();
    }

    public void incrementCount() {
        count.incrementAndGet();
    }

    private static final int MAX_MILLIS = 200;
    private static final int MIN_MILLIS = 80;
    private Runnable emojiLongPressRunable = new ThemeActivityCallback(this);
    private static volatile FloatingEmojiHelper sInstance;
    EmojiKey longPressKey;
    WeakReference<View> viewWeakReference;
    OnClickListener onClickListener;

    /**
     * Double-checked locking: the volatile field lets a thread that skips the lock still see a
     * fully built instance, and the second null check stops two threads that both passed the first
     * from creating two instances.
     */
    public static FloatingEmojiHelper getInstance() {
        if (sInstance == null) {
            synchronized (FloatingEmojiHelper.class) {
                if (sInstance == null) {
                    sInstance = new FloatingEmojiHelper();
                }
            }
        }
        return sInstance;
    }

    public boolean isShowFloatingEmoji() {
        return true;
    }

    public boolean isLongPress() {
        return this.longPress != null && this.longPress.get();
    }

    public void setLongPress(boolean longPress) {
        setLongPress(longPress, true);
    }

    /**
     * With update false only the flag changes. With update true, ending the press also closes the
     * module and zeroes the count, and event 39 is posted to the default EventBus whether the
     * press starts or ends.
     */
    public void setLongPress(boolean longPress, boolean update) {
        if (this.longPress != null) {
            this.longPress.set(longPress);

            if (!longPress && update) {
                UIHelper.closeModule(ModuleCreator.FLOATING_EMOJI);
                count.set(0);
            }

        }

        if (update) {
            androidx.room.util.CommonHelpers.postEvent(39, EventBus.getDefault());
        }


    }

    /**
     * Does nothing when view or key is null; otherwise the previous view reference is cleared and
     * replaced before anything is posted.
     */
    public void showFloatingEmoji(View view, EmojiKey key, OnClickListener onClickListener) {
        if (view != null && key != null) {
            if (this.viewWeakReference != null) {
                this.viewWeakReference.clear();
                this.viewWeakReference = null;
            }

            this.viewWeakReference = new WeakReference<>(view);
            this.onClickListener = onClickListener;
            if (this.mHandler == null) {
                this.mHandler = new Handler(Looper.getMainLooper());
            }

            this.longPressKey = key;
            getInstance().setLongPress(true);
            // Removing before posting means repeated calls leave at most one pending copy of the
            // long-press runnable in the queue.
            this.mHandler.removeCallbacks(this.emojiLongPressRunable);
            this.mHandler.post(this.emojiLongPressRunable);
            // With the default delay of 200 the condition holds and the delay runnable is queued
            // for 300 ms later; after setDelayMillis(80) it is skipped.
            if (getInstance().getDelayMillis() != MIN_MILLIS) {
                this.mHandler.postDelayed(this.emojiDelayMillisRunable, 300);
            }

        }
    }

    /**
     * The count rises only when the module lookup returns a module, so it matches the views
     * actually added.
     */
    void addFloatingEmoji(View view) {
        if (view != null) {
            UIHelper.openModule(ModuleCreator.FLOATING_EMOJI);
            FloatEmojiLayoutModule floatEmojiLayoutModule = (FloatEmojiLayoutModule) UIHelper.getModule(ModuleCreator.FLOATING_EMOJI);
            if (floatEmojiLayoutModule != null) {
                incrementCount();
                floatEmojiLayoutModule.addView(view);
            }
        }
    }


    public static interface OnClickListener {
        void onClick(EmojiKey key);
    }


}
