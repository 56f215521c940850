/*
 * Tap action only; unlike the menu entry's toggle, this tap never checks whether the menu is
 * already shown.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;

/** The layout entry (landscape): a tap opens the keyboard menu, where the layout is chosen. */
public class EntryLayoutPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> UIHelper.openModule(ModuleCreator.BOARD_MENU));
    }
}
