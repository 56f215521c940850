/*
 * Handles the keyboard's new-theme entry button: a click opens the new-theme board module, reports
 * the page show and calls NewThemeHelper.clickRed.
 */
package com.bralerix.newtheme.keyboard

import android.view.View

import com.bralerix.inputmethod.keyboard.Sticker2Reporter
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryBasePresenter
import com.bralerix.manager.TryKeyboardManager
import com.bralerix.newtheme.NewThemeHelper

class EntryNewThemePresenter : EntryBasePresenter() {

    override fun bind(model: EntryModel?) {
        aQuery.clicked { it.onBindClick() }
    }

    private fun View.onBindClick() {
        // In try-keyboard mode the click is ignored, so the module does not open and no report is
        // sent.
        if (TryKeyboardManager.isInTryKeyboard()) {
            return
        }
        UIHelper.openModule(ModuleCreator.BOARD_NEWTHEME)
        Sticker2Reporter.reportKeyboardPageShow("keyboard_newtheme")
        NewThemeHelper.clickRed()
    }
}
