/*
 * Loads the keyboard preview drawable into an image view with a blur transformation, using Glide
 * tied to the receiver context.
 */
package com.bralerix.ui.main

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bralerix.plugin.R
import jp.wasabeef.glide.transformations.BlurTransformation

fun Context.loadKeyboardBlur(imageView: AppCompatImageView) {
    Glide.with(this)
        .load(R.drawable.keyboard_preview_screenshot)
        .transform(BlurTransformation())
        .into(imageView)
}
