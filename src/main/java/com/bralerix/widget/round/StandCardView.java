/*
 * Gives a CardView a default corner radius and elevation in code, but only where the layout XML
 * leaves those attributes out.
 */
package com.bralerix.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The app's standard card: rounded corners and a light elevation unless the layout sets them.
 */
public class StandCardView extends CardView {

    public StandCardView(Context context) {
        this(context, null);
    }

    public StandCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Checks the app namespace for the raw attribute; a view built in code has null attrs and
        // always gets the defaults. At density 3 that is a 36 px radius and 6 px elevation.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "cardCornerRadius") == null) {
            setRadius(12 * density);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "cardElevation") == null) {
            setCardElevation(2 * density);
        }
    }
}
