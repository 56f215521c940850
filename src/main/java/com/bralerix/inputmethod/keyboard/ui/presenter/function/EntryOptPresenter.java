/*
 * Menu entry's tap action: it clears the red dot, then opens or closes the menu module depending
 * on whether the menu is shown.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;

/** The menu entry: a tap opens the keyboard menu, or closes it when open; the red dot goes once seen. */
public class EntryOptPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            // Both the model's flag and the dot view under the tapped entry are cleared; if no dot
            // view is found, it is skipped.
            model.setmRedDot(false);
            View dot = v.findViewById(com.bralerix.plugin.R.id.entry_red_dot);
            if (dot != null) {
                dot.setVisibility(View.GONE);
            }
            // Whether to close or open is decided at tap time from the module's current state.
            if (UIHelper.isModuleShow(ModuleCreator.BOARD_MENU)) {
                UIHelper.closeModule(ModuleCreator.BOARD_MENU);
            } else {
                UIHelper.openModule(ModuleCreator.BOARD_MENU);
            }
        });
    }
}
