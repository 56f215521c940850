/*
 * Base for keyboards that reach the running LatinIME singleton for the current input connection,
 * editor info and character sending, and take the locale string from UIHelper. processFunctionKeys
 * consumes a fixed set of negative key codes, either switching the keyboard state to a number
 * layout or forwarding a keypress event built with the current auto-caps state; a false return
 * means the code is not one of them.
 */
package com.android.inputmethod.latin;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.bralerix.inputmethod.keyboard.input.InputEvent;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.internal.KeyboardState;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;

public abstract class NonLatinKeyboard {

    public InputConnection getCurrentInputConnection() {
        LatinIME latinIME = LatinIME.getInstance();
        return latinIME.getCurrentInputConnection();
    }

    public EditorInfo getEditorInfo() {
        LatinIME latinIME = LatinIME.getInstance();
        return latinIME.getCurrentInputEditorInfo();
    }

    public String getLocaleStr() {
        return UIHelper.getLocale();
    }

    /**
     * Returns true when the key code was handled here. Codes -26 and -25, and the code group that
     * sends an event, are ignored when there is no keyboard state.
     */
    public boolean processFunctionKeys(int keyCode) {
        // Codes -7 and -1 are consumed with no action, and any code not listed falls through to
        // return false.
        switch (keyCode) {
            case -7:
            case -1:
                return true;
            case -26: {
                KeyboardState keyboardState = UIHelper.getKeyboardState();
                if (keyboardState != null) {
                    keyboardState.setNumberKeyboard();
                }
                return true;
            }
            case -25: {
                KeyboardState keyboardState = UIHelper.getKeyboardState();
                if (keyboardState != null) {
                    keyboardState.setNumberGridKeyboard();
                }
                return true;
            }
            case -17:
            case -16:
            case -15:
            case -14:
            case -11: {
                KeyboardState keyboardState = UIHelper.getKeyboardState();
                if (keyboardState != null) {
                    // The event is built from the key code alone with the other arguments fixed,
                    // and the auto-caps state is read at the moment of the press.
                    keyboardState.onEvent(InputEvent.createKeypressEvent(keyCode, 0, null, -1, -1, false), null,
                            InputManager.getInstance().getAutoCapsState());
                }
                return true;
            }

        }
        return false;
    }

    public boolean isUserDefKey(int keyCode) {
        // Any negative code except -5 counts, so -7 gives true while -5 and 0 give false.
        return keyCode < 0
                && keyCode != -5;
    }

    public void sendKeyChar(char c) {
        LatinIME latinIME = LatinIME.getInstance();
        latinIME.sendKeyChar(c);
    }


}
