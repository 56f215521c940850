/*
 * Keeps the preview presenter it was built with and forwards both theme callbacks to its
 * invalidateKey. The theme can therefore drive key redraws without knowing about the presenter.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.input;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.KeyboardTheme;

/** A theme's key animation redraws its key on each frame and once more when it ends. */
final class HideAnimationTask implements KeyboardTheme.AnimatorListener {
    private final InputPreviewPresenter presenter;

    HideAnimationTask(InputPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationUpdate(Key key) {
        presenter.invalidateKey(key);
    }

    @Override
    public void onAnimationEnd(Key key) {
        presenter.invalidateKey(key);
    }
}
