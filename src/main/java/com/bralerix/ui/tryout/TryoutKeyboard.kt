/*
 * Resolves the background image for the theme try-out screen, blurs it into an image view and
 * derives an accent colour from it. getThemeBackgroundBlur walks a fixed fallback chain: this
 * app's own resources, then an installed APK theme, a store pack theme, a custom theme, an inner
 * theme, the current theme's preview and finally bundled defaults. It records in a
 * StyleThemeResult whether the image needs cropping, which mask colour to use and whether the
 * colour must be parsed. loadThemeBackground then applies the blur and, off the main thread, picks
 * a Palette swatch colour unless an inner theme already supplied one.
 */
package com.bralerix.ui.tryout

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bralerix.application.ApplicationHelper
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.inner.InnerTheme
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme
import com.bralerix.keyboardtheme.pack.PackTheme
import com.bralerix.plugin.R

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "TryoutKeyboard"
/**
 * Resource keys shared by both getCurrentBackgroundDrawable extensions, which try them in the
 * order declared here; only the last, KEYBOARD_BACKGROUND, marks its result as needing a centre
 * crop.
 */
const val PACK_THEME_WALLPAPER = "wallpaper"
const val PACK_THEME_KEYBOARD_PREVIEW_SCREENSHOT = "keyboard_preview_screenshot"
const val PACK_THEME_KEYBOARD_SCREENSHOT_PREVIEW = "keyboard_screenshot_preview"
const val KEYBOARD_BACKGROUND = "keyboard_background"
const val TRYOUT_CHAT_ITEM_WIDTH_COEFFICIENT = 0.7f

/**
 * Returns null instead of throwing when the id has no resource, which lets the callers chain
 * lookups with plain null checks; only NotFoundException is caught.
 */
private fun getSafeDrawable(context: Context, @DrawableRes drawableId: Int): Drawable? {
    try {
        return ContextCompat.getDrawable(context, drawableId)
    } catch (notFoundException: Resources.NotFoundException) {
        notFoundException.printStackTrace()
    }
    return null
}

@ColorInt
private fun getNormalMaskColor(context: Context): Int {
    return ContextCompat.getColor(context, R.color.tryout_mask)
}

@ColorInt
private fun getInnerThemeMaskColor(context: Context): Int {
    return ContextCompat.getColor(context, R.color.transparent_10)
}

/**
 * Only the inner themes named "TestPos" and "Wind" get dedicated try-out drawables; any other
 * inner theme falls back to its own previewDrawable, which may be null.
 */
private fun getInnerThemeBackground(context: Context, innerTheme: InnerTheme): Drawable? {
    return when (innerTheme.name) {
        "TestPos" -> {
            AppCompatResources.getDrawable(context, R.drawable.bg_keyboard_testpos_tryout)
        }
        "Wind" -> {
            AppCompatResources.getDrawable(context, R.drawable.bg_keyboard_wind_tryout)
        }
        else -> {
            innerTheme.previewDrawable
        }
    }
}

/**
 * Matches the same two names as getInnerThemeBackground, so these themes get a fixed action colour
 * instead of one parsed from the image.
 */
private fun getInnerThemeBackgroundColor(context: Context, innerTheme: InnerTheme): Int {
    return when (innerTheme.name) {
        "TestPos" -> {
            ContextCompat.getColor(context, R.color.bg_inner_theme_testpos_action)
        }
        "Wind" -> {
            ContextCompat.getColor(context, R.color.bg_inner_theme_wind_action)
        }
        else -> {
            ContextCompat.getColor(context, R.color.tryout_action_bar_color)
        }
    }
}

/**
 * Returns a colour int, falling back to the resolved defaultColor resource. Only a BitmapDrawable
 * yields a bitmap, so vector, colour or other drawable types always get the default.
 */
