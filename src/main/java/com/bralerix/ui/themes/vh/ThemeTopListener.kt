/*
 * Callbacks through which ThemeTopViewHolder passes its taps to the page. The holder's companion
 * handlers make every call, and they skip it when the holder was built with a null listener.
 */
package com.bralerix.ui.themes.vh

import androidx.lifecycle.LifecycleOwner
import com.bralerix.data.model.ThemePageItem
import com.bralerix.ui.main.home2.data.HomeBannerItem

/** What the head of the hot feed ([ThemeTopViewHolder]) asks its page to do. */
interface ThemeTopListener {
    fun getLifecycleOwner(): LifecycleOwner?

    /** The app's own keyboard card: apply (set up) the keyboard. */
    fun onAppThemeItemClick()

    /** A make-your-own card; [isAiStyle] for the AI one. */
    fun onDiyClick(isAiStyle: Boolean)

    /**
     * Both the card of a large theme and its picture end here.
     */
    fun onThemeItemClick(item: ThemePageItem)

    fun onBannerItemClick(item: HomeBannerItem)
}
