/*
 * Runnable that calls back into ThemeDownloadActivity, refreshing the download view for kind 0 and
 * restarting the animation for any other kind.
 */
package com.bralerix.ui.themes.download;

public final class ThemeDownloadActivityRunnable implements Runnable {
    public final int kind;
    public final ThemeDownloadActivity owner;

    public ThemeDownloadActivityRunnable(ThemeDownloadActivity themeDownloadActivity, int kind) {
        this.kind = kind;
        this.owner = themeDownloadActivity;
    }

    @Override
    public final void run() {
        // The instance holds no mutable state beyond its final fields, so the same object can be
        // posted more than once.
        switch (this.kind) {
            case 0:
                this.owner.refreshDownloadView();
                return;
            default:
                this.owner.restartAnim();
                return;
        }
    }
}
