/*
 * Adapts Kotlin one-argument callbacks to ImageCropActivity. Depending on the branch, invoke shows
 * a Bitmap in the crop view, finishes the activity, or passes a Uri to onResultCropBitmap, and
 * then returns Unit.
 */
package com.quaberia.diy.theme.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which activity handler runs.
public final class ImageCropResultCallback implements Function1 {
    public final int branch;
    public final ImageCropActivity activity;

    public ImageCropResultCallback(ImageCropActivity imageCropActivity, int branch) {
        this.branch = branch;
        this.activity = imageCropActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                this.activity.getBinding().cropView.setImageBitmap((Bitmap) value); return Unit.INSTANCE;
            case 1:
                // Branch 1 ignores its argument, so any value, including null, just finishes the
                // activity.
                this.activity.finish(); return Unit.INSTANCE;
            default:
                this.activity.onResultCropBitmap((Uri) value); return Unit.INSTANCE;
        }
    }
}
