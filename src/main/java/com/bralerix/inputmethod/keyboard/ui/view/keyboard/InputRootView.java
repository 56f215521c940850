package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralerix.floatingkbd.BothLineProgress;
import com.bralerix.plugin.R;

/**
 * Root of the keyboard window (kika_root_view): holds the background, keyboard, float, pop,
 * extra and secondary containers.
 */
public class InputRootView extends RelativeLayout {

    public InputRootView(Context context) {
        super(context);
    }

    public InputRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout getKeyboardContainer() {
        return findViewById(R.id.keyboard_container);
    }

    public RelativeLayout getFloatContainer() {
        return findViewById(R.id.float_container);
    }

    public RelativeLayout getPopContainer() {
        return findViewById(R.id.pop_container);
    }

    public RelativeLayout getExtraContainer() {
        return findViewById(R.id.extra_container);
    }

    public RelativeLayout getFloatModeTouchBarContainer() {
        return findViewById(R.id.float_mode_touchbar_container);
    }

    public BothLineProgress getBothLineProgress() {
        return findViewById(R.id.bp);
    }

    /** Puts the view into the keyboard container, in place of what was there. */
    public void setKeyboardContent(View content) {
        RelativeLayout container = getKeyboardContainer();
        container.removeAllViews();
        container.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
