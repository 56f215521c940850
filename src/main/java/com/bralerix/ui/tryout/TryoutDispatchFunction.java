/*
 * Adapts four TryoutKeyboardActivity handlers to Kotlin's one-argument function type, so one class
 * can be registered as several different callbacks. The kind chosen at construction picks the
 * handler for the object's whole life, and invoke casts the untyped argument to that handler's
 * parameter type before forwarding it.
 */
package com.bralerix.ui.tryout;

import com.bralerix.data.model.Multiple;
import com.tallatro.util.Event;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared callback for TryoutKeyboardActivity, selected by kind.
public final class TryoutDispatchFunction implements Function1 {

    public final int                        kind;
    public final TryoutKeyboardActivity     activity;

    public TryoutDispatchFunction(final TryoutKeyboardActivity activity, final int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0:
                this.activity.setChatItemList((List) o); return Unit.INSTANCE;
            case 1:
                this.activity.onApplyThemeResult((Boolean) o); return Unit.INSTANCE;
            case 2:
                this.activity.onDiyShowEvent((Event) o); return Unit.INSTANCE;
            default:
                // Every kind except 0, 1 and 2 falls through to here, so a mistyped kind still
                // calls this handler.
                this.activity.onMultipleItemClicked((Multiple) o); return Unit.INSTANCE;
        }
    }
}
