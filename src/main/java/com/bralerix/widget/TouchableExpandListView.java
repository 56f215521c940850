/*
 * Adds no touch or list behaviour to ExpandableListView; only the code and layout-inflation
 * constructors are declared here.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ExpandableListView;

/** The language list, grouped by language. */
public class TouchableExpandListView extends ExpandableListView {

    public TouchableExpandListView(Context context) {
        super(context);
    }

    public TouchableExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
