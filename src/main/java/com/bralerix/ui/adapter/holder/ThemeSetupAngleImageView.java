/*
 * Gives AppCompatImageView a type of its own for the setup pages. Each constructor passes straight
 * to the parent.
 */
package com.bralerix.ui.adapter.holder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The theme image of a setup-wizard page, with rounded corners. */
public class ThemeSetupAngleImageView extends AppCompatImageView {

    public ThemeSetupAngleImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this form.
     */
    public ThemeSetupAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
