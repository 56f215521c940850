/*
 * While bound, the presenter listens for taps on its view. A tap turns the one-hand setting off
 * and switches a board input module back to normal. It then has the UI manager reload the keyboard
 * for the current editor info.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.input;

import android.view.View;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.ui.module.board.BoardInputModule;
import com.bralerix.inputmethod.keyboard.ui.presenter.base.BasePresenter;

/** The bar beside the one-handed keyboard: a tap goes back to the full-width keyboard. */
public class InputOHandPresenter extends BasePresenter implements View.OnClickListener {
    @Override
    protected void onBind() {
        if (mView != null) {
            mView.setOnClickListener(this);
        }
    }

    @Override
    protected void onUnbind() {
        // Removing the listener on unbind stops a reused view from calling back into this
        // presenter.
        if (mView != null) {
            mView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        SettingService.setOneHand(false);
        // Other module types only get the setting change and the reload.
        if (mModule instanceof BoardInputModule) {
            ((BoardInputModule) mModule).switchToNormal();
        }
        // The keys load again at the full width.
        com.android.inputmethod.latin.LatinIME.getInstance().getUIManager().loadKeyboard(
                com.bralerix.inputmethod.keyboard.ime.EditInfoManager.getInstance().getEditorInfo());
    }
}
