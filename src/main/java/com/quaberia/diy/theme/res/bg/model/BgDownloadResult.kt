package com.quaberia.diy.theme.res.bg.model

import android.net.Uri

/**
 * imgLocalUri is null when no local file exists for downloadUrl.
 */
data class BgDownloadResult(
    val imgLocalUri: Uri?,
    val downloadUrl: String,
    val hasShowPreview: Boolean = true
)
