package com.bralerix.ui.themes.group;

import com.bralerix.data.model.pack.ThemePackItem;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that routes one observed value into ThemePackListFragment; kind selects the
 * handler and fixes the expected argument type.
 */
public final class ThemePackListCallback implements Function1 {
    public final ThemePackListFragment fragment;
    public final int kind;

    public ThemePackListCallback(ThemePackListFragment themePackListFragment, int kind) {
        this.kind = kind;
        this.fragment = themePackListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Whatever the chosen handler returns is passed back as the invoke result.
        switch (this.kind) {
            case 0:
                return ThemePackListFragment.onThemePackClick(this.fragment, (ThemePackItem) obj);
            case 1:
                return ThemePackListFragment.onThemePackListLoaded(this.fragment, (List) obj);
            case 2:
                return ThemePackListFragment.onThemePackListUpdated(this.fragment, (List) obj);
            case 3:
                return ThemePackListFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 4:
                return ThemePackListFragment.onErrorChanged(this.fragment, (Boolean) obj);
            case 5:
                return ThemePackListFragment.onProgressChanged(this.fragment, (Integer) obj);
            // Every kind other than 0 to 5 is treated as a Pair update, so an unknown kind casts
            // obj to Pair.
            default:
                return ThemePackListFragment.onPairChanged(this.fragment, (Pair) obj);
        }
    }
}