suspend fun parseVibrantColorForTheme(
    context: Context,
    bgDrawable: Drawable?,
    @ColorRes defaultColor: Int
): Int {
    // Palette generation scans pixels, so it runs on the Default dispatcher rather than the
    // caller's thread.
    return withContext(context = Dispatchers.Default) {
        // 取背景图的主色调，取不到时使用默认色
        val bitmap = (bgDrawable as? BitmapDrawable)?.bitmap
        bitmap.getPaletteVibrantSwatch()?.rgb ?: ContextCompat.getColor(context, defaultColor)
    }
}

/**
 * Tries this app's bundled images in order: wallpaper, keyboard_preview_screenshot,
 * keyboard_preview, keyboard_background. Only the last two set hasCenterCrop. If all four are
 * missing, the result holds a null drawable.
 */
fun getSelfBackgroundDrawable(
    context: Context
): StyleThemeResult {
    var hasParseBgColor = true

    var drawable = getSafeDrawable(context, R.drawable.wallpaper)
    var hasCenterCrop = false
    if (drawable == null) {
        drawable = getSafeDrawable(context, R.drawable.keyboard_preview_screenshot)
    }

    if (drawable == null) {
        drawable = getSafeDrawable(context, R.drawable.keyboard_preview)
        hasCenterCrop = true
    }

    if (drawable == null) {
        drawable = getSafeDrawable(context, R.drawable.keyboard_background)
        hasCenterCrop = true
    }

    val styleResult = StyleThemeResult(drawable)
    styleResult.maskColor = getNormalMaskColor(context)
    styleResult.hasCenterCrop = hasCenterCrop
    styleResult.hasParseBgColor = hasParseBgColor
    return styleResult
}

/**
 * Uses the same lookup order and flags as getSelfBackgroundDrawable; it is the last resort when
 * getThemeBackgroundBlur finds nothing.
 */
fun getDefaultBackgroundDrawable(
    context: Context
): StyleThemeResult {
    var hasParseBgColor = true

    var drawable = getSafeDrawable(context, R.drawable.wallpaper)
    var hasCenterCrop = false
    if (drawable == null) {
        drawable = getSafeDrawable(context, R.drawable.keyboard_preview_screenshot)
    }

    if (drawable == null) {
        drawable = getSafeDrawable(context, R.drawable.keyboard_preview)
        hasCenterCrop = true
    }

    if (drawable == null) {
        drawable = getSafeDrawable(context, R.drawable.keyboard_background)
        hasCenterCrop = true
    }

    val styleResult = StyleThemeResult(drawable)
    styleResult.maskColor = getNormalMaskColor(context)
    styleResult.hasCenterCrop = hasCenterCrop
    styleResult.hasParseBgColor = hasParseBgColor
    return styleResult
}

/**
 * 主题背景主色调及模糊图片等处理
 */
