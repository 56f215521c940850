/*
 * Builds a popup whose content is one centred TextView that shows the emoji at 40 sp, with the
 * popup sized to fit its content.
 */
package com.bralerix.inputmethod.keyboard.pop;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** An emoji shown large above the key of the emoji board that is pressed. */
public class EmoticonPop extends PopupWindow {
    public EmoticonPop(Context context, String emoji) {
        super(context);
        TextView view = new TextView(context);
        view.setText(emoji);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup takes no touches, so touches fall through to the window beneath it.
        setTouchable(false);
    }
}
