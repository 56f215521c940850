/*
 * Switches the function strip to its paste prompt when the clip manager reports a clipboard item
 * change. It does nothing in floating style, when paste tips are not allowed, or when the item is
 * null or not valid.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.manager.ClipManager;
import com.bralerix.model.app.ClipBoardItem;

public final class FunctionStripClipTimeListener implements ClipManager.OnClipTimeChangedListener {
    public final FunctionStripView stripView;

    public FunctionStripClipTimeListener(FunctionStripView functionStripView) {
        this.stripView = functionStripView;
    }

    @Override
    public final void onClipTimeChanged(ClipBoardItem clipBoardItem) {
        if (!FloatKeyboardManager.getInstance().isFloatStyle() && ClipManager.get().canShowPasteTip()) {
            if (clipBoardItem != null && clipBoardItem.isValid()) {
                this.stripView.switchToPaste(clipBoardItem.getContent());
            }
        }
    }
}
