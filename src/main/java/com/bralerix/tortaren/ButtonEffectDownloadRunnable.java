/*
 * Runnable that delivers one outcome of a button effect download to a listener, chosen by the type
 * code fixed at construction. Code 0 reports a cancel and code 1 a failure, both through static
 * helpers on ButtonEffectManager, while any other code calls the listener's onSuccess directly
 * with the item.
 */
package com.bralerix.tortaren;

import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.tortaren.net.CustomDownloadListener;

public final class ButtonEffectDownloadRunnable implements Runnable {
    public final int type;
    public final CustomDownloadListener listener;
    public final ButtonEffectItem item;

    public ButtonEffectDownloadRunnable(CustomDownloadListener customDownloadListener, ButtonEffectItem buttonEffectItem, int type) {
        this.type = type;
        this.listener = customDownloadListener;
        this.item = buttonEffectItem;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ButtonEffectManager.invokeCancel(this.listener, this.item);
                return;
            case 1:
                ButtonEffectManager.invokeFailed(this.listener, this.item);
                return;
            // Any code other than 0 and 1, for example 2 or -1, lands here and counts as a
            // success.
            default:
                CustomDownloadListener customDownloadListener = this.listener;
                ButtonEffectItem buttonEffectItem = this.item;
                customDownloadListener.onSuccess(buttonEffectItem);
                return;
        }
    }
}
