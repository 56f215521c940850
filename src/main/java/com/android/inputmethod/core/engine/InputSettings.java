package com.android.inputmethod.core.engine;

/** Engine settings: whether names from the contacts are suggested. */
public class InputSettings {
    private boolean mContactDictEnable;

    public boolean isContactDictEnable() {
        return mContactDictEnable;
    }

    public void setContactDictEnable(boolean enable) {
        mContactDictEnable = enable;
    }
}
