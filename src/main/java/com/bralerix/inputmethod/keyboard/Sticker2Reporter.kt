/*
 * Sends analytics events for the keyboard's emoji, sticker and text pages and for its
 * recommendation panels. Each method builds a TrackSpec, puts it into the imeExtra data for the
 * app context, and fires MultiReporter.customEvent with a layout name and an action. Null string
 * arguments are reported as empty strings, so every event of a kind carries the same keys.
 */
package com.bralerix.inputmethod.keyboard

import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunModel
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.imeExtra
import com.bralerix.plugin.track.putSpec

object Sticker2Reporter {
    private const val PAGE_KB_EMOJI = "keyboard_emoji"
    private const val PAGE_KB_STICKER = "keyboard_sticker"
    private const val PAGE_KB_TEXTART = "keyboard_textart"
    private const val PAGE_KB_TEXTFACE = "keyboard_textface"
    /**
     * Unlike the other page names this one is public, so code outside the object can pass it to
     * the String overload of reportKeyboardPageShow.
     */
    const val PAGE_KB_NEWTHEME = "keyboard_newtheme"

    /**
     * These layout names are the first argument to customEvent, and the action string is the
     * second.
     */
    private const val LAYOUT_KEYBOARD_PAGE = "keyboard_page"
    private const val LAYOUT_TOP_RECOMMEND = "top_recommend"
    private const val LAYOUT_LOCK_RECOMMEND = "lock_recommend"
    private const val LAYOUT_HISTORY = "history"

    /**
     * A null funType, or a type with no mapping here, is still reported, but with an empty page
     * name.
     */
    fun reportKeyboardPageShow(funType: FunModel.FunType?) {
        val pageName = when (funType) {
            FunModel.FunType.FUN_TYPE_EMOJI -> PAGE_KB_EMOJI
            FunModel.FunType.FUN_TYPE_STICKER -> PAGE_KB_STICKER
            FunModel.FunType.FUN_TYPE_EMOTICON -> PAGE_KB_TEXTFACE
            FunModel.FunType.FUN_TYPE_TEXT_ART -> PAGE_KB_TEXTART
            else -> ""
        }
        reportKeyboardPageShow(pageName)
    }

    fun reportKeyboardPageShow(pageName: String) {
        val spec = TrackSpec().apply {
            this.pageName = pageName
        }
        MultiReporter.customEvent(LAYOUT_KEYBOARD_PAGE, "show", imeExtra(App.getContext()).apply {
            putSpec(spec)
        })
    }

    fun reportTopShow(source: String?) {
        val spec = TrackSpec().apply {
            putExtra("source", source.orEmpty())
        }
        MultiReporter.customEvent(LAYOUT_TOP_RECOMMEND, "show", imeExtra(App.getContext()).apply {
            putSpec(spec)
        })
    }

    fun reportTopClick(
        source: String?,
        title: String?,
        key: String?,
    ) {
        // A click on the top recommendation carries title and key in addition to the source that a
        // show event sends.
        val spec = TrackSpec().apply {
            putExtra("source", source.orEmpty())
            putExtra("title", title.orEmpty())
            putExtra("key", key.orEmpty())
        }
        MultiReporter.customEvent(
            LAYOUT_TOP_RECOMMEND,
            "click",
            imeExtra(App.getContext()).apply {
                putSpec(spec)
            })
    }

    fun reportLockShow(
        source: String?,
        title: String?,
        key: String?,
    ) {
        val spec = TrackSpec().apply {
            putExtra("source", source.orEmpty())
            putExtra("title", title.orEmpty())
            putExtra("key", key.orEmpty())
        }
        MultiReporter.customEvent(
            LAYOUT_LOCK_RECOMMEND,
            "show",
            imeExtra(App.getContext()).apply {
                putSpec(spec)
            })
    }

    fun reportLockClick(
        source: String?,
        title: String?,
        key: String?,
    ) {
        val spec = TrackSpec().apply {
            putExtra("source", source.orEmpty())
            putExtra("title", title.orEmpty())
            putExtra("key", key.orEmpty())
        }
        // A click on the lock recommendation is recorded with the action download_click rather
        // than click.
        MultiReporter.customEvent(
            LAYOUT_LOCK_RECOMMEND,
            "download_click",
            imeExtra(App.getContext()).apply {
                putSpec(spec)
            })
    }

    fun reportHistoryClick(source: String?) {
        val spec = TrackSpec().apply {
            putExtra("source", source.orEmpty())
        }
        // A history click is recorded with the action add_click on the history layout.
        MultiReporter.customEvent(LAYOUT_HISTORY, "add_click", imeExtra(App.getContext()).apply {
            putSpec(spec)
        })
    }
}
