/*
 * Wires the strip's cool-font entry to open BOARD_ZALLERIO, the same module id the board closes
 * with; the bound model is not used.
 */
package com.bralerix.zallerio.keyboard;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryBasePresenter;

/** The cool font entry: a tap opens the keyboard's cool-font board. */
public class EntryZalleRioPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> UIHelper.openModule(ModuleCreator.BOARD_ZALLERIO));
    }
}
