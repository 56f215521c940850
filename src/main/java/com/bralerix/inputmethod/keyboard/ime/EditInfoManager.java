/*
 * A process-wide holder of the current EditorInfo, which stays null until set; InputManager reads
 * it for the editor's input type and caps mode, and the volatile field makes a reference set on
 * one thread visible on any other.
 */
package com.bralerix.inputmethod.keyboard.ime;

import android.view.inputmethod.EditorInfo;

/**
 * Holds the EditorInfo of the editor the keyboard is typing into, set when input starts.
 */
public final class EditInfoManager {
    private static final EditInfoManager INSTANCE = new EditInfoManager();
    private volatile EditorInfo mEditorInfo;

    private EditInfoManager() {
    }

    public static EditInfoManager getInstance() {
        return INSTANCE;
    }

    public EditorInfo getEditorInfo() {
        return mEditorInfo;
    }

    public void setEditorInfo(EditorInfo editorInfo) {
        mEditorInfo = editorInfo;
    }
}
