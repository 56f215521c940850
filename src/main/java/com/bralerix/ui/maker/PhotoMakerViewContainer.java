/*
 * A plain FrameLayout subclass with no behaviour of its own.
 */
package com.bralerix.ui.maker;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The frame holding the photo maker's canvas. */
public class PhotoMakerViewContainer extends FrameLayout {

    public PhotoMakerViewContainer(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public PhotoMakerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
