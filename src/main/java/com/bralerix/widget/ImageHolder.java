/*
 * Holder that keeps one ImageView reference in the public icon field.
 */
package com.bralerix.widget;

import android.widget.ImageView;

public final class ImageHolder extends BaseHolder {

    public ImageView icon;
}
