/*
 * One click listener class serves both image-source buttons, with the mode fixed at construction
 * choosing which listener method is called.
 */
package com.bralerix.tortaren.bg;

import android.view.View;

public final class BgOptionClickListener implements View.OnClickListener {
    public final BgExpandableAdapter adapter;

    public final int mode;

    public BgOptionClickListener(BgExpandableAdapter bgExpandableAdapter, int mode) {
        this.mode = mode;
        this.adapter = bgExpandableAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 opens the gallery; every other value, including negative ones, goes to the
        // camera handler.
        switch (mode) {
            case 0:
                BgExpandableAdapter.getListener(adapter).onGalleryClick(view);
                return;
            default:
                BgExpandableAdapter.getListener(adapter).onCameraClick(view);
                return;
        }
    }
}
