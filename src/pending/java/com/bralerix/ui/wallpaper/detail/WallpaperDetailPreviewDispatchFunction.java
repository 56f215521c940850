package com.bralerix.ui.wallpaper.detail;

import com.kk.wallpaper.pack.WallpaperContent;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.functions.Function1;

// Callback for WallpaperDetailPreviewFragment, selected by kind.
public final class WallpaperDetailPreviewDispatchFunction implements Function1 {

    /**
     * 0 to 8 pick a case; any other value handles guide visibility.
     */
    public final int                        kind;
    public final WallpaperDetailPreviewFragment fragment;

    public WallpaperDetailPreviewDispatchFunction(final WallpaperDetailPreviewFragment fragment, final int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    /**
     * Each case casts the argument to its own type, so a kind must only be attached to a source of
     * matching values.
     */
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                // Unboxing a null Boolean throws NullPointerException; the value must be present.
                final boolean shown = ((Boolean) o).booleanValue();
                return WallpaperDetailPreviewFragment.onShowFindMoreGuid(
                        this.fragment, shown);
            }
            // Passes the Boolean boxed, unlike cases 0 and the default, so a null is passed on to
            // the handler.
            case 1:
                return WallpaperDetailPreviewFragment.onLoadingChanged(
                        this.fragment, (Boolean) o);
            case 2:
                return WallpaperDetailPreviewFragment.onErrorChanged(
                        this.fragment, (Boolean) o);
            case 3:
                return WallpaperDetailPreviewFragment.onPreviewWallpaperLoaded(
                        this.fragment, (Wallpaper) o);
            case 4:
                return WallpaperDetailPreviewFragment.onWallpaperContentLoaded(
                        this.fragment, (WallpaperContent) o);
            case 5:
                return WallpaperDetailPreviewFragment.onWallpaperStatusChanged(
                        this.fragment, (Integer) o);
            case 6:
                return WallpaperDetailPreviewFragment.onApplyRequested(
                        this.fragment, (Boolean) o);
            case 7:
                return WallpaperDetailPreviewFragment.onUnlockRequested(
                        this.fragment, (Boolean) o);
            case 8:
                return WallpaperDetailPreviewFragment.onUnlockDialogConfirmed(
                        this.fragment, (Boolean) o);
            // Catch-all for every kind above 8; like case 0 it unboxes, so null is not allowed.
            default: {
                final boolean visible = ((Boolean) o).booleanValue();
                return WallpaperDetailPreviewFragment.onGuidVisibilityChanged(
                        this.fragment, visible);
            }
        }
    }
}
