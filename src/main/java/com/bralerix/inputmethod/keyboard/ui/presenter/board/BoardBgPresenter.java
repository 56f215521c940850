/*
 * Sets a board's background from the current keyboard theme, looked up by drawable name. Binding
 * applies the plain background, while switchToBlur tries the blurred one first. Every attempt goes
 * through apply, which reports whether a theme drawable was found.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.board;

import android.graphics.drawable.Drawable;

import com.bralerix.inputmethod.keyboard.ui.presenter.base.BasePresenter;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;

/**
 * The background of a keyboard board: the keyboard theme's background, or, for boards over
 * content (emoji), its blurred background when the theme has one.
 */
public class BoardBgPresenter extends BasePresenter {
    @Override
    protected void onBind() {
        apply("keyboardBackground");
    }

    public void switchToBlur() {
        if (!apply("keyboardBackgroundBlur")) {
            apply("keyboardBackground");
        }
    }

    /** After a keyboard size change: the window's background follows the keyboard's height again. */
    public void refreshBgHeight() {
        com.bralerix.inputmethod.keyboard.ui.helper.UIHelper.refreshKeyboardBgHeight();
    }

    /** BoardBgRunnable kind 0, a blur background queued on the view: applies it. */
    public static void runQueuedTask(BoardBgPresenter presenter) {
        presenter.switchToBlur();
    }

    /** BoardBgRunnable's other kinds: the keyboard theme's background. */
    public static void runDefaultQueuedTask(BoardBgPresenter presenter) {
        presenter.apply("keyboardBackground");
    }

    /**
     * No theme, no bound view, or no drawable of that name all return false.
     */
    private boolean apply(String drawableName) {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        Drawable background = theme == null || mView == null ? null : theme.getThemeDrawable(drawableName);
        if (background != null) {
            mView.setBackground(background);
            return true;
        }
        // The fallback colour is set only when the view has no background yet, so a failed blur
        // attempt keeps any earlier theme background. switchToBlur then retries with the plain
        // name.
        if (mView != null && mView.getBackground() == null) {
            mView.setBackgroundColor(ThemeManager.getInstance().getThemeColor("colorBackground", 0xFF1F1F1F));
        }
        return false;
    }
}
