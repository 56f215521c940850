package keyboard.floater.listeners;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.bralerix.inputmethod.keyboard.ui.module.floater.FloatClipBoardClearModule;

/**
 * Checked-change listener that routes each event, with the button and its new state, to a target
 * chosen by kind: kind 0 calls FloatClipBoardClearModule.onOptionCheckedChanged, while any other
 * kind calls Chip.a.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Held as Object and cast on every event; a target whose type does not match its kind throws
     * ClassCastException.
     */
    public final Object onCheckedChange;

    public CheckedChangeListener(Object obj, int i) {
        this.kind = i;
        this.onCheckedChange = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                FloatClipBoardClearModule.onOptionCheckedChanged((FloatClipBoardClearModule) this.onCheckedChange, compoundButton, z);
                return;
            default:
                Chip.a((Chip) this.onCheckedChange, compoundButton, z);
                return;
        }
    }
}
