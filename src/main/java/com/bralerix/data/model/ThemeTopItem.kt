package com.bralerix.data.model

import com.bralerix.ui.main.home2.data.HomeBannerConfig

/** The head of the hot theme feed: the banner slideshow ([config], absent when none is set) and the first themes as cards. */
data class ThemeTopItem(val config: HomeBannerConfig?, val themes: List<ThemePageItem>) : Item
