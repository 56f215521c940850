/*
 * Sends the tracking events of the auto-wallpaper screens through TrackReporter.totalReport, each
 * as a layout name, an event name and the caller's TrackSpec. Four layouts group the events: the
 * detail page, the select sheet, the set sheet and the apply popup. Every function is a one-line
 * forward with no state, so callers may use them in any order and as often as they like.
 */
package com.bralerix.selledor

import com.bralerix.plugin.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

/** Events of the auto-wallpaper detail page and its select/set sheets. */
object SelleDorReporter {
    /**
     * Layout names go first in every report; one event name such as "show" appears under several
     * layouts, so only the pair tells events apart.
     */
    private const val LAYOUT_DETAIL = "rs_detail_page"
    private const val LAYOUT_SELECT = "auto_wall_select"
    private const val LAYOUT_SET = "auto_wall_set"
    private const val LAYOUT_APPLY_POPUP = "rs_apply_popup"

    fun reportResDetailPageShow(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_DETAIL, "show", spec)
    fun reportResDetailApplied(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_DETAIL, "applied", spec)
    fun reportResDetailApplyClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_DETAIL, "apply_click", spec)
    fun reportResDetailUnlockClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_DETAIL, "unlock_click", spec)
    fun reportResDetailUnlocked(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_DETAIL, "unlocked", spec)
    /**
     * The start click is counted separately on the detail page, the select sheet and the set
     * sheet, told apart only by layout name.
     */
    fun reportSelleDorDetailStartClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_DETAIL, "start_click", spec)
    fun reportSelleDorSelectShow(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SELECT, "show", spec)
    fun reportSelleDorSelectStartClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SELECT, "start_click", spec)
    fun reportSelleDorSelectFoldClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SELECT, "fold_click", spec)
    fun reportSelleDorSelectUnFoldClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SELECT, "unfold_click", spec)
    fun reportSelleDorSetShow(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SET, "show", spec)
    fun reportSelleDorSetStartClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SET, "start_click", spec)
    fun reportApplyPopupShow(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_APPLY_POPUP, "show", spec)
    fun reportApplySetClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_APPLY_POPUP, "set_click", spec)
}
