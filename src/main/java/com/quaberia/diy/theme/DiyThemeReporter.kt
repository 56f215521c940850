/*
 * Builds analytics events for the DIY theme editor, its unlock and undo pages, and the AI
 * background flow, and sends them through TrackReporter. The shared fields hold session state:
 * page name, source, test group, the selection recorded per resource type in reportMap, the last
 * title per type, and a copy of the unlocked set. copyToTrack, putReport or reportRsClick, and
 * setUnlockedData fill that state, the report methods read it, and reset restores it. Most report
 * methods start from buildBasicTrackSpec and add their own extras. Editor-page events then flatten
 * reportMap, either whole or filtered by an unlocked set, into underscore-joined tab, category and
 * title values before calling the reporter.
 */
package com.quaberia.diy.theme

import android.content.Intent
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.DiyResType
import com.bralerix.plugin.track.ResUnlockType
import com.bralerix.plugin.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.getTrackSpec
import com.bralerix.plugin.track.putExtraSource
import com.tallatro.util.removeLastSuffix
import kotlin.jvm.JvmStatic

/**
 * Single shared instance, so every caller reads and writes the same session state. The fields are
 * plain vars and collections with no synchronization of their own.
 */
object DiyThemeReporter {

    private const val TAG = "DiyThemeReporter"

    const val PAGE_HOME = "Home"
    private const val LAYOUT_DIY_THEME_PAGE = "diy_theme_page"
    private const val LAYOUT_DIY_UNLOCK_PAGE = "diy_theme_unlock_page"
    private const val LAYOUT_DIY_THEME_UNDO_PAGE = "diy_theme_undo_page"
    private const val LAYOUT_AI_PROGRESS = "ai_progress"
    private const val LAYOUT_AI_PROGRESS_BAR = "ai_progress_bar"
    private const val LAYOUT_AI_STYLE_CHOOSE = "ai_style_choose"
    private const val LAYOUT_AI_UNLOCK_PAGE = "ai_unlock_page"

    /**
     * Extra keys under which addReportTitle sends the last title stored for each resource type.
     */
    private const val ITEM_TITLE_BACKGROUND = "title_background"
    private const val ITEM_TITLE_BUTTON = "title_button"
    private const val ITEM_TITLE_EFFECT = "title_effect"
    private const val ITEM_TITLE_SOUND = "title_sound"

    // diy_theme_page
    private const val ITEM_SAVE_CLICK = "save_click"
    private const val ITEM_EXIT_CLICK = "exit_click"
    private const val ITEM_BACK_CLICK = "back_click"
    private const val ITEM_STAY_CLICK = "stay_click"
    private const val ITEM_RS_CLICK = "rs_click"
    private const val ITEM_PHOTO_CLICK = "photo_click"
    private const val ITEM_CAMERA_CLICK = "camera_click"
    private const val ITEM_AIPHOTO_CLICK = "aiphoto_click"
    private const val ITEM_AICAMERA_CLICK = "aicamera_click"

    private const val ITEM_UNLOCK = "unlock"

    /**
     * Session context. buildBasicTrackSpec puts pageName into every event built from it,
     * copyToTrack fills all three from an incoming spec, and reportDiyThemePageShow also sends
     * testGroup.
     */
    var pageName: String = ""
    var source: String = ""
    var testGroup: String = ""

    /**
     * Last title per resource type, written by setDiyResTitle. Button, effect and sound start
     * non-empty, so addReportTitle sends those keys even before any selection. Background starts
     * empty and is left out until it is set.
     */
    private var reportTitleBackground: String = ""
    private var reportTitleButton: String = "button_default1"
    private var reportTitleEffect: String = "animation_default"
    private var reportTitleSound: String = "sound_off"

