/*
 * Static tests that classify an editor by masking the class and variation bits of its input type,
 * plus the choice of the editor's action from EditorInfo.
 */
package com.android.inputmethod.latin.app.utils;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/** Tests on an editor's input type and IME options. */
public final class InputTypeUtils {
    /**
     * Class and variation are combined, so a text variation and a number variation with the same
     * bits stay apart.
     */
    private static final int TEXT_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int TEXT_VISIBLE_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    private static final int TEXT_WEB_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
    private static final int NUMBER_PASSWORD = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;

    private InputTypeUtils() {
    }

    private static int classAndVariation(int inputType) {
        // Flag bits such as auto-correct or multi-line are masked off, so a password field that
        // carries flags still matches.
        return inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
    }

    public static boolean isTextPassword(int inputType) {
        int v = classAndVariation(inputType);
        // Visible passwords are not counted here, unlike in isPasswordInputType.
        return v == TEXT_PASSWORD || v == TEXT_WEB_PASSWORD;
    }

    public static boolean isPasswordInputType(int inputType) {
        int v = classAndVariation(inputType);
        return v == TEXT_PASSWORD || v == TEXT_WEB_PASSWORD || v == TEXT_VISIBLE_PASSWORD || v == NUMBER_PASSWORD;
    }

    public static boolean isEmailInputType(int inputType) {
        int v = inputType & InputType.TYPE_MASK_VARIATION;
        return (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (v == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || v == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
    }

    /** Editors for numbers, phone numbers and dates, where a number row helps. */
    public static boolean isNumAssistanceEditor(int inputType) {
        int cls = inputType & InputType.TYPE_MASK_CLASS;
        // Only the class is tested, so any variation of a number, phone or date field matches.
        return cls == InputType.TYPE_CLASS_NUMBER || cls == InputType.TYPE_CLASS_PHONE
                || cls == InputType.TYPE_CLASS_DATETIME;
    }

    /** The editor's action: the custom action id if any, else the action in imeOptions. */
    public static int getImeOptionsActionIdFromEditorInfo(EditorInfo editorInfo) {
        // The no-enter flag wins over a custom label: imeOptions of IME_ACTION_SEARCH with
        // IME_FLAG_NO_ENTER_ACTION give IME_ACTION_NONE.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        } else if (editorInfo.actionLabel != null) {
            return editorInfo.actionId;
        }
        // Example: IME_ACTION_DONE combined with IME_FLAG_NO_EXTRACT_UI gives IME_ACTION_DONE,
        // because the flag is masked off.
        return editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
    }
}
