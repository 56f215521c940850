/*
 * Loads the keyboard_background bitmap from a PackTheme and wraps it in a BitmapDrawable using the
 * application resources. A missing bitmap or any exception yields null.
 */
package com.quaberia.diy.theme.res.bg

import android.graphics.drawable.BitmapDrawable

import com.bralerix.application.ApplicationHelper
import com.bralerix.keyboardtheme.pack.PackTheme

internal class CanvasKeyboardAnimationListener(
    private val theme: PackTheme,
){
    /**
     * 获取键盘背景
     */
    suspend fun run(): BitmapDrawable? {
        return try {
            val keyboardBitmap = theme.getBitmapFromPack("keyboard_background", false)
            val resources = ApplicationHelper.getInstance().context.resources
            if (keyboardBitmap != null) {
                BitmapDrawable(resources, keyboardBitmap)
            } else null
        } catch (e: Exception) {
            // Exceptions are swallowed, so callers see the same null as for a missing bitmap.
            null
        }
    }
}
