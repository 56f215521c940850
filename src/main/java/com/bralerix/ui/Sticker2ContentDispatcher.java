/*
 * Adapts Kotlin one-argument callbacks to the sticker content activity. The index picks which
 * activity handler receives the value and the type the value is cast to. Indexes 0 to 6 map, in
 * order, to the progress, title, author, description, stickers, status and start-intent handlers,
 * and the handler's result is returned.
 */
package com.bralerix.ui;

import android.content.Intent;

import com.bralerix.ui.viewmodel.Sticker2Status;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Sticker2ContentDispatcher implements Function1 {
    public final int index;
    public final Sticker2ContentActivity activity;

    public Sticker2ContentDispatcher(Sticker2ContentActivity sticker2ContentActivity, int index) {
        this.index = index;
        this.activity = sticker2ContentActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            case 0:
                return Sticker2ContentActivity.onProgressChanged(this.activity, (Integer) object);
            case 1:
                return Sticker2ContentActivity.onTitleChanged(this.activity, (String) object);
            case 2:
                return Sticker2ContentActivity.onAuthorChanged(this.activity, (String) object);
            case 3:
                return Sticker2ContentActivity.onDescriptionChanged(this.activity, (String) object);
            case 4:
                return Sticker2ContentActivity.onStickersChanged(this.activity, (List) object);
            case 5:
                return Sticker2ContentActivity.onStatusChanged(this.activity, (Sticker2Status) object);
            case 6:
                return Sticker2ContentActivity.onStartIntent(this.activity, (Intent) object);
        }
        // Any index outside 0 to 6, such as 7, treats the value as a Boolean loading flag. A value
        // of the wrong type for its index throws ClassCastException.
        return Sticker2ContentActivity.onLoadingChanged(this.activity, (Boolean) object);
    }
}
