/*
 * Holds file suffixes and permission arrays for DIY content, plus a shared signal that custom
 * themes changed and a recursive delete helper.
 */
package com.quaberia.diy.theme

import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File

/** File name endings of downloaded DIY fonts and of zipped DIY effects and sounds. */
const val SUFFIX_TTF = ".ttf"
const val SUFFIX_ZIP = ".zip"

/** Permissions asked before taking a photo or reading the gallery for a DIY background. */
val cameraPermission = arrayOf(Manifest.permission.CAMERA)
val readStoragePermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * Shared state of the DIY resources: lists of made themes observe [customThemeChanged], which
 * changes each time a made theme is saved.
 */
object DiyResource {

    private val _customThemeChanged = MutableLiveData<Long>()
    val customThemeChanged: LiveData<Long> get() = _customThemeChanged

    /** Tells observers that the saved custom themes changed; safe from any thread. */
    @JvmStatic
    fun setCustomThemeObserveChanged() {
        // A fresh nanoTime on each call makes the value differ, so observers are notified; posts
        // made before the main thread runs merge into the last one.
        _customThemeChanged.postValue(System.nanoTime())
    }

    /** Deletes a file or a whole directory; false if something stays behind. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        // Nothing to delete counts as success; deleteRecursively keeps going after a failure and
        // returns false if anything remains.
        if (file == null || !file.exists()) return true
        return file.deleteRecursively()
    }
}
