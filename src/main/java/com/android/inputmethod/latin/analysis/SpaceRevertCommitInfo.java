/*
 * Keeps a process-wide count of backspaces that reach a revertible word committed with a single
 * space, and writes each new total to the input commit log.
 */
package com.android.inputmethod.latin.analysis;

import com.android.inputmethod.latin.LastComposedWord;
import com.bralerix.inputmethod.keyboard.input.log.InputCommit;

/** Counts backspaces that hit a word just committed with a space (a commit the user may undo). */
public final class SpaceRevertCommitInfo {
    private static int sCount;

    private SpaceRevertCommitInfo() {
    }

    public static void spaceRevertCommit(LastComposedWord lastComposedWord) {
        if (lastComposedWord != null && lastComposedWord.canRevertCommit()
                && " ".equals(lastComposedWord.mSeparatorString)) {
            sCount++;
            InputCommit.logEvent("backspace after space commit: " + sCount);
        }
    }
}
