/*
 * A process-wide instance listens to the system clipboard and turns each primary-clip change into
 * a ClipBoardItem in an in-memory list. Readers get copies of that list, and listeners are called
 * back after each accepted clip. get() builds the instance from the application context's
 * clipboard.
 */
package com.bralerix.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard's clipboard history: each text copied while the app runs is kept (newest first, at
 * most 20, a text copied again moves to the front), and listeners are told of each new clip. A
 * paste tip may show for a clip copied in the last minute.
 */
public final class ClipManager {
    public interface OnClipTimeChangedListener {
        void onClipTimeChanged(ClipBoardItem item);
    }

    private static final int MAX_CLIPS = 20;
    private static final long PASTE_TIP_MILLIS = 60_000L;
    private static ClipManager sInstance;

    private final ClipboardManager mClipboard;
    private final List<ClipBoardItem> mClips = new ArrayList<>();
    private final List<OnClipTimeChangedListener> mListeners = new ArrayList<>();

    private ClipManager(ClipboardManager clipboard) {
        mClipboard = clipboard;
        // Registering here means history starts when the instance is built; copies made earlier
        // are not in it.
        mClipboard.addPrimaryClipChangedListener(this::onPrimaryClipChanged);
    }

    /** The history of the application's clipboard (made again if the application's clipboard changed). */
    public static synchronized ClipManager get() {
        ClipboardManager clipboard = (ClipboardManager) ApplicationHelper.getInstance().getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboards are compared by identity, so a different ClipboardManager object gets a
        // fresh, empty history.
        if (sInstance == null || sInstance.mClipboard != clipboard) {
            sInstance = new ClipManager(clipboard);
        }
        return sInstance;
    }

    private void onPrimaryClipChanged() {
        ClipData clip = mClipboard.getPrimaryClip();
        // Only the first item's text counts, so a clip with no items, or a first item without text
        // such as a bare URI, is ignored.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        ClipBoardItem item = new ClipBoardItem(clip.getItemAt(0).getText().toString(), System.currentTimeMillis());
        if (!item.isValid()) {
            return;
        }
        // The loop walks backwards so a removal does not shift entries still to be checked.
        // Example: [b, a, c] plus a new a becomes [b, c], then a goes in front, giving [a, b, c].
        for (int i = mClips.size() - 1; i >= 0; i--) {
            if (mClips.get(i).getContent().equals(item.getContent())) {
                mClips.remove(i);
            }
        }
        mClips.add(0, item);
        // This trims the oldest entries from the end, so with 20 clips a new one pushes out the
        // 20th.
        while (mClips.size() > MAX_CLIPS) {
            mClips.remove(mClips.size() - 1);
        }
        // It iterates over a copy so a listener may add or remove listeners inside its callback.
        for (OnClipTimeChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onClipTimeChanged(item);
        }
    }

    public List<ClipBoardItem> getClipItems() {
        // Returns a copy, so callers can keep or change it without touching the history.
        return new ArrayList<>(mClips);
    }

    public boolean hasClipData() {
        // True when either the system clipboard has a clip or the history is not empty.
        return mClipboard.hasPrimaryClip() || !mClips.isEmpty();
    }

    public boolean canShowPasteTip() {
        // Only the newest clip counts, judged by its stored time: a clip copied 30 s ago gives
        // true, one copied 61 s ago gives false.
        return !mClips.isEmpty() && System.currentTimeMillis() - mClips.get(0).getTime() < PASTE_TIP_MILLIS;
    }

    public void addOnClipTimeChangedListener(OnClipTimeChangedListener listener) {
        mListeners.add(listener);
    }

    public void removeOnClipTimeChangedListener(OnClipTimeChangedListener listener) {
        mListeners.remove(listener);
    }
}
