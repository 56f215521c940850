/*
 * A LinearLayout that adds no behaviour of its own; the two constructors let it be made in code or
 * inflated from layout XML with attributes.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row of choices of a keyboard menu panel (the layout choices). */
public class SettingsLinearLayout extends LinearLayout {
    public SettingsLinearLayout(Context context) {
        super(context);
    }

    public SettingsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
