/*
 * Holds one View given at construction and returns it unchanged.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.view.View;

/** Holds the view a keyboard panel is built on. */
public class BaseViewWrapper {
    private final View mMainView;

    public BaseViewWrapper(View mainView) {
        mMainView = mainView;
    }

    public View getMainView() {
        return mMainView;
    }
}
