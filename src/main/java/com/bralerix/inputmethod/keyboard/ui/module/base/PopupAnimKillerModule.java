package com.bralerix.inputmethod.keyboard.ui.module.base;

/**
 * A board that covers the keys of the main window (the theme board …): while it is on top, the
 * keys' popup animations are not shown (see UIManager#hasPopupAnimKillModule).
 */
public abstract class PopupAnimKillerModule extends BaseModule {
}
