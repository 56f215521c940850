/*
 * Reads an editor's input type once, at construction, and splits it into class, variation and
 * flags. From these it decides whether suggestions, auto-correction, application completions and
 * automatic spaces apply. A null editor counts as TYPE_NULL, which is not the text class, so every
 * text-only feature is off and auto-correction is marked off.
 */
package com.android.inputmethod.latin;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/** What the editor being typed into allows: suggestions, auto-correction, automatic spaces. */
public final class InputAttributes {
    private final int mInputType;
    public final boolean mInputTypeNoAutoCorrect;
    public final boolean mIsSettingsSuggestionStripOn;
    public final boolean mApplicationSpecifiedCompletionOn;
    public final boolean mShouldInsertSpacesAutomatically;

    public InputAttributes(EditorInfo editorInfo, boolean isFullscreenMode) {
        mInputType = editorInfo != null ? editorInfo.inputType : InputType.TYPE_NULL;
        final int cls = mInputType & InputType.TYPE_MASK_CLASS;
        final int variation = mInputType & InputType.TYPE_MASK_VARIATION;
        final int flags = mInputType & InputType.TYPE_MASK_FLAGS;
        final boolean isText = cls == InputType.TYPE_CLASS_TEXT;
        final boolean isPassword = isText && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
        // Example: "no suggestions" together with the auto-correct flag still leaves the strip on;
        // without the auto-correct flag it turns the strip off.
        final boolean noSuggestions = (flags & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0;
        mIsSettingsSuggestionStripOn = isText && !isPassword
                && variation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                && variation != InputType.TYPE_TEXT_VARIATION_URI
                && variation != InputType.TYPE_TEXT_VARIATION_FILTER
                && !(noSuggestions && (flags & InputType.TYPE_TEXT_FLAG_AUTO_CORRECT) == 0);
        // Multi-line text turns auto-correction off only when the auto-correct flag is absent.
        mInputTypeNoAutoCorrect = !isText || noSuggestions
                || ((flags & InputType.TYPE_TEXT_FLAG_AUTO_CORRECT) == 0
                && (flags & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
        // Completions from the app are used only in fullscreen mode, and only when the editor asks
        // for them with the auto-complete flag.
        mApplicationSpecifiedCompletionOn = isFullscreenMode && (flags & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0;
        // Passwords, web addresses and email addresses get no automatic spaces; other text
        // variations do.
        mShouldInsertSpacesAutomatically = isText && !isPassword
                && variation != InputType.TYPE_TEXT_VARIATION_URI
                && variation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }

    /** An editor without input type: it takes plain key events. */
    public boolean isTypeNull() {
        return mInputType == InputType.TYPE_NULL;
    }

    public boolean isSameInputType(EditorInfo editorInfo) {
        // Compares the whole input type, flags included, so the same class with a different flag
        // counts as different. A null editor is never the same.
        return editorInfo != null && editorInfo.inputType == mInputType;
    }
}
