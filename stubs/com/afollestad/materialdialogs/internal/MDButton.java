// Stand-in for material-dialogs 0.9.x: the served artifact needs the old support library at run
// time (android.support.*), which no registry here serves. A dialog action button.
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The library's MDButton extends TextView instead.
 */
public class MDButton extends AppCompatButton {
    public MDButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
