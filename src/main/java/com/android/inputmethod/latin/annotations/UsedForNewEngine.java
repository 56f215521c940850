package com.android.inputmethod.latin.annotations;

/** Marks code of the new word engine. */
public @interface UsedForNewEngine {
}
