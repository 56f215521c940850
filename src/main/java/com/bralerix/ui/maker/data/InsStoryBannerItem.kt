/*
 * Holds a drawable resource ID so a banner can serve as an Item.
 */
package com.bralerix.ui.maker.data

import androidx.annotation.DrawableRes

import com.bralerix.data.model.Item

data class InsStoryBannerItem(@DrawableRes val banner: Int) : Item