    /**
     * Maps an event type from DiyResType.toEventType to the category and title last picked for it.
     * There is one entry per event type, so picking the same type again replaces the earlier
     * entry.
     */
    private val reportMap = hashMapOf<String, ReportEvent>()
    /**
     * String forms of the resource types whose page show was already sent. It limits
     * reportDiyThemePageShow to one send per type until reset.
     */
    private val reportShowSet = HashSet<String>(5)
    /**
     * Last non-empty set given to setUnlockedData. The exit and stay click reports use it as their
     * filter.
     */
    private val unlockedSetCopy = HashSet<String>(5)
    /**
     * Sent as cnt on both undo-page events. Callers assign it directly, and reset returns it to 0.
     */
    var alreadyUnlockSize = 0

    /**
     * Returns every field to its initial value, including the non-empty title defaults, and
     * empties the map and both sets. Without it, selections and shown-page marks from an earlier
     * session stay in later events.
     */
    fun reset() {
        reportTitleBackground = ""
        reportTitleButton = "button_default1"
        reportTitleEffect = "animation_default"
        reportTitleSound = "sound_off"
        pageName = ""
        source = ""
        testGroup = ""
        alreadyUnlockSize = 0
        reportMap.clear()
        reportShowSet.clear()
        unlockedSetCopy.clear()
    }

    /**
     * Codes 1, 3 and 4 map to button, effect and sound, and any other code, 2 included, goes to
     * background. A null title is stored as an empty string, which addReportTitle then leaves out.
     */
    private fun setDiyResTitle(resType: Int, title: String?) {
        val outTitle = title ?: ""
        when (resType) {
            1 -> {
                reportTitleButton = outTitle
            }
            3 -> {
                reportTitleEffect = outTitle
            }
            4 -> {
                reportTitleSound = outTitle
            }
            else -> {
                reportTitleBackground = outTitle
            }
        }
    }

    /**
     * Adds only the non-empty titles, so a type with no title has no key at all in the event.
     */
    private fun addReportTitle(trackSpec: TrackSpec) {
        if (reportTitleBackground.isNotEmpty()) {
            trackSpec.putExtra(ITEM_TITLE_BACKGROUND, reportTitleBackground)
        }
        if (reportTitleButton.isNotEmpty()) {
            trackSpec.putExtra(ITEM_TITLE_BUTTON, reportTitleButton)
        }
        if (reportTitleEffect.isNotEmpty()) {
            trackSpec.putExtra(ITEM_TITLE_EFFECT, reportTitleEffect)
        }
        if (reportTitleSound.isNotEmpty()) {
            trackSpec.putExtra(ITEM_TITLE_SOUND, reportTitleSound)
        }
    }

    /**
     * Uses the same code mapping as setDiyResTitle. For example, 4 returns the sound title, and 7
     * falls through to the background title.
     */
    private fun getReportTitleForType(resType: Int): String {
        return when(resType) {
            1 -> reportTitleButton
            3 -> reportTitleEffect
            4 -> reportTitleSound
            else -> reportTitleBackground
        }
    }

    /**
     * Reads page name, source and test_group from the given spec into this object's fields so that
     * later events carry them. Nothing is written to the spec.
     */
    fun copyToTrack(track: TrackSpec) {
        pageName = track.pageName
        source = track.getExtra("source")
        testGroup = track.getExtra("test_group")
    }

    /**
     * An empty set is ignored and the previous copy stays. Otherwise the copy's contents are
     * replaced, not merged, and later changes to the caller's set do not reach it.
     */
    fun setUnlockedData(set: Set<String>) {
        if (set.isEmpty()) return
        val unlockedSetCopy = this.unlockedSetCopy
        unlockedSetCopy.clear()
        unlockedSetCopy.addAll(set)
    }

    /**
     * Turns the item's status code into a label. 1 gives generating, 3 gives failed, and 2 gives
     * ready unless the item is selected, in which case it gives empty. A null item or any other
     * code also gives empty.
     */
    private fun getReportAiStatus(aiItem : DiyBgAiItem?) : String {
        when (aiItem?.status) {
            1 -> {
                return "generating"
            }
            2 -> {
                return if (aiItem?.isSelected == true) "empty" else "ready"
            }
            3 -> {
                return "failed"
            }
            else -> {
                return "empty"
            }
        }
    }

