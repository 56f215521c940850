/*
 * Adds nothing to the parent frame layout: the three standard view constructors pass straight
 * through, so layouts inflate it under this package with the parent's behavior.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The same ratio frame as {@link com.bralerix.widget.RatioFrameLayout}, under the name the common layouts use. */
public class RatioFrameLayout extends com.bralerix.widget.RatioFrameLayout {

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
