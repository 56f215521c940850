/*
 * Routes a view click to one of two actions on PuzzleWallpaperResultActivity, chosen by the int
 * given at construction: 0 finishes the activity, and any other value calls the apply handler.
 */
package com.bralerix.ui.puzzle.result;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int classId;
    public final PuzzleWallpaperResultActivity activity;

    public ViewClickListener(PuzzleWallpaperResultActivity puzzleWallpaperResultActivity, int classId) {
        this.classId = classId;
        this.activity = puzzleWallpaperResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every value other than 0 falls through to the apply path, so a new selector value needs
        // its own case above the default.
        switch (this.classId) {
            case 0:
                this.activity.finishCurrentActivity();
                return;
            default:
                this.activity.onApplyClick();
                return;
        }
    }
}
