/*
 * Routes one-argument calls to handlers across the app, so one class can stand in for many
 * lambdas. Each instance holds a receiver in target and a fixed selector in kind. invoke uses kind
 * to pick a handler, casts target and the argument to that handler's types, and returns its result
 * as Any?.
 */
package com.quaberia.diy.theme.ai.dialog

import android.view.View

import androidx.activity.OnBackPressedCallback

import com.kika.parallax.image.feature.parallax.engine.gl.GLImageRenderer
import com.kika.parallax.image.feature.parallax.lib.engine.Engine
import com.kika.parallax.image.feature.parallax.lib.engine.GLEngine
import com.kika.parallax.image.feature.parallax.model.ParallaxImage
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.ai.vh.BgAiGenerateViewHolder
import com.quaberia.diy.theme.preview.PreviewViewFragment
import com.bralerix.selledor.AutoChangeSettings
import com.bralerix.selledor.dialog.SelleDorSelectDialog
import com.bralerix.data.model.ThemePageItem
import com.bralerix.inputmethod.keyboard.Sticker2RecentView
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.sound.ui.KeyboardSoundTryActivity
import com.bralerix.tortaren.bg.BackgroundFragment
import com.bralerix.ui.PartnerWebPageActivity
import com.bralerix.ui.dialog.exit.MoreAppsAdapter
import com.bralerix.ui.dialog.exit.RedeemDialogFragment
import com.bralerix.ui.entry.splash.SplashFragment
import com.bralerix.ui.fragment.StickerStoreFragment
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.puzzle.result.PuzzleWallpaperResultActivity
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.similar.SimilarAppsActivity
import com.bralerix.ui.themes.detail.style2.ThemeRecommendAdapter
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperAdapter1

import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * Single-argument function that forwards to one of several callbacks, chosen by [kind].
 */
class BranchFunction1(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * If target or p1 has the wrong type for the current kind, the cast throws ClassCastException
     * before any handler runs. A null p1 also throws wherever it is cast to a non-null type.
     */
    override fun invoke(p1: Any?): Any? {
        // kind never changes after construction, so an instance always takes the same branch. Each
        // value from 0 to 28 names one handler, and every other value, negatives included, reaches
        // else.
        return when (kind) {
            // Kinds 0 and 1 each deliver a DiyBgAiItem to the fragment class of one of the two
            // unlock dialogs.
            0 -> AiUnlockAgainDialogFragment.onGenerateItemChanged(
                target as AiUnlockAgainDialogFragment, p1 as DiyBgAiItem
            )
            1 -> AiUnlockDialogFragment.onGenerateItemChanged(
                target as AiUnlockDialogFragment, p1 as DiyBgAiItem
            )
            2 -> PreviewViewFragment.handleButtonEffect(target as PreviewViewFragment, p1 as Boolean)
            // Kinds 3 and 20 pass two listeners of the same interface, target first and p1 second,
            // to a static helper and return its result unchanged.
            3 -> AutoChangeSettings.isSameListener(
                target as AutoChangeSettings.OnResourceChangeListener,
                p1 as AutoChangeSettings.OnResourceChangeListener
            )
            4 -> SelleDorSelectDialog.onSelectCountChanged(target as SelleDorSelectDialog, p1 as Int)
            5 -> Sticker2RecentView.onTopStickerClick(target as Sticker2RecentView, p1 as StickerResViewItem)
            6 -> KeyboardSoundTryActivity.handleValue(target as KeyboardSoundTryActivity, p1 as Float)
            // This cast checks only the List type; the element type is erased, so a list with
            // wrong elements gets through.
            7 -> BackgroundFragment.applyBackgroundList(target as BackgroundFragment, p1 as List<Any>)
            8 -> PartnerWebPageActivity.onRewardChanged(target as PartnerWebPageActivity, p1 as Boolean)
            9 -> MoreAppsAdapter.MoreAppsViewHolder.onItemClick(
                target as MoreAppsAdapter.MoreAppsViewHolder, p1 as View
            )
            10 -> RedeemDialogFragment.onRedeemItemClick(target as RedeemDialogFragment, p1 as ThemePageItem)
            11 -> SplashFragment.onPrivacyAgreed(target as SplashFragment, p1 as Boolean)
            12 -> StickerStoreFragment.onSubscribeChanged(target as StickerStoreFragment, p1 as Boolean)
            13 -> MainActivity.onFloatBarClick(target as MainActivity, p1 as View)
            14 -> PuzzleWallpaperResultActivity.handleBackPress(
                target as PuzzleWallpaperResultActivity, p1 as OnBackPressedCallback
            )
            15 -> WallpaperResultActivity.handleResultList(target as WallpaperResultActivity, p1 as List<Any>)
            16 -> SimilarAppsActivity.onAppClick(target as SimilarAppsActivity, p1 as ThemePageItem)
            17 -> ThemeRecommendAdapter.handleItemClick(target as ThemeRecommendAdapter, p1 as ThemePageItem)
            18 -> ThemePackWallpaperAdapter1.ThemePackWallpaper1ViewHolder.handleCoverClick(
                target as ThemePackWallpaperAdapter1.ThemePackWallpaper1ViewHolder, p1 as View
            )
            19 -> GLImageRenderer.updateMatrix(target as GLImageRenderer, p1 as FloatArray)
            20 -> RemoteConfigHelper.isSameRemoteListener(
                target as RemoteConfigHelper.OnRemoteChangeListener,
                p1 as RemoteConfigHelper.OnRemoteChangeListener
            )
            21 -> Engine.setImage(target as Engine, p1 as ParallaxImage)
            22 -> GLEngine.setGLImage(target as GLEngine, p1 as ParallaxImage)
            // Kinds 23 and 24 pass p1 without a cast, so any value, null included, reaches the
            // handler.
            23 -> BgAiGenerateViewHolder.bindItem(target as BgAiGenerateViewHolder, p1)
            24 -> AbstractCollection.a(target as AbstractCollection<*>, p1)
            25 -> AbstractMap.a(target as AbstractMap<*, *>, p1 as Map.Entry<*, *>)
            26 -> TypeReference.a(target as TypeReference, p1 as KTypeProjection)
            // Returns true only when p1 is non-null and an instance of the Class in target. For
            // example, String::class.java with "x" gives true, and with null or 5 gives false.
            27 -> (target as Class<*>).isInstance(p1)
            // Returns p1 itself when it is non-null. A null p1 throws IllegalArgumentException
            // whose message uses target's toString, so a list [a, null] gives "null element found
            // in [a, null]."
            28 -> p1 ?: throw IllegalArgumentException("null element found in $target.")
            else -> {
                // Every kind outside 0 to 28 treats p1 as an IndexedValue and target as a function
                // taking the index and then the value. For example, IndexedValue(2, "x") calls
                // target(2, "x") and returns its Boolean.
                val indexedValue = p1 as IndexedValue<*>
                (target as Function2<Int, Any?, Boolean>).invoke(indexedValue.index, indexedValue.value)
            }
        }
    }
}
