/*
 * Routes clicks on the wallpaper preview screen to its fragment: kinds 0 and 1 open the setup or
 * unlock dialog, kind 2 navigates to the find-more list, and any other kind goes to the guide view
 * model.
 */
package com.bralerix.ui.wallpaper.detail;

import android.view.View;

// Click listener for WallpaperDetailPreviewFragment, selected by kind.
public final class WallpaperDetailPreviewClickDispatcher implements View.OnClickListener {

    public final int                        kind;
    public final WallpaperDetailPreviewFragment fragment;

    public WallpaperDetailPreviewClickDispatcher(final WallpaperDetailPreviewFragment fragment, final int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                // Both dialog kinds do nothing until the view model holds a wallpaper resource, so
                // a click before loading finishes is ignored.
                if (this.fragment.getViewModel().getWallpaperRes() != null) this.fragment.showSetupDialogFragment(
                        "page");
                return;
            case 1:
                if (this.fragment.getViewModel().getWallpaperRes() != null) this.fragment.showUnlockDialogFragment(
                        );
                return;
            case 2:
                this.fragment.gotoFindMoreListPage(
                        );
                return;
            // The mask click is forwarded to the guide view model rather than to the fragment
            // itself.
            default:
                this.fragment.getGuidViewModel().onGuidMaskClick(
                        );
                return;
        }
    }
}
