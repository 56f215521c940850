/*
 * Gives the library's circle-crop transformation a constructor taking a context, which calls the
 * parent's no-argument constructor.
 */
package com.bralerix.widget.transformations;

import android.content.Context;

/** Crops an image to a circle for Glide; built with a context, as its callers do. */
public class CropCircleTransformation extends jp.wasabeef.glide.transformations.CropCircleTransformation {

    public CropCircleTransformation(Context context) {
        super();
    }
}
