/*
 * Suspending extensions that move each loading job onto Dispatchers.IO and return what the loader
 * gives back, so callers on the main thread are not blocked. A string becomes a File, or null,
 * through GlideFileDownloader. BoxElements and Parallax are each passed to their own loader, and
 * the loaded object is returned.
 */
package com.kk.wallpaper.pack

import android.content.Context

import app.wallpaper.download.BoxElementsLoader
import app.wallpaper.download.GlideFileDownloader
import app.wallpaper.download.ParallaxLoader

import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun String.download(context: Context): File? {
    return withContext(Dispatchers.IO) {
        GlideFileDownloader(context, this@download).download()
    }
}

suspend fun BoxElements.download(context: Context): BoxElements {
    return withContext(Dispatchers.IO) {
        BoxElementsLoader(this@download, context).load()
    }
}

suspend fun Parallax.download(applicationContext: Context): Parallax {
    return withContext(Dispatchers.IO) {
        ParallaxLoader(this@download, applicationContext).load()
    }
}
