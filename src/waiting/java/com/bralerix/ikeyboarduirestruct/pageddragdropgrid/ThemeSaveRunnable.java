package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import com.bralerix.tortaren.TortaRenActivity;

/**
 * Deferred task of one screen, picked by type. Type 9: the old theme creator's save, run once its
 * loading dialog is on screen: the preview and background images are written, then the theme is
 * stored, listed and applied; a failed write closes the dialog and leaves the theme unsaved.
 */
public final class ThemeSaveRunnable implements Runnable {
    private final Object owner;
    private final int type;

    public ThemeSaveRunnable(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 9) {
            TortaRenActivity activity = (TortaRenActivity) owner;
            if (activity.saveCustomTheme()) {
                activity.saveThemeDirect();
            } else {
                activity.dismissDialog();
            }
        }
    }
}
