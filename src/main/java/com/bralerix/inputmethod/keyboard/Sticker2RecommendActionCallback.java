/*
 * Callback for the add action on a recommended sticker group, given its anchor view.
 */
package com.bralerix.inputmethod.keyboard;

import android.view.View;

import com.bralerix.model.Sticker2;

public interface Sticker2RecommendActionCallback {
    void onAddClicked(View anchorView, Sticker2.StickerGroup stickerGroup);
}
