package com.bralerix.ui.themes.download

/** What the recommendations inside the download page ask of the page. */
interface OnThemeDownloadListener {
    /** The recommendations were scrolled: collapse the page's header. */
    fun onCollapsedAppBar()
}
