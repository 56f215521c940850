/*
 * One Runnable class serves several screens. The kind number picks the branch, and the owner is
 * cast to the type that branch expects, so a kind given the wrong owner throws ClassCastException
 * when it runs. Nothing happens outside the run call itself.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import com.bralerix.inputmethod.keyboard.emoji.floatingemoji.FloatingEmojiHelper;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;

/**
 * Deferred task of one screen, picked by kind. Kind 0: runs after a selector button did its work
 * and refreshes which buttons apply to the editor's text now. Kind 1: an emoji held for a while
 * floats up (and is typed) at the fastest pace. Kind 9: the old theme creator's save,
 * run once its loading dialog is on screen: the preview and background images are written, then
 * the theme is stored, listed and applied; a failed write closes the dialog, the theme stays unsaved.
 * Kind 11: the store home page's first load, once its progress view is attached.
 */
public final class ThemeSaveRunnable implements Runnable {
    /**
     * Delay between floating emoji, in milliseconds, handed to the helper by kind 1.
     */
    private static final long FASTEST_FLOAT_MILLIS = 80;
    private final Object mOwner;
    private final int mKind;

    public ThemeSaveRunnable(Object owner, int kind) {
        mOwner = owner;
        mKind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 0, 1, 9 and 11 do nothing.
        if (mKind == 0) {
            SelectorWindow.refreshStatus((SelectorWindow) mOwner);
        } else if (mKind == 1) {
            ((FloatingEmojiHelper) mOwner).setDelayMillis(FASTEST_FLOAT_MILLIS);
        } else if (mKind == 9) {
            TortaRenActivity activity = (TortaRenActivity) mOwner;
            // The result of saveCustomTheme decides whether the save goes on to saveThemeDirect or
            // stops with the dialog closed.
            if (activity.saveCustomTheme()) {
                activity.saveThemeDirect();
            } else {
                activity.dismissDialog();
            }
        } else if (mKind == 11) {
            CategoryHomeNewFragment.runFetch((CategoryHomeNewFragment) mOwner);
        }
    }
}