fun getThemeBackgroundBlur(
    context: Context,
    themePackageName: String?,
): StyleThemeResult {
    // An empty or null argument falls back to the current theme's name for the lookups below.
    val pkgName = if (themePackageName.isNullOrEmpty()) {
        ThemeManager.getInstance().getCurrentTheme(context).name
    } else {
        themePackageName
    }

    var hasParseBgColor = true
    var hasCenterCrop = false
    var maskColor = getNormalMaskColor(context)
    // 自身
    if (TextUtils.equals(themePackageName, context.packageName)) {
        return getSelfBackgroundDrawable(context)
    }

    // apk theme
    val (_hasCenterCrop1, background1) = ThemeManager.getInstance()
        .getInstalledApkTheme(pkgName).getCurrentBackgroundDrawable()
    // Each source below overwrites hasCenterCrop, so the flag always matches whichever drawable
    // was finally chosen.
    hasCenterCrop = _hasCenterCrop1
    var background: Drawable? = background1

    if (background == null) {
        // 主题商店皮肤包
        val (_hasCenterCrop2, background2) = ThemeManager.getInstance()
            .getPackTheme(pkgName).getCurrentBackgroundDrawable()
        hasCenterCrop = _hasCenterCrop2
        background = background2
    }

    if (background == null) {
        // user theme
        background = ThemeManager.getInstance().getCustomTheme(pkgName)
            ?.getThemeDrawable("keyboardBackground")
        // Custom theme images are always cropped to the view when found.
        hasCenterCrop = background != null
    }

    var innerTheme: InnerTheme? = null
    // Stays -1 unless an inner theme is used. loadThemeBackground reads it only when
    // hasParseBgColor is false, which happens on that path alone.
    var backgroundColor = -1

    if (background == null) {
        // 系统 inner theme
        innerTheme = ThemeManager.getInstance().getInnerTheme(pkgName)
    }

    if (background == null && innerTheme != null) {
        background = getInnerThemeBackground(context, innerTheme)
        backgroundColor = getInnerThemeBackgroundColor(context, innerTheme)
        maskColor = getInnerThemeMaskColor(context)
        hasCenterCrop = background != null
        // The inner theme supplies its own action colour and lighter mask, so palette parsing is
        // turned off for it.
        hasParseBgColor = false
    }

    if (background == null) {
        // normal theme
        background = ThemeManager.getInstance().getCurrentTheme(context).previewDrawable
        hasCenterCrop = background != null
    }

    if (background == null) {
        // Reached when every theme source returned null; the bundled images then decide the
        // result.
        return getDefaultBackgroundDrawable(context)
    }

    val styleResult = StyleThemeResult(background)
    styleResult.backgroundColor = backgroundColor
    styleResult.maskColor = maskColor
    styleResult.hasCenterCrop = hasCenterCrop
    styleResult.hasParseBgColor = hasParseBgColor
    return styleResult
}

/**
 * 根据是否有中心裁剪，去给背景设置drawable
 */
private fun AppCompatImageView.loadBackgroundBlur(
    result: StyleThemeResult,
) {
    // Cropped images go through Glide after post, so the view's width and height are read after
    // queued layout work rather than at call time. Uncropped images are blurred as-is, at once.
    if (result.hasCenterCrop) {
        post {
            loadBackgroundBlurWithGlide(result)
        }
    } else {
        this.loadDrawableForBackgroundBlur(result.background)
    }
}

/**
 * Applies only a blur; Glide then fits the image according to the view's own scale type.
 */
fun AppCompatImageView.loadDrawableForBackgroundBlur(
    drawable: Drawable?,
) {
    Glide.with(this@loadDrawableForBackgroundBlur)
        .load(drawable)
        .transform(
            BlurTransformation(),
        )
        .into(this@loadDrawableForBackgroundBlur)
}

/**
 * 仅在所属Activity仍有效时，按控件尺寸裁剪后模糊加载背景
 */
private fun AppCompatImageView.loadBackgroundBlurWithGlide(
    result: StyleThemeResult,
) {
    // Stops silently if the view is not hosted directly by an Activity, or that Activity is
    // finishing or destroyed, because the load runs later via post and the screen may already be
    // gone. Example: for a 1080×600 view, the image is cropped to 1080×600 first and then blurred.
    val activity = this@loadBackgroundBlurWithGlide.context as? Activity ?: return

    if (activity.isFinishing || activity.isDestroyed) {
        return
    }

    val width = this@loadBackgroundBlurWithGlide.width
    val height = this@loadBackgroundBlurWithGlide.height

    Glide.with(this@loadBackgroundBlurWithGlide)
        .load(result.background)
        .transform(
            CropTransformation(width, height),
            BlurTransformation(),
        )
        .into(this@loadBackgroundBlurWithGlide)
}

/*
 * 加载主题模糊背景，并解析背景色
 */
