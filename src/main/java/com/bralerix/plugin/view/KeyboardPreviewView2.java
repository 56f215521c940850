/*
 * Makes the preview typeable by acting as its own KeyboardActionListener. onCreate draws the theme
 * and registers the listener. Every key then looks for the focused text editor in the window and
 * writes through a fresh InputConnection. Shift is a one-shot flag on the Keyboard object that
 * clears after the next character. Delete removes the selection or one character, and a held
 * delete repeats through posted callbacks.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/**
 * The try-out keyboard: the theme's keyboard ({@link KeyboardPreviewView}) that can be typed on.
 * Like an input method, it sends what is typed to the text field that has focus in its window.
 */
public class KeyboardPreviewView2 extends KeyboardPreviewView implements KeyboardActionListener {

    public KeyboardPreviewView2(Context context) {
        super(context);
    }

    public KeyboardPreviewView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the keyboard in theme {@code packageName} and starts taking key input. */
    public void onCreate(String packageName) {
        set(packageName);
        KeyboardView keyboardView = getKeyboardView();
        if (keyboardView != null) {
            keyboardView.setKeyboardActionListener(this);
        }
    }

    private InputConnection focusedInput() {
        // Searches from the root view, so any text field in the window can receive input, not just
        // children of this view.
        View focused = getRootView().findFocus();
        // Returns null when nothing has focus or the focused view is not a text editor; callers
        // then drop the key.
        if (focused == null || !focused.onCheckIsTextEditor()) {
            return null;
        }
        // A new connection with a blank EditorInfo is made for each key; nothing is held between
        // presses.
        return focused.onCreateInputConnection(new EditorInfo());
    }

    @Override
    public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        KeyboardView keyboardView = getKeyboardView();
        // Shift is handled before the field lookup, so it toggles even when no field has focus.
        if (code == Key.CODE_SHIFT && keyboardView != null && keyboardView.getKeyboard() != null) {
            keyboardView.getKeyboard().setShifted(!keyboardView.getKeyboard().isShifted());
            keyboardView.invalidate();
            return;
        }
        InputConnection input = focusedInput();
        if (input == null) {
            return;
        }
        if (code == Key.CODE_DELETE) {
            delete(input);
        } else if (code > 0) {
            // Character.toChars turns a supplementary code point into two chars, so any code point
            // becomes valid text.
            String text = new String(Character.toChars(code));
            if (keyboardView != null && keyboardView.getKeyboard() != null && keyboardView.getKeyboard().isShifted()) {
                // toUpperCase uses the default locale.
                text = text.toUpperCase();
                // Shift clears after one character, so only that character is uppercased.
                keyboardView.getKeyboard().setShifted(false);
                keyboardView.invalidate();
            }
            // A newCursorPosition of 1 puts the cursor after the committed text.
            input.commitText(text, 1);
        }
    }

    @Override
    public void onTextInput(String text) {
        InputConnection input = focusedInput();
        if (input != null && text != null) {
            input.commitText(text, 1);
        }
    }

    /**
     * Presses and releases need no action in the preview.
     */
    @Override
    public void onPressKey(int code, Key key, int repeatCount, boolean isSinglePointer) {
    }

    @Override
    public void onReleaseKey(int code, boolean withSliding) {
    }

    /** A held delete key repeats through this request (possibly off the main thread). */
    @Override
    public boolean onCustomRequest(int requestCode) {
        if (requestCode != CUSTOM_REQUEST_REPEAT_DELETE) {
            return false;
        }
        // Posting runs the delete on the UI thread that the view belongs to.
        post(() -> {
            InputConnection input = focusedInput();
            if (input != null) delete(input);
        });
        // true tells the caller that the repeat request was handled.
        return true;
    }

    /** Deletes the selection, else the character before the cursor. */
    private static void delete(InputConnection input) {
        // Flags 0 ask for plain text; a null or empty result means there is no selection.
        CharSequence selected = input.getSelectedText(0);
        if (selected != null && selected.length() > 0) {
            // Committing an empty string replaces the selected text.
            input.commitText("", 1);
        } else {
            input.deleteSurroundingText(1, 0);
        }
    }
}
