/*
 * Gives Java callers, under the class name AdFormatKt, a check for fullscreen format codes.
 */
@file:JvmName("AdFormatKt")

package com.kk.adpack.config

val @receiver:AdFormat Int.isFullscreen: Boolean
    get() = AdFormat.fullscreenFormats.contains(this)
