/*
 * One-method callback, so a list can pass its keyboard setup request up to whatever page hosts it;
 * a null theme means the one already in use.
 */
package com.bralerix.ui.fragment;

import androidx.annotation.Nullable;

import com.bralerix.keyboardtheme.KeyboardTheme;

/** A list hands keyboard activation to its page: the theme just picked, or null for the current one. */
public interface OnDelegateSetupCallBackListener {
    void onSetUpKeyboard(@Nullable KeyboardTheme keyboardTheme);
}
