/*
 * Each instance pairs one fragment with one kind, and invoke calls the matching static helper on
 * the fragment's Companion, passing the fragment explicitly as the first argument, then returns
 * Unit.INSTANCE.
 */
package com.bralerix.ui.themes.group.zallerio;

import android.view.View;

import com.bralerix.plugin.track.ResType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single Function1 shape for eight ThemePackZallerioDetailFragment callbacks: observed values for
 * kinds 0 to 4 and button clicks for the rest.
 */
public final class ZallerioDetailCallback implements Function1 {
    public final ThemePackZallerioDetailFragment fragment;
    /**
     * Values 0 to 6 select a specific helper; any other value reaches onApplyButtonClick through
     * the default branch.
     */
    public final int kind;

    public ZallerioDetailCallback(ThemePackZallerioDetailFragment themePackZallerioDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = themePackZallerioDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast matches the type the chosen helper takes: Integer for kinds 0, 1 and 4, Unit
        // for 2, ResType for 3 and View for 5 onward; a mismatched value throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ThemePackZallerioDetailFragment.Companion.onDownloadProgress(this.fragment, (Integer) obj); return Unit.INSTANCE;
            case 1:
                ThemePackZallerioDetailFragment.Companion.onUnlockStateChanged(this.fragment, (Integer) obj); return Unit.INSTANCE;
            case 2:
                // Kind 2 receives a Unit value, so the call carries only the signal that the event
                // occurred, with no payload.
                ThemePackZallerioDetailFragment.Companion.onZalleRioApplied(this.fragment, (Unit) obj); return Unit.INSTANCE;
            case 3:
                ThemePackZallerioDetailFragment.Companion.onChangeUnlockClick(this.fragment, (ResType) obj); return Unit.INSTANCE;
            case 4:
                ThemePackZallerioDetailFragment.Companion.onZalleRioBgChanged(this.fragment, (Integer) obj); return Unit.INSTANCE;
            case 5:
                ThemePackZallerioDetailFragment.Companion.onUnlockButtonClick(this.fragment, (android.view.View) obj); return Unit.INSTANCE;
            case 6:
                ThemePackZallerioDetailFragment.Companion.onUnlockFreeClick(this.fragment, (android.view.View) obj); return Unit.INSTANCE;
            default:
                ThemePackZallerioDetailFragment.Companion.onApplyButtonClick(this.fragment, (android.view.View) obj); return Unit.INSTANCE;
        }
    }
}
