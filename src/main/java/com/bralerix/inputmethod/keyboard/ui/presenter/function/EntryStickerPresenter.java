/*
 * Gives the emoji and sticker entry its tap action.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;

/** The emoji and sticker entry: a tap opens the emoji board; its red dot goes once seen. */
public class EntryStickerPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            // The model's red dot flag is cleared before the board opens.
            model.setmRedDot(false);
            UIHelper.openModule(ModuleCreator.BOARD_EMOJI);
        });
    }
}
