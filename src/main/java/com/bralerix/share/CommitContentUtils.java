/*
 * Sends a file as rich content to the app the keyboard is typing into. doCommitContent takes the
 * editor and connection from the running LatinIME and checks that the editor lists a matching MIME
 * type. It then turns the file into a content URI through FileProvider, grants read access and
 * commits it with InputConnectionCompat. A missing editor, an unsupported type or a file outside
 * the provider's paths returns false.
 */
package com.bralerix.share;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.inputmethod.latin.LatinIME;

import java.io.File;

/** Hands a file to the editor the keyboard is typing into as rich content (an image, a GIF). */
public final class CommitContentUtils {
    /**
     * Must match the authority of the app's declared FileProvider, or getUriForFile fails.
     */
    private static final String AUTHORITY = "com.ikeyboard.theme.pastel.girly.provider.files";

    private CommitContentUtils() {
    }

    /** False when the editor does not take contentType, or did not take the file. */
    public static boolean doCommitContent(Context context, String description, String contentType, File file) {
        LatinIME ime = LatinIME.getInstance();
        EditorInfo info = ime == null ? null : ime.getCurrentInputEditorInfo();
        InputConnection ic = ime == null ? null : ime.getCurrentInputConnection();
        // With no keyboard instance or no bound editor there is nothing to commit to.
        if (info == null || ic == null || !takes(info, contentType)) {
            return false;
        }
        Uri uri;
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; that becomes false.
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            return false;
        }
        int flags = 0;
        // From Android 7.1 the read grant travels with the commit flag; on older versions the
        // editor's package is granted read access to the URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            flags = InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        } else {
            context.grantUriPermission(info.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        InputContentInfoCompat content = new InputContentInfoCompat(uri,
                new ClipDescription(description, new String[]{contentType}), null);
        return InputConnectionCompat.commitContent(ic, info, content, flags, null);
    }

    private static boolean takes(EditorInfo info, String contentType) {
        for (String mimeType : EditorInfoCompat.getContentMimeTypes(info)) {
            if (ClipDescription.compareMimeTypes(contentType, mimeType)) {
                return true;
            }
        }
        return false;
    }
}
