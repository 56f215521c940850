/*
 * Keeps the keyboard view in step with the input state. It passes the keyboard through, flips the
 * shift state only when it differs, and tracks at most one held ligature key. Every view call is
 * skipped while no view is bound, but the ligature field still changes. The space logo flag is
 * only stored here for callers to read.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.input;

import android.widget.Toast;

import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.ui.presenter.base.BasePresenter;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/** Shows the input state on the keyboard view: the loaded keyboard, its shift state, a held ligature key. */
public class InputStatePresenter extends BasePresenter {
    private boolean mShouldAnimateSpaceLogo;
    private Key mLigatureKey;

    private KeyboardView view() {
        return (KeyboardView) mView;
    }

    public void setKeyboard(Keyboard keyboard) {
        if (view() != null) {
            view().setKeyboard(keyboard);
        }
    }

    public Keyboard getKeyboard() {
        return view() == null ? null : view().getKeyboard();
    }

    public void setShifted(boolean shifted) {
        Keyboard keyboard = getKeyboard();
        // Comparing first avoids a redraw when the shift state is already right.
        if (keyboard != null && keyboard.isShifted() != shifted) {
            keyboard.setShifted(shifted);
            // view() is non-null here because getKeyboard returns null without a view.
            view().invalidate();
        }
    }

    /** Whether the space bar plays its logo animation when the next keyboard is shown (on a restart). */
    public void setShouldAnimateSpaceLogo(boolean animate) {
        mShouldAnimateSpaceLogo = animate;
    }

    public boolean shouldAnimateSpaceLogo() {
        return mShouldAnimateSpaceLogo;
    }

    /** A key that joins with the next one is shown pressed until the ligature ends. */
    public void setLigatureKey(Key key) {
        // The previous key is released first, so two keys are never shown pressed; passing null
        // just clears.
        clearLigatureKey();
        mLigatureKey = key;
        if (key != null) {
            key.onPressed();
            if (view() != null) {
                view().invalidateKey(key);
            }
        }
    }

    public void clearLigatureKey() {
        if (mLigatureKey != null) {
            mLigatureKey.onReleased();
            if (view() != null) {
                view().invalidateKey(mLigatureKey);
            }
            mLigatureKey = null;
        }
    }

    /** With more than one language, tells that the space bar switches languages. */
    public void showSwitchLanguage() {
        // With one language no toast appears; the toast text is the current subtype's language
        // name.
        if (view() != null && SubtypeSwitcher.getInstance().languageNumber() > 1) {
            Toast.makeText(view().getContext(), SubtypeSwitcher.getInstance().getCurrentSubtype().getLangName(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