    /* ai_progress_bar */
    fun reportAiProgressBarClick(aiItem: DiyBgAiItem?) {
        // Each AI report starts from a spec holding only the shared page name and adds the derived
        // status. Most also add the item's feature description as name, using an empty string when
        // the item or its inner item is null, then send under the AI layout name.
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        TrackReporter.firebaseReport(LAYOUT_AI_PROGRESS_BAR, "click", trackSpec)
    }

    /* ai_progress */
    fun reportAiProgressInqure(aiItem: DiyBgAiItem?, consumeTime: Int) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        // consumeTime is sent as a decimal string, so 1500 becomes "1500"; no unit conversion
        // happens here.
        trackSpec.putExtra("time", consumeTime.toString())
        TrackReporter.firebaseReport(LAYOUT_AI_PROGRESS, "inquire", trackSpec)
    }

    /* ai_style_choose */
    fun reportAiStyleChooseClick(aiItem: DiyBgAiItem?, name: String) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        // Here name comes from the caller, not from the item.
        trackSpec.putExtra("name", name)
        TrackReporter.firebaseReport(LAYOUT_AI_STYLE_CHOOSE, "click", trackSpec)
    }

    fun reportAiStyleChooseShow(aiItem: DiyBgAiItem?) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        // The show event carries only the status, with no name.
        TrackReporter.firebaseReport(LAYOUT_AI_STYLE_CHOOSE, "show", trackSpec)
    }

    /* ai_unlock_page */
    fun reportAiStyleUnlockPageApplyClick(aiItem: DiyBgAiItem?) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, "apply_click", trackSpec)
    }

    fun reportAiStyleUnlockPageExitClick(aiItem: DiyBgAiItem?) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        // Uses the same exit_click item string as the editor page's exit event; only the layout
        // differs.
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, ITEM_EXIT_CLICK, trackSpec)
    }

    fun reportAiStyleUnlockPageFailed(aiItem: DiyBgAiItem?, consumeTime: Int) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        trackSpec.putExtra("time", consumeTime.toString())
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, "failed", trackSpec)
    }

    fun reportAiStyleUnlockPageGenerated(aiItem: DiyBgAiItem?, consumeTime: Int) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        trackSpec.putExtra("time", consumeTime.toString())
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, "generated", trackSpec)
    }

    fun reportAiStyleUnlockPageNextClick(aiItem: DiyBgAiItem?) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, "next_click", trackSpec)
    }

    fun reportAiStyleUnlockPageRegenerateClick(aiItem: DiyBgAiItem?) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, "regenerate_click", trackSpec)
    }

    fun reportAiStyleUnlockPageShow(aiItem: DiyBgAiItem?) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, "show", trackSpec)
    }

    fun reportAiStyleUnlockPageUnlock(aiItem: DiyBgAiItem?) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, "unlock", trackSpec)
    }

    fun reportAiStyleUnlockPageUnlockClick(aiItem: DiyBgAiItem?) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("status", getReportAiStatus(aiItem))
        trackSpec.putExtra("name", aiItem?.item?.featureDesc ?: "")
        TrackReporter.firebaseReport(LAYOUT_AI_UNLOCK_PAGE, "unlock_click", trackSpec)
    }

    /**
     * Creates a spec for the given page with key, title and isTp all set to the string "0".
     */
    @JvmStatic
    fun buildOriginTrackSpec(pageName: String): TrackSpec {
        val result = TrackSpec()
        result.pageName = pageName
        result.key = "0"
        result.title = "0"
        result.isTp = "0"
        return result
    }

    /**
     * Reuses the spec carried by the intent, or starts a fresh one if there is none. pageName
     * replaces the page only when it is non-null, so passing null keeps whatever the intent held.
     */
    @JvmStatic
    fun buildOriginTrackSpec(intent: Intent, pageName: String? = null): TrackSpec {
        return (intent.getTrackSpec() ?: TrackSpec()).apply {
            if (pageName != null) {
                this.pageName = pageName
            }
        }
    }

    /**
     * Base of most events: a new spec holding only the shared pageName. pageName has to be set
     * beforehand, directly or through copyToTrack, or events carry an empty page name.
     */
    private fun buildBasicTrackSpec(): TrackSpec {
        return TrackSpec().apply {
            this.pageName = DiyThemeReporter.pageName
        }
    }

    /**
     * Spec for a single resource selection. tab is the event type for resType, and category is
     * added only when it is non-null and non-empty.
     */
    private fun buildTrackSpecNoTitle(resType: Int, category: String?): TrackSpec {
        val trackSpec = buildBasicTrackSpec()
        val t1 = DiyResType.toEventType(resType)
        trackSpec.putExtra("tab", t1)
        if (!category.isNullOrEmpty()) {
            trackSpec.putExtra("category", category)
        }
        return trackSpec
    }

    /**
     * Flattens reportMap, limited to the types listed in unlockedSet, into underscore-joined tab,
     * category and title values. It returns the bare spec when either the map or the set is empty.
     * Each set entry must parse as an Int, or toInt throws. Entries with no map entry add nothing
     * but still advance index. Whether a separator follows depends on index compared with
     * reportMap.size - 1, and the joined strings are then passed through removeLastSuffix('_').
     */
    private fun buildReportMapTrack(unlockedSet: Set<String>): TrackSpec {
        val trackSpec = buildBasicTrackSpec()
        if (reportMap.isEmpty() || unlockedSet.isEmpty()) return trackSpec

        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()
        val titleBuilder = StringBuilder()
        var index = 0

        unlockedSet.forEach { resType ->
            val event = DiyResType.toEventType(resType.toInt())
            val reportEvent = reportMap[event]
            val hasNext = index != reportMap.size - 1
            if (reportEvent != null) {
                tabBuilder.append(event)
                if (hasNext) {
                    tabBuilder.append("_")
                }
                if (reportEvent.category.isNotEmpty()) {
                    categoryBuilder.append(reportEvent.category)
                    if (hasNext) {
                        categoryBuilder.append("_")
                    }
                }
                if (reportEvent.title.isNotEmpty()) {
                    titleBuilder.append(reportEvent.title)
                    if (hasNext) {
                        titleBuilder.append("_")
                    }
                }
            }
            index++
        }
        trackSpec.putExtra("tab", tabBuilder.removeLastSuffix('_').toString())
        trackSpec.putExtra("category", categoryBuilder.removeLastSuffix('_').toString())
        trackSpec.putExtra("title", titleBuilder.removeLastSuffix('_').toString())
        return trackSpec
    }

    /**
     * Joins every map entry in the map's iteration order. Take two entries: x with category c and
     * title t, and y with an empty category and title u. Index 0 appends x_, c_ and t_, and index
     * 1 appends y and u, giving tab x_y and title t_u. Category stays c_ before
     * removeLastSuffix('_'). An empty map returns the bare spec.
     */
    private fun buildReportMapTrack(): TrackSpec {
        val trackSpec = buildBasicTrackSpec()
        if (reportMap.isEmpty()) return trackSpec

        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()
        val titleBuilder = StringBuilder()
        reportMap.entries.forEachIndexed { index, entry ->
            val event = entry.key
            val reportEvent = entry.value
            val hasNext = index != reportMap.size - 1
            tabBuilder.append(event)
            if (hasNext) {
                tabBuilder.append("_")
            }
            if (reportEvent.category.isNotEmpty()) {
                categoryBuilder.append(reportEvent.category)
                if (hasNext) {
                    categoryBuilder.append("_")
                }
            }
            if (reportEvent.title.isNotEmpty()) {
                titleBuilder.append(reportEvent.title)
                if (hasNext) {
                    titleBuilder.append("_")
                }
            }
        }
        trackSpec.putExtra("tab", tabBuilder.removeLastSuffix('_').toString())
        trackSpec.putExtra("category", categoryBuilder.removeLastSuffix('_').toString())
        trackSpec.putExtra("title", titleBuilder.removeLastSuffix('_').toString())
        return trackSpec
    }

    /**
     * Records the latest selection for a type by overwriting its map entry, with nulls turned into
     * empty strings. It also updates the per-type title that addReportTitle and
     * getReportTitleForType read.
     */
    fun putReport(resType: Int, category: String? = "",
                  title: String? = "") {
        val event = DiyResType.toEventType(resType)
        reportMap[event] = ReportEvent(category ?: "", title ?: "")
        setDiyResTitle(resType, title)
    }

    /**
     * Keeps the key, so the type still appears in tab, and calls clear on the stored event. It
     * does nothing if the type was never recorded.
     */
    fun clearReportEvent(resType: Int) {
        reportMap[DiyResType.toEventType(resType)]?.clear()
    }

    /**
     * Drops the type completely, so later joined tab, category and title values leave it out.
     */
    fun removeReport(resType: Int) {
        reportMap.remove(DiyResType.toEventType(resType))
    }

    /* diy_theme_page */
    fun reportPageShow() {
        // Independent of the shared state: it uses the fixed page and source diy_keyboard and
        // sends under diy_page.
        TrackSpec().apply {
            pageName = "diy_keyboard"
            putExtraSource("diy_keyboard")
            TrackReporter.firebaseReport("diy_page", "show", this)
        }
    }

    /**
     * 批量应用前的展示
     */
    fun reportDiyThemePageShow(resType: Int) {
        // Sends at most once per resource type per session. The type is marked only after the
        // send, and only reset clears the marks.
        if (reportShowSet.contains(resType.toString())) return
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("tab", DiyResType.toEventType(resType))
        trackSpec.putExtra("test_group", testGroup)
        TrackReporter.totalReport(LAYOUT_DIY_THEME_PAGE, "show",
            trackSpec)
        reportShowSet.add(resType.toString())
    }

    // 未点解锁点击
    fun reportDiyThemeUnlockClick() {
        // Joins every recorded selection, with no unlocked-set filter.
        val trackSpec = buildReportMapTrack()
        TrackReporter.totalReport(LAYOUT_DIY_THEME_PAGE, "unlock_click", trackSpec)
    }

    // 已点解锁展示
    fun reportUnlockShow() {
        // With an empty map the bare spec is sent. Otherwise tab, category and title for all
        // selections are added first.
        reportForMapEvent(buildBasicTrackSpec()) {
            TrackReporter.totalReport(LAYOUT_DIY_UNLOCK_PAGE, "show", it)
        }
    }

    // 已点保存且解锁点击
    fun reportUnlockClick(
        resType: Int,
        unlockedCnt: Int,
        unlockType: ResUnlockType,
        unlockedSet: Set<String>,
    ) {
        // Adds the unlock extras first. The no-title joiner then adds tab and category for the
        // unlocked types, or for every selection when unlockedSet is empty.
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("unlock_list", "ad")
            .putExtra("cost_cnt", unlockedCnt.toString())
            .putExtra("unlock_type", unlockType.typeName)
        reportForMapEventNoTitle(trackSpec, unlockedSet) {
            // The block receives this same spec object, so the title set here, which is the stored
            // title for resType, ends up in the sent event.
            trackSpec.title =  getReportTitleForType(resType)
            TrackReporter.totalReport(LAYOUT_DIY_UNLOCK_PAGE, "unlock_click", it)
        }
    }

    // 已点保存且已全解锁点应用
    fun reportUnlockApplyClick(unlockType: ResUnlockType,
                               unlockedSet: Set<String>) {
        // cost_cnt is "0" for VIP unlocks and "1" for any other unlock type.
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("unlock_list", "ad")
            .putExtra("unlock_type", unlockType.typeName)
            .putExtra("cost_cnt", if (unlockType == ResUnlockType.VIP) "0" else "1")

        // Titles go in as the four per-type title extras rather than as one joined title.
        reportForMapEventNoTitle(trackSpec, unlockedSet) {
            addReportTitle(trackSpec)
            TrackReporter.totalReport(LAYOUT_DIY_UNLOCK_PAGE, "apply_click", it)
        }
    }

    // 保存点击
    fun reportSaveClick() {
        // No unlocked filter: every recorded selection contributes tab and category, plus the
        // per-type titles.
        val trackSpec = buildBasicTrackSpec()
        reportForMapEventNoTitle(trackSpec) {
            addReportTitle(trackSpec)
            TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, ITEM_SAVE_CLICK, it)
        }
    }

    /** 解锁二次弹窗点击 */
    fun reportOnlySaveClick(unlockedCnt: Int, unlockedSet: Set<String>) {
        // cnt is the caller's count as a string. tab, category and title are limited to
        // unlockedSet unless that set is empty.
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("unlock_list", "ad")
            .putExtra("cnt", unlockedCnt.toString())
        reportForMapEvent(trackSpec, unlockedSet) {
            TrackReporter.totalReport(LAYOUT_DIY_UNLOCK_PAGE, ITEM_SAVE_CLICK, it)
        }
    }

    // 退出点击
    fun reportExitClick() {
        val trackSpec = buildBasicTrackSpec()
        // Filters by the copy saved through setUnlockedData. If that copy is empty, every recorded
        // selection is reported.
        reportForMapEvent(trackSpec, unlockedSetCopy) {
            TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, ITEM_EXIT_CLICK, it)
        }
    }

    // 直接返回点击
    fun reportBackClick() {
        val trackSpec = buildBasicTrackSpec()
        // Unfiltered: tab, category and title come from every recorded selection.
        reportForMapEvent(trackSpec) { report ->
            TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, ITEM_BACK_CLICK, report)
        }
    }

    // 停留点击
    fun reportStayClick() {
        val trackSpec = buildBasicTrackSpec()
        // Same filtering as reportExitClick, using the saved unlocked copy.
        reportForMapEvent(trackSpec, unlockedSetCopy) { report ->
            TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, ITEM_STAY_CLICK, report)
        }
    }

    // Rs点击
    fun reportRsClick(resType: Int,
                      resCate: String? = "", title: String? = "") {
        // Reports the click with only this selection, then stores it with putReport so that later
        // joined events include it.
        val trackSpec = buildTrackSpecNoTitle(resType, resCate)
        trackSpec.title = title ?: ""
        TrackReporter.totalReport(LAYOUT_DIY_THEME_PAGE, ITEM_RS_CLICK, trackSpec)
        putReport(resType, resCate, title)
    }

    // 上传照片点击
    fun reportPhotoClick() {
        // The photo, camera and AI photo or camera clicks send only the page name.
        val trackSpec = buildBasicTrackSpec()
        TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, ITEM_PHOTO_CLICK, trackSpec)
    }

    // 相机点击
    fun reportCameraClick() {
        val trackSpec = buildBasicTrackSpec()
        TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, ITEM_CAMERA_CLICK, trackSpec)
    }

    // AI 相机点击
    fun reportAiCameraClick() {
        val trackSpec = buildBasicTrackSpec()
        TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, ITEM_AICAMERA_CLICK, trackSpec)
    }

    // AI 相册点击
    fun reportAiPhotoClick() {
        val trackSpec = buildBasicTrackSpec()
        TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, ITEM_AIPHOTO_CLICK, trackSpec)
    }

    // 应用
    fun reportApply(unlockType: ResUnlockType) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("unlock_list", "ad")
            .putExtra("unlock_type", unlockType.typeName)
            .putExtra("cost_cnt", if (unlockType == ResUnlockType.VIP) "0" else "1")
        reportForMapEventNoTitle(trackSpec) {
            addReportTitle(trackSpec)
            TrackReporter.totalReport(LAYOUT_DIY_THEME_PAGE, "apply", it)
        }
    }

    // 皮肤解锁点应用
    fun reportApplyClick(
        unlockType: ResUnlockType, unlockedSet: Set<String>,
    ) {
        // With an empty unlockedSet, buildReportMapTrack returns a spec without tab, category or
        // title, and there is no fallback to the whole map. With a non-empty set and a non-empty
        // map, all three extras are added even when no entry matched.
        val trackSpec = buildReportMapTrack(unlockedSet)
        trackSpec.putExtra("unlock_list", "ad")
            .putExtra("unlock_type", unlockType.typeName)
            .putExtra("cost_cnt", if (unlockType == ResUnlockType.VIP) "0" else "1")
        addReportTitle(trackSpec)
        TrackReporter.firebaseReport(LAYOUT_DIY_THEME_PAGE, "apply_click", trackSpec)
    }

    // 解锁
    fun reportUnlocked(unlockType: ResUnlockType) {
        // Joins every recorded selection; the unlock extras are added after tab, category and
        // title.
        val trackSpec = buildReportMapTrack()
        trackSpec.putExtra("unlock_list", "ad")
            .putExtra("unlock_type", unlockType.typeName)
            .putExtra("cost_cnt", if (unlockType == ResUnlockType.VIP) "0" else "1")
        TrackReporter.totalReport(LAYOUT_DIY_THEME_PAGE, ITEM_UNLOCK, trackSpec)
    }

    /* diy_theme_undo_page */
    fun reportDiyPartShow(unlockedSet: Set<String>) {
        // Both undo-page events send cnt from alreadyUnlockSize rather than from the size of the
        // set.
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("unlock_list", "ad")
            .putExtra("cnt", alreadyUnlockSize.toString())
        reportForMapEvent(trackSpec, unlockedSet) {
            TrackReporter.firebaseReport(LAYOUT_DIY_THEME_UNDO_PAGE, "show", it)
        }
    }

    fun reportDiyPartUnlockClick(unlockedSet: Set<String>) {
        val trackSpec = buildBasicTrackSpec()
        trackSpec.putExtra("unlock_list", "ad")
            .putExtra("cnt", alreadyUnlockSize.toString())
        reportForMapEvent(trackSpec, unlockedSet) {
            TrackReporter.firebaseReport(LAYOUT_DIY_THEME_UNDO_PAGE, "unlock_click", it)
        }
    }

    // 将 reportMap 中全部记录拼接为 tab/category/title 后上报
    private fun reportForMapEvent(basic: TrackSpec, reportBlock: (TrackSpec) -> Unit) {
        // With no selections the block still runs on the spec as given, so the event goes out
        // without tab, category or title.
        if (reportMap.isEmpty()) {
            reportBlock.invoke(basic)
            return
        }
        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()
        val titleBuilder = StringBuilder()
        // Joins the same way as the no-argument buildReportMapTrack, but writes into the caller's
        // spec, which is then handed to the block.
        reportMap.entries.forEachIndexed { index, entry ->
            val key = entry.key
            val value = entry.value
            val hasNext = index != reportMap.size - 1
            tabBuilder.append(key)
            if (hasNext) {
                tabBuilder.append("_")
            }
            if (value.category.isNotEmpty()) {
                categoryBuilder.append(value.category)
                if (hasNext) {
                    categoryBuilder.append("_")
                }
            }
            if (value.title.isNotEmpty()) {
                titleBuilder.append(value.title)
                if (hasNext) {
                    titleBuilder.append("_")
                }
            }
        }
        basic.putExtra("tab", tabBuilder.removeLastSuffix('_').toString())
        basic.putExtra("category", categoryBuilder.removeLastSuffix('_').toString())
        basic.putExtra("title", titleBuilder.removeLastSuffix('_').toString())
        reportBlock.invoke(basic)
    }

    // 与 reportForMapEvent 相同，但不拼接 title
    private fun reportForMapEventNoTitle(basic: TrackSpec,
                                         reportBlock: (TrackSpec) -> Unit) {
        // Same as the full version but without title. Its callers add titles themselves, through
        // addReportTitle or by setting the spec's title.
        if (reportMap.isEmpty()) {
            reportBlock.invoke(basic)
            return
        }
        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()
        reportMap.entries.forEachIndexed { index, entry ->
            val key = entry.key
            val value = entry.value
            val hasNext = index != reportMap.size - 1
            tabBuilder.append(key)
            if (hasNext) {
                tabBuilder.append("_")
            }
            if (value.category.isNotEmpty()) {
                categoryBuilder.append(value.category)
                if (hasNext) {
                    categoryBuilder.append("_")
                }
            }
        }
        basic.putExtra("tab", tabBuilder.removeLastSuffix('_').toString())
        basic.putExtra("category", categoryBuilder.removeLastSuffix('_').toString())
        reportBlock.invoke(basic)
    }

    private fun reportForMapEvent(basic: TrackSpec, unlockedSet: Set<String>,
                                  reportBlock: (TrackSpec) -> Unit) {
        // An empty unlocked set falls back to all recorded selections.
        if (unlockedSet.isEmpty()) {
            reportForMapEvent(basic, reportBlock)
            return
        }
        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()
        val titleBuilder = StringBuilder()
        // Each entry must parse as an Int, and types without a map entry add nothing. For example,
        // with three types in reportMap and a set of two matching types, indices 0 and 1 are both
        // below 2, so both get an underscore and the result relies on removeLastSuffix('_').
        unlockedSet.forEachIndexed { index, resType ->
            val event = DiyResType.toEventType(resType.toInt())
            val reportEvent = reportMap[event]
            val hasNext = index != reportMap.size - 1
            if (reportEvent != null) {
                tabBuilder.append(event)
                if (hasNext) {
                    tabBuilder.append("_")
                }
                if (reportEvent.category.isNotEmpty()) {
                    categoryBuilder.append(reportEvent.category)
                    if (hasNext) {
                        categoryBuilder.append("_")
                    }
                }
                if (reportEvent.title.isNotEmpty()) {
                    titleBuilder.append(reportEvent.title)
                    if (hasNext) {
                        titleBuilder.append("_")
                    }
                }
            }
        }
        basic.putExtra("tab", tabBuilder.removeLastSuffix('_').toString())
        basic.putExtra("category", categoryBuilder.removeLastSuffix('_').toString())
        basic.putExtra("title", titleBuilder.removeLastSuffix('_').toString())
        reportBlock.invoke(basic)
    }

    private fun reportForMapEventNoTitle(basic: TrackSpec, unlockedSet: Set<String>,
                                         reportBlock: (TrackSpec) -> Unit) {
        // An empty set falls back to all selections. Otherwise this filters the same way as the
        // titled version but adds only tab and category.
        if (unlockedSet.isEmpty()) {
            reportForMapEventNoTitle(basic, reportBlock)
            return
        }
        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()
        unlockedSet.forEachIndexed { index, resType ->
            val event = DiyResType.toEventType(resType.toInt())
            val reportEvent = reportMap[event]
            val hasNext = index != reportMap.size - 1
            if (reportEvent != null) {
                tabBuilder.append(event)
                if (hasNext) {
                    tabBuilder.append("_")
                }
                if (reportEvent.category.isNotEmpty()) {
                    categoryBuilder.append(reportEvent.category)
                    if (hasNext) {
                        categoryBuilder.append("_")
                    }
                }
            }
        }
        basic.putExtra("tab", tabBuilder.removeLastSuffix('_').toString())
        basic.putExtra("category", categoryBuilder.removeLastSuffix('_').toString())
        reportBlock.invoke(basic)
    }
}
