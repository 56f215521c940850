/*
 * Bridges ten observers of WallpaperDetailPreviewFragment onto one Kotlin function class. Kinds 0
 * to 8 map to fixed handlers for guide, loading, error, wallpaper, content, status, apply, unlock
 * and dialog events, and any other kind reports guide visibility. Invoke casts its argument to the
 * handler's type and always returns Unit.INSTANCE.
 */
package com.bralerix.ui.wallpaper.detail;

import com.kk.wallpaper.pack.WallpaperContent;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callback for WallpaperDetailPreviewFragment, selected by kind.
public final class WallpaperDetailPreviewDispatchFunction implements Function1 {

    public final int                        kind;
    public final WallpaperDetailPreviewFragment fragment;

    public WallpaperDetailPreviewDispatchFunction(final WallpaperDetailPreviewFragment fragment, final int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                // Unboxing here means a null argument throws NullPointerException before
                // onShowFindMoreGuid runs, unlike the kinds that pass the boxed Boolean straight
                // through.
                final boolean shown = ((Boolean) o).booleanValue();
                this.fragment.onShowFindMoreGuid(shown); return Unit.INSTANCE;
            }
            case 1:
                this.fragment.onLoadingChanged((Boolean) o); return Unit.INSTANCE;
            case 2:
                this.fragment.onErrorChanged((Boolean) o); return Unit.INSTANCE;
            case 3:
                this.fragment.onPreviewWallpaperLoaded((Wallpaper) o); return Unit.INSTANCE;
            case 4:
                this.fragment.onWallpaperContentLoaded((WallpaperContent) o); return Unit.INSTANCE;
            case 5:
                this.fragment.onWallpaperStatusChanged((Integer) o); return Unit.INSTANCE;
            case 6:
                this.fragment.onApplyRequested((Boolean) o); return Unit.INSTANCE;
            case 7:
                this.fragment.onUnlockRequested((Boolean) o); return Unit.INSTANCE;
            case 8:
                this.fragment.onUnlockDialogConfirmed((Boolean) o); return Unit.INSTANCE;
            // Like kind 0, this branch unboxes, so the handler receives a primitive and a null
            // argument fails here.
            default: {
                final boolean visible = ((Boolean) o).booleanValue();
                this.fragment.onGuidVisibilityChanged(visible); return Unit.INSTANCE;
            }
        }
    }
}