suspend fun AppCompatImageView.loadThemeBackground(
    themePackageName: String?,
): StyleThemeResult {
    val context = this@loadThemeBackground.context

    // Starts the blur before the possibly slow colour parse, so the image can appear while the
    // colour is still being computed.
    val styleResult = getThemeBackgroundBlur(context, themePackageName)
    this@loadThemeBackground.loadBackgroundBlur(styleResult)

    val backgroundColor = if (!styleResult.hasParseBgColor) {
        styleResult.backgroundColor
    } else {
        parseVibrantColorForTheme(
            context,
            styleResult.background,
            R.color.tryout_action_bar_color,
        )
    }

    // The returned result copies only the background, the resolved colour and the mask colour; the
    // crop and parse flags are not carried over.
    val result = StyleThemeResult(styleResult.background)
    result.backgroundColor = backgroundColor
    result.maskColor = styleResult.maskColor
    return result
}

/**
 * Uses the application context, so it needs no view. A null drawable returns the default colour
 * directly; otherwise the palette parse uses that same default when no swatch is found.
 */
suspend fun loadThemePackZalleRioBackground(
    drawable: Drawable?,
): Int {
    val context = ApplicationHelper.getInstance().context
    val resource = context.resources

    return if (drawable == null) {
        ResourcesCompat.getColor(resource, R.color.themepack_zallerio_bg_default, null)
    } else {
        parseVibrantColorForTheme(
            context,
            drawable,
            R.color.themepack_zallerio_bg_default,
        )
    }
}

/**
 * 从主题包中获取背景drawable，如果有提供图像中心是否有裁剪
 */
fun InstalledApkTheme?.getCurrentBackgroundDrawable(): Pair<Boolean, Drawable?> {
    var hasCenterCrop = false
    val apkTheme = this ?: return Pair(hasCenterCrop, null)

    var background = apkTheme.getDrawable(PACK_THEME_WALLPAPER)
    if (background != null) {
        return Pair(hasCenterCrop, background)
    }

    background = apkTheme.getDrawable(PACK_THEME_KEYBOARD_PREVIEW_SCREENSHOT)
    if (background != null) {
        return Pair(hasCenterCrop, background)
    }

    background = apkTheme.getDrawable(PACK_THEME_KEYBOARD_SCREENSHOT_PREVIEW)
    if (background != null) {
        return Pair(hasCenterCrop, background)
    }

    background = apkTheme.getDrawable(KEYBOARD_BACKGROUND)
    if (background != null) {
        hasCenterCrop = true
        return Pair(hasCenterCrop, background)
    }

    return Pair(false, null)
}

/**
 * 从主题包中获取背景drawable，如果有提供图像中心是否有裁剪
 */
fun PackTheme?.getCurrentBackgroundDrawable(): Pair<Boolean, Drawable?> {
    var hasCenterCrop = false
    val packTheme = this ?: return Pair(hasCenterCrop, null)

    var background = packTheme.getDrawableFromPack(PACK_THEME_WALLPAPER)
    if (background != null) {
        return Pair(hasCenterCrop, background)
    }

    background = packTheme.getDrawableFromPack(PACK_THEME_KEYBOARD_PREVIEW_SCREENSHOT)
    if (background != null) {
        return Pair(hasCenterCrop, background)
    }

    background = packTheme.getDrawableFromPack(PACK_THEME_KEYBOARD_SCREENSHOT_PREVIEW)
    if (background != null) {
        return Pair(hasCenterCrop, background)
    }

    background = packTheme.getDrawableFromPack(KEYBOARD_BACKGROUND)
    if (background != null) {
        hasCenterCrop = true
        return Pair(hasCenterCrop, background)
    }

    return Pair(false, null)
}

/**
 * Tries swatches in a fixed order: vibrant, light muted, muted, light vibrant. The first present
 * one wins, and null comes back if none exists. Any Throwable from Palette is logged and treated
 * as no swatch.
 */
fun Bitmap?.getPaletteVibrantSwatch(): Palette.Swatch? {
    if (this@getPaletteVibrantSwatch == null) return null
    try {
        val palette = Palette.from(this).generate()
        palette.vibrantSwatch?.let {
            return it
        }

        palette.lightMutedSwatch?.let {
            return it
        }

        palette.mutedSwatch?.let {
            return it
        }

        palette.lightVibrantSwatch?.let {
            return it
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return null
}
