package com.bralerix.ui.tryout;

import com.bralerix.data.model.Multiple;
import com.tallatro.util.Event;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared callback for TryoutKeyboardActivity, selected by kind.
public final class TryoutDispatchFunction implements Function1 {

    /**
     * Selects the activity callback; 0 to 2 pick a case, and any other value is treated as a
     * Multiple item click.
     */
    public final int                        kind;
    public final TryoutKeyboardActivity     activity;

    public TryoutDispatchFunction(final TryoutKeyboardActivity activity, final int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    /**
     * The argument is cast to the type its case expects, so each kind must only be attached to a
     * source of that value type.
     */
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0:
                return TryoutKeyboardActivity.onChatItemsChanged(this.activity, (List) o);
            case 1:
                return TryoutKeyboardActivity.onApplyThemeResultChanged(this.activity, (Boolean) o);
            case 2:
                return TryoutKeyboardActivity.onDiyShowEvent(this.activity, (Event) o);
            // Catch-all, so an unknown kind would cast its argument to Multiple and throw on other
            // types.
            default:
                return TryoutKeyboardActivity.onMultipleItemClicked(this.activity, (Multiple) o);
        }
    }
}
