package com.android.inputmethod.latin.annotations;

/** Marks code of the old word engine. */
public @interface UsedForOldEngine {
}
