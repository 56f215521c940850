/*
 * When tapped, opens the emoji board module for the recommended sticker's package, passing the
 * package name as id and toolbar_sticker as the source. It then posts event 1 on the default
 * EventBus.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Intent;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;

import org.greenrobot.eventbus.EventBus;

public final class StickerRecommendClickListener implements View.OnClickListener {
    public final FunctionStickerRecommendView stickerView;

    public StickerRecommendClickListener(FunctionStickerRecommendView functionStickerRecommendView) {
        this.stickerView = functionStickerRecommendView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("id", FunctionStickerRecommendView.getStickerContext(this.stickerView).packageName);
        intent.putExtra("source", "toolbar_sticker");
        UIHelper.openModule(ModuleCreator.BOARD_EMOJI, intent);
        androidx.room.util.CommonHelpers.postEvent(1, EventBus.getDefault());
    }
}
