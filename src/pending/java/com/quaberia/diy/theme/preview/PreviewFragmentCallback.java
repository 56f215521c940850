package com.quaberia.diy.theme.preview;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which fragment handler runs.
public final class PreviewFragmentCallback implements Function1 {
    public final int branch;
    public final PreviewFragment fragment;

    /**
     * The fragment is held strongly, so the callback should not outlive the fragment's view.
     */
    public PreviewFragmentCallback(PreviewFragment previewFragment, int branch) {
        this.branch = branch;
        this.fragment = previewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branch 0 takes a Bitmap; branches 1 to 4 take Boolean. Swapping numbers mixes up which
        // preview setting is changed.
        switch (this.branch) {
            case 0:
                return PreviewFragment.applyKbBackground$lambda$6(this.fragment, (Bitmap) obj);
            case 1:
                return PreviewFragment.applyTextColor$lambda$14(this.fragment, (Boolean) obj);
            case 2:
                return PreviewFragment.refreshTextColor$lambda$12(this.fragment, (Boolean) obj);
            case 3:
                return PreviewFragment.clearTextMargin$lambda$19(this.fragment, (Boolean) obj);
            case 4:
                return PreviewFragment.applyTextFont$lambda$10(this.fragment, (Boolean) obj);
            // Branch 5 and any unlisted value reach the button effect handler with a Boolean
            // argument.
            default:
                return PreviewFragment.applyButtonEffect$lambda$18(this.fragment, (Boolean) obj);
        }
    }
}
