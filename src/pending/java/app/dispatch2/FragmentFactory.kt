/*
 * Sends one untyped argument to one of thirty callbacks, chosen by an index fixed at construction,
 * so a single Function1 class can serve as many different one-argument functions.
 */
package app.dispatch2

import android.graphics.Bitmap
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.AiChooseStyleActivity
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity
import com.quaberia.diy.theme.preview.PreviewViewFragment
import com.kk.subscribe.ui.SubscribeReporter
import com.kk.subscribe.ui.SubscribeViewModel
import com.bralerix.zallerio.ui.adapter.ZalleRioListAdapter
import com.bralerix.data.model.Item
import com.bralerix.data.model.Multiple
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity
import com.bralerix.keyboardtheme.custom.CustomTheme
import com.bralerix.plugin.ad.AdManager
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.sound.ui.SoundDetailActivity
import com.bralerix.tortaren.DiyThemeSaveActivity
import com.bralerix.ui.Sticker2ContentActivity
import com.bralerix.ui.fragment.StickerStoreFragment
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.main.wallpaper2.HomeWallpaperListAdapter
import com.bralerix.ui.theme.detail.ThemeContentActivity
import com.bralerix.ui.themes.group.ThemePackListAdapter
import com.bralerix.ui.tryout.TryoutKeyboardViewModel
import com.yandex.div.internal.parser.JsonParser
import kotlin.jvm.functions.Function1

// Runs one of several small callbacks, selected by caseIndex.
class FragmentFactory(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The result is whatever the chosen call returns, or Unit for calls that return nothing.
     * Indices 0 to 28 are matched explicitly; every other value, negatives included, falls to
     * backClickReport. Each cast throws if the argument is null or of another type.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> AdManager.onStateChanged(p1 as Boolean)
        1 -> AiChooseStyleActivity.onAiItemClicked(p1 as DiyBgAiItem)
        2 -> DiyPartSaveActivity.notifyCustomThemeChanged(p1 as CustomTheme)
        3 -> DiyThemeCompleteActivity.callCustomThemeObserveChanged(p1 as CustomTheme)
        4 -> PreviewViewFragment.onBitmapObserved(p1 as Bitmap)
        5 -> PreviewViewFragment.onEmptyFlagChanged(p1 as Boolean)
        6 -> PreviewViewFragment.onFlagObserved(p1 as Boolean)
        7 -> PreviewViewFragment.onEffectFlagObserved(p1 as Boolean)
        // Because of erasure, this cast checks only that the argument is a Pair and never checks
        // the types of its elements.
        8 -> SubscribeReporter.appendPairExtra(p1 as Pair<*, *>)
        9 -> SubscribeReporter.appendPairParam(p1 as Pair<*, *>)
        10 -> SubscribeViewModel.isSelectedItem(p1 as Item)
        11 -> SubscribeViewModel.isCurrentItem(p1 as Item)
        12 -> ZalleRioListAdapter.isLoadingItem(p1 as Item)
        13 -> EmoticonContentActivity.onStateChanged(p1 as Boolean)
        14 -> SoundDetailActivity.onStateChanged(p1 as Boolean)
        15 -> DiyThemeSaveActivity.showNetworkError(p1 as Boolean)
        16 -> Sticker2ContentActivity.onStateChanged(p1 as Boolean)
        // Here the argument must be an Int, for example a tab position, and the created fragment
        // is returned to the caller.
        17 -> StickerStoreFragment.createTabFragment(p1 as Int)
        // Cases 18 and 19 return the value produced by copy with isSelected forced to false or
        // true. They do not call any method on a manager.
        18 -> (p1 as BritenixViewItem).copy(isSelected = false)
        19 -> (p1 as BritenixViewItem).copy(isSelected = true)
        20 -> HomeWallpaperListAdapter.isLoadingItem(p1 as Item)
        21 -> ThemeContentActivity.showNetworkError(p1 as Boolean)
        22 -> ThemeContentActivity.ignoreFlag(p1 as Boolean)
        // Case 23 only reads a property and returns it.
        23 -> (p1 as StickerResViewItem).isAdded
        24 -> ThemePackListAdapter.isLoadingViewItem(p1 as Item)
        25 -> TryoutKeyboardViewModel.mapMultiple(p1 as Multiple)
        // Case 23 and this case are the only ones without a cast, so here any value, null
        // included, goes straight to JsonParser.a.
        26 -> JsonParser.a(p1)
        27 -> RemoteConfigHelper.applySettings(p1 as FirebaseRemoteConfigSettings.Builder)
        28 -> DiyThemeReporter.exitClickReport(p1 as TrackSpec)
        else -> DiyThemeReporter.backClickReport(p1 as TrackSpec)
    }
}
