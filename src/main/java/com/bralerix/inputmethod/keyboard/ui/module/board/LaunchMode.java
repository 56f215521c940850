/*
 * Source-only int constants; BaseModule.launchMode returns 0, which is STANDARD, by default.
 */
package com.bralerix.inputmethod.keyboard.ui.module.board;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a module is opened: 0 a new instance on top of the stack, 1 the existing one brought to the top. */
@Retention(RetentionPolicy.SOURCE)
public @interface LaunchMode {
    int STANDARD = 0;
    int SINGLE_TOP = 1;
}
