/*
 * Adapts three ImageCropActivity handlers to one Kotlin Function1: the int given at construction
 * picks which handler receives each invoked value, and every call returns Unit.INSTANCE.
 */
package com.bralerix.tortaren.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageCropCallback implements Function1 {
    public final int type;
    public final ImageCropActivity activity;

    public ImageCropCallback(ImageCropActivity imageCropActivity, int type) {
        this.type = type;
        this.activity = imageCropActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // type selects which activity handler receives the value
        switch (this.type) {
            case 0:
                // The argument is cast to the type its handler expects, so a value of the wrong
                // class throws ClassCastException here.
                this.activity.showBitmap((Bitmap) p0); return Unit.INSTANCE;
            case 1:
                this.activity.finishFromEvent((Unit) p0); return Unit.INSTANCE;
            default:
                this.activity.setResultFromUri((Uri) p0); return Unit.INSTANCE;
        }
    }
}
