package com.quaberia.diy.theme.res.bg.model

import android.net.Uri

/** A downloaded background: its local copy (null when the download failed) and its address. */
data class BgDownloadResult(
    val imgLocalUri: Uri?,
    val downloadUrl: String,
    val hasShowPreview: Boolean = true,
)
