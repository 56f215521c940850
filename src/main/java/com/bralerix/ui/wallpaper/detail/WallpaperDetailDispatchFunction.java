/*
 * Lets WallpaperDetailNewActivity supply two Kotlin callbacks from one class: kind 0 forwards a
 * list to onWallpaperListChanged, and any other kind forwards a Boolean to onUnlockClicked.
 */
package com.bralerix.ui.wallpaper.detail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callback for WallpaperDetailNewActivity, selected by kind.
public final class WallpaperDetailDispatchFunction implements Function1 {

    public final int                        kind;
    public final WallpaperDetailNewActivity activity;

    public WallpaperDetailDispatchFunction(final WallpaperDetailNewActivity activity, final int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0:
                // The raw List cast is unchecked, so element types are not verified here.
                this.activity.onWallpaperListChanged((List) o); return Unit.INSTANCE;
            default:
                this.activity.onUnlockClicked((Boolean) o); return Unit.INSTANCE;
        }
    }
}
