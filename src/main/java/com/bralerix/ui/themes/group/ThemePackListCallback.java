/*
 * Adapts several ThemePackListFragment handlers to the single Kotlin Function1 shape. Each
 * instance holds the fragment and a fixed kind, and invoke uses that kind to pick which handler
 * receives the value, after casting the value to the type that handler takes.
 */
package com.bralerix.ui.themes.group;

import com.bralerix.data.model.pack.ThemePackItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemePackListCallback implements Function1 {
    public final ThemePackListFragment fragment;
    /**
     * Fixed at construction; it selects the handler in invoke, so a given instance always forwards
     * to the same fragment method.
     */
    public final int kind;

    public ThemePackListCallback(ThemePackListFragment themePackListFragment, int kind) {
        this.kind = kind;
        this.fragment = themePackListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Every branch returns Unit.INSTANCE, the value Kotlin callers expect from a
        // Unit-returning function; a value of the wrong runtime type for the chosen kind fails its
        // cast with ClassCastException.
        switch (this.kind) {
            case 0:
                this.fragment.handleItemClick((ThemePackItem) value); return Unit.INSTANCE;
            case 1:
                this.fragment.onThemePackListLoaded((List) value); return Unit.INSTANCE;
            case 2:
                this.fragment.onThemePackListUpdated((List) value); return Unit.INSTANCE;
            case 3:
                this.fragment.onLoadingChanged((Boolean) value); return Unit.INSTANCE;
            case 4:
                this.fragment.onErrorChanged((Boolean) value); return Unit.INSTANCE;
            case 5:
                this.fragment.onLoadingFeedAd((Integer) value); return Unit.INSTANCE;
            // Every kind other than 0 to 5 is treated as a Pair update, so an unknown kind casts
            // value to Pair.
            default:
                this.fragment.onFeedAdLoaded((Pair) value); return Unit.INSTANCE;
        }
    }
}
