package com.bralerix.inputmethod.keyboard.internal;

import android.text.TextUtils;

import com.bralerix.inputmethod.keyboard.Keyboard;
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
    private int mMode = KeyboardLayoutSet.MODE_ALPHABET;

    public KeyboardState(InputStatePresenter presenter) {
        mPresenter = presenter;
    }

    public boolean isAlphabetMode() {
        return mMode == KeyboardLayoutSet.MODE_ALPHABET;
    }

    private KeyboardLayoutSet layoutSet() {
        BoardInputModule module = UIHelper.getModule(ModuleCreator.BOARD_INPUT);
        return module == null ? null : module.getKeyboardLayoutSet();
    }

    /** Shows the letters of the layout set just built. */
    public void onLoadKeyboard() {
        setMode(KeyboardLayoutSet.MODE_ALPHABET);
    }

    public void toggleAlphabetAndSymbols() {
        setMode(isAlphabetMode() ? KeyboardLayoutSet.MODE_SYMBOLS : KeyboardLayoutSet.MODE_ALPHABET);
    }

    private void setMode(int mode) {
        KeyboardLayoutSet set = layoutSet();
        if (set == null) {
            return;
        }
        Keyboard keyboard = set.getKeyboard(mode);
        mMode = keyboard != null ? mode : KeyboardLayoutSet.MODE_ALPHABET;
        mPresenter.setKeyboard(keyboard != null ? keyboard : set.getKeyboard(KeyboardLayoutSet.MODE_ALPHABET));
    }

    /** The editor's caps flags (TextUtils.CAP_MODE_*): any set flag shifts the letters, none unshifts them. */
    public void onUpdateShiftState(int autoCapsFlags, int recapitalizeMode) {
        if (!isAlphabetMode()) {
            return;
        }
        mPresenter.setShifted((autoCapsFlags & (TextUtils.CAP_MODE_CHARACTERS | TextUtils.CAP_MODE_WORDS
                | TextUtils.CAP_MODE_SENTENCES)) != 0);
    }
}
