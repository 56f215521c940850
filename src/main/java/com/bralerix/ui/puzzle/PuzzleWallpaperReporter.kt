/*
 * Sends the tracking events of the puzzle wallpaper editor and its result page. Each event is a
 * fixed layout name and action, passed with the caller's spec to TrackReporter.totalReport.
 */
package com.bralerix.ui.puzzle

import com.bralerix.plugin.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

/** Events of the puzzle wallpaper editor and its result page. */
object PuzzleWallpaperReporter {
    /**
     * The two layout names separate the editor's events (show, add, save, unlock) from the result
     * page's events (show, apply click, apply).
     */
    private const val LAYOUT_EDIT = "puzzle_wallpaper_edit"
    private const val LAYOUT_SUCCESS = "puzzle_wallpaper_success"

    fun reportEditShow(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_EDIT, "show", spec)
    fun reportEditAddClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_EDIT, "add_click", spec)
    fun reportEditSaveClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_EDIT, "save_click", spec)
    fun reportEditUnlock(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_EDIT, "unlock", spec)
    fun reportSuccessShow(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SUCCESS, "show", spec)
    fun reportSuccessApplyClick(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SUCCESS, "apply_click", spec)
    fun reportSuccessApply(spec: TrackSpec) = TrackReporter.totalReport(LAYOUT_SUCCESS, "apply", spec)
}
