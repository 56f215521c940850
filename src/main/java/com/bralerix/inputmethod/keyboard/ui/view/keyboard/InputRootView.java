/*
 * Finds the keyboard window's containers by id and rearranges them. setKeyboardContent replaces
 * what the keyboard container holds, and refreshBgHeight keeps the background as tall as the
 * keyboard container. switchToFloat and switchToNormal show or hide the touch bar and apply one
 * width to the keyboard, float and pop containers. Each getter searches on every call, so it
 * returns null whenever its id is absent from the tree at that moment.
 */
package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
        // findViewById searches all descendants and returns the first view with the id that it
        // meets.
        return findViewById(R.id.keyboard_container);
    }

    public RelativeLayout getFloatContainer() {
        return findViewById(R.id.float_container);
    }

    /** The root's own pop container: the menu and other boards in the keyboard container use the id too. */
    public RelativeLayout getPopContainer() {
        // Only direct children are checked, so a pop container nested deeper, such as one inside
        // the keyboard container, is never returned. The result is null when there is none. The
        // cast requires that child to be a RelativeLayout.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == R.id.pop_container) {
                return (RelativeLayout) getChildAt(i);
            }
        }
        return null;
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
        // Requires the keyboard container to exist. The content gets full width and whatever
        // height it asks for.
        container.removeAllViews();
        container.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isIsFloatStyle() {
        return com.bralerix.floatingkbd.FloatKeyboardManager.getInstance().isFloatStyle();
    }

    /** The theme background covers the keyboard container: its height follows the container's. */
    public void refreshBgHeight() {
        View background = findViewById(R.id.background_container);
        RelativeLayout keyboard = getKeyboardContainer();
        if (background == null || keyboard == null) {
            return;
        }
        ViewGroup.LayoutParams lp = background.getLayoutParams();
        // A fixed layout height is preferred over the measured one. MATCH_PARENT and WRAP_CONTENT
        // are negative, so they fall through to getHeight, which is 0 before layout, and then
        // nothing changes.
        int height = keyboard.getLayoutParams() != null && keyboard.getLayoutParams().height > 0
                ? keyboard.getLayoutParams().height : keyboard.getHeight();
        // Params are set only when the height differs, which avoids a needless relayout.
        if (lp != null && height > 0 && lp.height != height) {
            lp.height = height;
            background.setLayoutParams(lp);
        }
    }

    /** Back from the floating keyboard: the touch bar is hidden and the containers span the width again. */
    public void switchToNormal() {
        setFloatMode(false, LayoutParams.MATCH_PARENT);
    }

    /** The floating keyboard: the touch bar that moves it shows, the containers are as wide as its keys. */
    public void switchToFloat(int keyboardWidth) {
        setFloatMode(true, keyboardWidth);
    }

    private void setFloatMode(boolean floating, int width) {
        RelativeLayout touchBar = getFloatModeTouchBarContainer();
        if (touchBar != null) {
            touchBar.setVisibility(floating ? VISIBLE : GONE);
        }
        // For example, switchToFloat(600) sets all three widths to 600, and switchToNormal sets
        // them back to MATCH_PARENT. Containers that are missing or have no params are skipped,
        // and setLayoutParams is called so the new width is applied.
        for (RelativeLayout container : new RelativeLayout[]{getKeyboardContainer(), getFloatContainer(), getPopContainer()}) {
            if (container != null && container.getLayoutParams() != null) {
                container.getLayoutParams().width = width;
                container.setLayoutParams(container.getLayoutParams());
            }
        }
    }
}
