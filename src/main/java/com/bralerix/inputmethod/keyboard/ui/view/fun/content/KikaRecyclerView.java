/*
 * A RecyclerView with only the two standard constructors, so it can be created in code or from
 * XML.
 */
package com.bralerix.inputmethod.keyboard.ui.view.fun.content;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The item list of a fun-content page. */
public class KikaRecyclerView extends RecyclerView {

    public KikaRecyclerView(Context context) {
        super(context);
    }

    public KikaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
