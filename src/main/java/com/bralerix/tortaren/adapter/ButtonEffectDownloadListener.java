/*
 * Connects one button-effect download to the adapter and to the list row that started it. onStart
 * turns downloading off on the adapter and shows the row's progress view. Success and failure both
 * turn downloading back on and hide the progress view. Success also applies the result to the
 * adapter when it is a ButtonEffectItem. Cancel runs the base handling and then turns downloading
 * back on.
 */
package com.bralerix.tortaren.adapter;

import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.tortaren.adapter.holder.EffectItemViewHolder;
import com.bralerix.tortaren.net.CustomDownloadListener;

public final class ButtonEffectDownloadListener extends CustomDownloadListener {

    public final ButtonEffectAdapter buttonEffectAdapter;
    public final EffectItemViewHolder itemViewHolder;

    public ButtonEffectDownloadListener(ButtonEffectAdapter buttonEffectAdapter,
                                        EffectItemViewHolder holder) {
        this.buttonEffectAdapter = buttonEffectAdapter;
        this.itemViewHolder = holder;
    }

    @Override
    public void onSuccess(Object o) {
        ButtonEffectAdapter.setDownloadEnable(buttonEffectAdapter, true);
        itemViewHolder.onEndDownload();
        // A result of any other type is not applied, but by this point downloads are already
        // re-enabled and the progress view is hidden.
        if (o instanceof ButtonEffectItem) {
            ButtonEffectItem effectItem = (ButtonEffectItem) o;
            ButtonEffectAdapter.applyButtonEffect(buttonEffectAdapter, effectItem);
        }
    }

    @Override
    public void onFailed(Object o) {
        ButtonEffectAdapter.setDownloadEnable(buttonEffectAdapter, true);
        itemViewHolder.onEndDownload();
    }

    @Override
    public void onStart() {
        ButtonEffectAdapter.setDownloadEnable(buttonEffectAdapter, false);
        itemViewHolder.onStartDownload();
    }

    @Override
    public void onCancel(Object tag) {
        super.onCancel(tag);
        ButtonEffectAdapter.setDownloadEnable(buttonEffectAdapter, true);
    }
}
