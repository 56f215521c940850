package keyboard.floater.listeners;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.module.floater.FloatClipBoardClearModule;

/**
 * Click listener that passes the held FloatClipBoardClearModule and the clicked view to one of
 * five static module handlers chosen by action: 0 close, 1 cancel, 2 confirm, 3 mask, and any
 * other value content.
 */
public final class ClearModuleClickListener implements View.OnClickListener {
    public final int action;
    public final FloatClipBoardClearModule module;

    public ClearModuleClickListener(FloatClipBoardClearModule floatClipBoardClearModule, int i) {
        this.action = i;
        this.module = floatClipBoardClearModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FloatClipBoardClearModule.onCloseClick(this.module, view);
                return;
            case 1:
                FloatClipBoardClearModule.onCancelClick(this.module, view);
                return;
            case 2:
                FloatClipBoardClearModule.onConfirmClick(this.module, view);
                return;
            case 3:
                FloatClipBoardClearModule.onMaskClick(this.module, view);
                return;
            // Any action outside 0 to 3, including negatives, reaches onContentClick.
            default:
                FloatClipBoardClearModule.onContentClick(this.module, view);
                return;
        }
    }
}
