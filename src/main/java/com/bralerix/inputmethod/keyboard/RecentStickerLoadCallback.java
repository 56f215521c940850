/*
 * Receives a list when background work finishes and passes it to the recent page. Any kind other
 * than 0 updates the top stickers.
 */
package com.bralerix.inputmethod.keyboard;

import com.kika.modulesystem.workman.WorkMan;

import java.util.List;

/** Hands a loaded list to the recent page: kind 0 the stickers sent last, kind 1 the top stickers. */
public class RecentStickerLoadCallback implements WorkMan.WorkSubmitCallback<List> {
    private final Sticker2RecentView view;
    private final int kind;

    public RecentStickerLoadCallback(Sticker2RecentView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void done(List result) {
        if (kind == 0) {
            view.updateRecentStickers(result);
        } else {
            view.updateTopStickers(result);
        }
    }
}
