/*
 * Forwards Kotlin one-argument callbacks to PreviewFragment, with one preview setting per branch.
 * Branch 0 passes a Bitmap to applyKbBackground. The other branches cast a Boolean for the text
 * colour, colour refresh, margin, font or button effect handlers. Every branch returns Unit.
 */
package com.quaberia.diy.theme.preview;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which fragment handler runs.
public final class PreviewFragmentCallback implements Function1 {
    public final int branch;
    public final PreviewFragment fragment;

    public PreviewFragmentCallback(PreviewFragment previewFragment, int branch) {
        this.branch = branch;
        this.fragment = previewFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                this.fragment.applyKbBackground((Bitmap) value); return Unit.INSTANCE;
            case 1:
                this.fragment.applyTextColor((Boolean) value); return Unit.INSTANCE;
            case 2:
                this.fragment.refreshTextColor((Boolean) value); return Unit.INSTANCE;
            case 3:
                this.fragment.clearTextMargin((Boolean) value); return Unit.INSTANCE;
            case 4:
                this.fragment.applyTextFont((Boolean) value); return Unit.INSTANCE;
            default:
                // The default branch also covers any branch above 5 or below 0.
                this.fragment.applyButtonEffect((Boolean) value); return Unit.INSTANCE;
        }
    }
}
