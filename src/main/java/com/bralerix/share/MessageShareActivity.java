/*
 * Reads the target of a share from the running LatinIME: the package name in its current
 * EditorInfo.
 */
package com.bralerix.share;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;

/**
 * The share page for messaging apps. The page itself is not in the first commit; what is called is
 * the app a share goes to: the one the keyboard is typing into ("" when there is none).
 */
public class MessageShareActivity extends Activity {

    public static String getSharePackageName() {
        LatinIME ime = LatinIME.getInstance();
        EditorInfo info = ime == null ? null : ime.getCurrentInputEditorInfo();
        // Covers three cases, no keyboard instance, no editor or an editor without a package name,
        // so callers need no null check.
        return info == null || info.packageName == null ? "" : info.packageName;
    }
}
