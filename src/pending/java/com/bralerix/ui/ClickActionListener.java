/*
 * type chooses the action and the class target must have. Types 0 and 2 finish a
 * CategoryListActivity or a CategoryThemesActivity, 1 retries loading themes through an
 * EmptyStateCallback, and 3 runs back on an ImageShowActivity. Type 4 creates a sticker when any
 * are present, 5 returns the selected image paths, and any other value submits a
 * Sticker2SelectStickerActivity.
 */
package com.bralerix.ui;

import android.content.Intent;
import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((CategoryListActivity)target).finish();
                break;
            case 1:
                final CategoryThemesActivity activity = ((EmptyStateCallback)target).activity;
                // Content and empty views are hidden before the progress view is shown, and then
                // themes for the activity's current category are loaded again.
                CategoryThemesActivity.getEmptyLayout(activity).showContent(false);
                CategoryThemesActivity.getEmptyLayout(activity).showEmpty(false);
                CategoryThemesActivity.getEmptyLayout(activity).showProgress(true);
                CategoryThemesActivity.loadThemes(activity, CategoryThemesActivity.getCategory(activity));
                break;
            case 2:
                ((CategoryThemesActivity)target).finish();
                break;
            case 3:
                ((ImageShowActivity)target).onBackPressed();
                break;
            case 4:
                final Sticker2CreateStickerActivity listener = (Sticker2CreateStickerActivity) target;
                // With an empty sticker list, the click does nothing.
                if (Sticker2CreateStickerActivity.getStickers(listener).size() != 0) {
                    Sticker2CreateStickerActivity.createSticker(listener);
                }
                break;
            case 5:
                Intent intent = new Intent();
                Sticker2SelectAlbumActivity activityToFinish = (Sticker2SelectAlbumActivity) target;
                intent.putStringArrayListExtra("selected_image_uris", Sticker2SelectAlbumActivity.getSelectedPaths(activityToFinish));
                // The caller receives result code 4002, with the paths under
                // "selected_image_uris", in its activity result callback.
                activityToFinish.setResult(4002, intent);
                activityToFinish.finish();
                break;
            default:
                Sticker2SelectStickerActivity.submit((Sticker2SelectStickerActivity) target);
                break;
        }
    }
}
