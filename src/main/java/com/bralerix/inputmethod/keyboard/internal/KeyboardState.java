/*
 * Tracks the current keyboard mode and applies every mode change through setMode. setMode looks up
 * the layout set's keyboard for that mode and hands it to the InputStatePresenter. The layout set
 * is the one given to setKeyboardLayoutSet, or else the input board module's; with neither, mode
 * changes do nothing. Function key events choose the new mode, and after a switch the editor's
 * caps flags decide whether the letters are shifted.
 */
package com.bralerix.inputmethod.keyboard.internal;

import android.text.TextUtils;

import com.android.inputmethod.latin.Constants;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.input.InputEvent;
import com.bralerix.inputmethod.keyboard.KeyboardLayoutSet;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.board.BoardInputModule;
import com.bralerix.inputmethod.keyboard.ui.presenter.input.InputStatePresenter;

/**
 * Which keyboard is shown (letters or symbols) and whether letters are shifted. Loading a keyboard
 * starts in letters; the editor's caps mode shifts the letters at the start of a sentence.
 */
public class KeyboardState {
    private final InputStatePresenter mPresenter;
    /**
     * Changes only in setMode, which records letters whenever it falls back to the letter
     * keyboard.
     */
    private int mMode = KeyboardLayoutSet.MODE_ALPHABET;

    public KeyboardState(InputStatePresenter presenter) {
        mPresenter = presenter;
    }

    public boolean isAlphabetMode() {
        return mMode == KeyboardLayoutSet.MODE_ALPHABET;
    }

    private KeyboardLayoutSet mLayoutSet;

    /** The layout set of the keyboard window (without it, the input board module's). */
    public void setKeyboardLayoutSet(KeyboardLayoutSet layoutSet) {
        mLayoutSet = layoutSet;
    }

    private KeyboardLayoutSet layoutSet() {
        if (mLayoutSet != null) {
            return mLayoutSet;
        }
        // Looked up on each call and not stored, so a module opened later is still found.
        BoardInputModule module = UIHelper.getModule(ModuleCreator.BOARD_INPUT);
        return module == null ? null : module.getKeyboardLayoutSet();
    }

    /** Shows the keyboard the editor of the layout set just built starts with (letters or numbers). */
    public void onLoadKeyboard() {
        KeyboardLayoutSet set = layoutSet();
        // With no layout set, setMode returns at once and the current mode stays.
        setMode(set == null ? KeyboardLayoutSet.MODE_ALPHABET : set.getBaseMode());
    }

    public void toggleAlphabetAndSymbols() {
        setMode(isAlphabetMode() ? KeyboardLayoutSet.MODE_SYMBOLS : KeyboardLayoutSet.MODE_ALPHABET);
    }

    public void setNumberKeyboard() {
        setMode(KeyboardLayoutSet.MODE_NUMBER);
    }

    public void setNumberGridKeyboard() {
        setMode(KeyboardLayoutSet.MODE_NUMBER_GRID);
    }

    /**
     * A function key sent as an event (its code as the event's code point, or the key's code):
     * ?123/ABC toggles letters and symbols, the alphabet key brings the letters back from the emoji
     * board, the emoji key opens it. Back on the letters, the caps flags shift them.
     */
    public void onEvent(InputEvent event, Key key, int autoCapsFlags) {
        // The key's code wins. Without a key, the event's code point is used, or its key code when
        // the code point is 0.
        int code = key != null ? key.getCode() : event.mCodePoint != 0 ? event.mCodePoint : event.mKeyCode;
        switch (code) {
            case Constants.CODE_SWITCH_ALPHA_SYMBOL:
                toggleAlphabetAndSymbols();
                break;
            case Constants.CODE_ALPHA_FROM_EMOJI:
                UIHelper.closeModule(ModuleCreator.BOARD_EMOJI);
                setMode(KeyboardLayoutSet.MODE_ALPHABET);
                break;
            // Opening the emoji board changes no mode and skips the shift update below, so the
            // letters keep their shift state.
            case Constants.CODE_EMOJI:
                UIHelper.openModule(ModuleCreator.BOARD_EMOJI);
                return;
            default:
                return;
        }
        // Reached only after a mode switch. In symbols onUpdateShiftState returns at once, so this
        // affects only a switch back to letters.
        onUpdateShiftState(autoCapsFlags, -1);
    }

    private void setMode(int mode) {
        KeyboardLayoutSet set = layoutSet();
        if (set == null) {
            return;
        }
        Keyboard keyboard = set.getKeyboard(mode);
        // A mode the layout set has no keyboard for falls back to letters. For example, a number
        // grid request on a set without one shows the letter keyboard and records letters as the
        // mode.
        mMode = keyboard != null ? mode : KeyboardLayoutSet.MODE_ALPHABET;
        mPresenter.setKeyboard(keyboard != null ? keyboard : set.getKeyboard(KeyboardLayoutSet.MODE_ALPHABET));
    }

    /** The editor's caps flags (TextUtils.CAP_MODE_*): any set flag shifts the letters, none unshifts them. */
    public void onUpdateShiftState(int autoCapsFlags, int recapitalizeMode) {
        if (!isAlphabetMode()) {
            return;
        }
        // For example, at the start of a sentence CAP_MODE_SENTENCES is set and the letters shift;
        // with flags 0 they unshift.
        mPresenter.setShifted((autoCapsFlags & (TextUtils.CAP_MODE_CHARACTERS | TextUtils.CAP_MODE_WORDS
                | TextUtils.CAP_MODE_SENTENCES)) != 0);
    }
}
