/*
 * Builds tracking parameter sets for theme-pack ("super theme") resources and sends events from
 * resource detail pages, subpages, popups and the icon edit page. Callers build a TrackSpec, often
 * with the build methods here, and pass it to a report method. Most report methods first call
 * copyPageNameFrom on the caller's spec with the launching intent, then send it to Firebase
 * through TrackReporter under a layout constant and an action name. The detail show and
 * unlock-click events also turn the spec into one Bundle and send it to Singular and AppsFlyer.
 * The detail apply event sends that Bundle to Singular only. The spec object is passed by
 * reference, so whatever copyPageNameFrom changes stays on it for later reports that reuse it.
 */
package com.bralerix.plugin.track

import android.content.Intent

import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.track.appsflyer.AppsFlyerReporter
import com.bralerix.plugin.track.singular.SingularReporter

object ResourceReporter {
    /**
     * Sets the type to the SUPERTHEM type name and turns a null title or key into an empty string.
     * The unlock list comes from the pack's lock. The open type and both remote config values are
     * read when the spec is built, not when it is reported, so a spec kept for later events
     * carries the values from build time.
     */
    fun buildSuperThemeParams(themePackItem: ThemePackItem): TrackSpec {
        val spec = TrackSpec().apply {
            putExtra("open_type", TrackOpenType.getOpenType())
            type = ResType.SUPERTHEM.typeName
            title = themePackItem.title ?: ""
            key = themePackItem.key ?: ""
            unlockList = themePackItem.lock.toReportUnlockList()
            putExtra("super_for_you", RemoteConfigHelper.getString("super_for_you"))
            putExtra("super_detail", RemoteConfigHelper.getString("super_detail"))
        }

        return spec
    }

    /**
     * Sets the same fields as buildSuperThemeParams and adds a "subtype" extra. The type stays
     * SUPERTHEM, so the sub-resource shows up only in that extra, as resType.typeName.
     */
    fun buildSuperThemeSubParams(resType: ResType, themePackItem: ThemePackItem): TrackSpec {
        val spec =  TrackSpec().apply {
            putExtra("open_type", TrackOpenType.getOpenType())
            type = ResType.SUPERTHEM.typeName
            putExtra("subtype", resType.typeName)
            title = themePackItem.title ?: ""
            key = themePackItem.key ?: ""
            unlockList = themePackItem.lock.toReportUnlockList()
            putExtra("super_for_you", RemoteConfigHelper.getString("super_for_you"))
            putExtra("super_detail", RemoteConfigHelper.getString("super_detail"))
        }

        return spec
    }

    /**
     * Works like the ResType overload except that the subtype string is stored exactly as given,
     * with no check. The three build methods repeat the same field list, so a change to one
     * usually has to be made in all three.
     */
    fun buildSuperThemeSubParams(resType: String, themePackItem: ThemePackItem): TrackSpec {
        val spec =  TrackSpec().apply {
            putExtra("open_type", TrackOpenType.getOpenType())
            type = ResType.SUPERTHEM.typeName
            putExtra("subtype", resType)
            title = themePackItem.title ?: ""
            key = themePackItem.key ?: ""
            unlockList = themePackItem.lock.toReportUnlockList()
            putExtra("super_for_you", RemoteConfigHelper.getString("super_for_you"))
            putExtra("super_detail", RemoteConfigHelper.getString("super_detail"))
        }

        return spec
    }

    /**
     * True only when the lock exists and its type equals 0. A null lock gives false, and so does a
     * Lock with type 1.
     */
    fun isFreeResource(lock: Lock?): Boolean {
        return lock != null && lock.type == 0
    }

    /**
     * These names are the first argument to firebaseReport and Singular's customEvent. For
     * AppsFlyer the layout and action are joined with an underscore, so RES_DETAIL_LAYOUT with
     * "show" becomes "rs_detail_page_show".
     */
    const val RES_DETAIL_LAYOUT = "rs_detail_page"
    const val RES_UNLOCK_DIALOG_LAYOUT = "rs_unlock_popup"
    const val RES_FINISH_POP_LAYOUT = "rs_finish_popup"
    const val RES_APPLY_DIALOG_LAYOUT = "rs_apply_popup"
    const val RES_DETAIL_SUBPAGE_LAYOUT = "rs_detail_subpage"
    const val ICON_EDIT_PAGE = "icon_edit_page"

    const val RES_DETAIL_QUICKSET_LAYOUT = "rs_quickset_popup"
    private const val RES_DOWNLOAD_POPUP_LAYOUT = "download_popup"

    private const val LT_DETAIL_LAYOUT = "lt_detail_page"

    /**
     * No intent is given, so the spec is sent exactly as the caller left it. toBundle is called
     * once after the Firebase report, and the same Bundle goes to both Singular and AppsFlyer.
     */
    fun reportResDetailShow(spec: TrackSpec) {
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "show", spec)
        val params = spec.toBundle()
        SingularReporter.customEvent(RES_DETAIL_LAYOUT, "show", params)
        AppsFlyerReporter.reportEvent(RES_DETAIL_LAYOUT + "_show", params)
    }

    fun reportResDetailShow(pageIntent: Intent, spec: TrackSpec) {
        // copyPageNameFrom runs before any report. Every backend below therefore sees the spec after
        // the page intent has been applied. Moving it after the reports would send events without
        // page info.
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "show", spec)
        val params = spec.toBundle()
        SingularReporter.customEvent(RES_DETAIL_LAYOUT, "show", params)
        AppsFlyerReporter.reportEvent(RES_DETAIL_LAYOUT + "_show", params)
    }

    /**
     * Sends the same three-backend pattern as the detail show event. The AppsFlyer event name
     * becomes "rs_detail_page_unlock_click".
     */
    fun reportResDetailUnlockClick(spec: TrackSpec) {
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "unlock_click", spec)
        val params = spec.toBundle()
        SingularReporter.customEvent(RES_DETAIL_LAYOUT, "unlock_click", params)
        AppsFlyerReporter.reportEvent(RES_DETAIL_LAYOUT + "_unlock_click", params)
    }

    /**
     * This overload differs only by applying the page intent before the spec is turned into a
     * Bundle, so all three backends get the page info.
     */
    fun reportResDetailUnlockClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "unlock_click", spec)
        val params = spec.toBundle()
        SingularReporter.customEvent(RES_DETAIL_LAYOUT, "unlock_click", params)
        AppsFlyerReporter.reportEvent(RES_DETAIL_LAYOUT + "_unlock_click", params)
    }

    /**
     * Unlock popup events go to Firebase only, under RES_UNLOCK_DIALOG_LAYOUT.
     */
    fun reportResUnlockPopupShow(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_UNLOCK_DIALOG_LAYOUT, "show", spec)
    }

    fun reportResUnlockPopupUnlockClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_UNLOCK_DIALOG_LAYOUT, "unlock_click", spec)
    }

    fun reportResUnlockPopupApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_UNLOCK_DIALOG_LAYOUT, "apply_click", spec)
    }

    /**
     * The apply click goes to Firebase only, while the later "apply" event in
     * reportResDetailApplied also reaches Singular.
     */
    fun reportResDetailApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "apply_click", spec)
    }

    /**
     * The Bundle is built inline after copyPageNameFrom, so Singular gets the page info. AppsFlyer
     * gets no apply event from this method.
     */
    fun reportResDetailApplied(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "apply", spec)
        SingularReporter.customEvent(RES_DETAIL_LAYOUT, "apply", spec.toBundle())
    }

    /**
     * The subpage methods mirror the detail-page actions but group events under
     * RES_DETAIL_SUBPAGE_LAYOUT, and they report to Firebase only.
     */
    fun reportResDetailSubApplied(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_SUBPAGE_LAYOUT, "apply", spec)
    }

    fun reportResDetailSubShow(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_SUBPAGE_LAYOUT, "show", spec)
    }

    fun reportResDetailSubUnlockClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_SUBPAGE_LAYOUT, "unlock_click", spec)
    }

    fun reportResDetailSubUnlocked(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_SUBPAGE_LAYOUT, "unlock", spec)
    }

    fun reportResDetailSubApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_SUBPAGE_LAYOUT, "apply_click", spec)
    }

    /**
     * The letter click is recorded under the main detail layout, not the subpage layout.
     */
    fun reportResLetterClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "letter_click", spec)
    }

    /**
     * The quick-set methods use RES_DETAIL_QUICKSET_LAYOUT with the same show, unlock_click,
     * unlock, apply_click and apply actions as the detail page.
     */
    fun reportResQuickSetShow(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_QUICKSET_LAYOUT, "show", spec)
    }

    fun reportResQuickSetUnlockClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_QUICKSET_LAYOUT, "unlock_click", spec)
    }

    fun reportResQuickSetUnlocked(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_QUICKSET_LAYOUT, "unlock", spec)
    }

    fun reportResQuickSetApplied(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_QUICKSET_LAYOUT, "apply", spec)
    }

    fun reportResQuickSetApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_QUICKSET_LAYOUT, "apply_click", spec)
    }

    /**
     * icon
     */
    fun reportIconEditShow(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(ICON_EDIT_PAGE, "show", spec)
    }

    fun reportIconEditApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(ICON_EDIT_PAGE, "apply_click", spec)
    }

    fun reportIconEditApplied(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(ICON_EDIT_PAGE, "apply", spec)
    }

    /**
     * Sends the action "cf_click" under ICON_EDIT_PAGE, the same action name
     * reportResDetailCfClick uses under the detail layout.
     */
    fun reportIconEditCfClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(ICON_EDIT_PAGE, "cf_click", spec)
    }

    fun reportIconEditUnlockClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(ICON_EDIT_PAGE, "unlock_click", spec)
    }

    fun reportIconEditUnlocked(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(ICON_EDIT_PAGE, "unlock", spec)
    }

    /**
     * The finish popup events use RES_FINISH_POP_LAYOUT. Note that "findmore" below has no
     * underscore, unlike the other action names.
     */
    fun reportResFinishPopShow(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_FINISH_POP_LAYOUT, "show", spec)
    }

    fun reportResFinishPopApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_FINISH_POP_LAYOUT, "apply_click", spec)
    }

    fun reportResFinishPopFindMore(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_FINISH_POP_LAYOUT, "findmore", spec)
    }

    fun reportResApplyPopupShow(pageIntent: Intent, spec: TrackSpec) {
        // Page info is taken from the intent only when the spec has none yet
        if (spec.pageName.isEmpty()) {
            spec.copyPageNameFrom(pageIntent)
        }
        TrackReporter.firebaseReport(RES_APPLY_DIALOG_LAYOUT, "show", spec)
    }

    /**
     * Uses the same guard as the apply popup show event. When the spec already has a page name,
     * say from an earlier report on the same spec, the intent is not read, so show and set_click
     * carry the same page name.
     */
    fun reportResApplyPopupSetClick(pageIntent: Intent, spec: TrackSpec) {
        if (spec.pageName.isEmpty()) {
            spec.copyPageNameFrom(pageIntent)
        }
        TrackReporter.firebaseReport(RES_APPLY_DIALOG_LAYOUT, "set_click", spec)
    }

    /**
     * Reported as "enter_click" on the detail layout, which is a different action from the
     * "edit_click" in reportResDetailEditClick.
     */
    fun reportResTryEditClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "enter_click", spec)
    }

    fun reportResDetailEditClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "edit_click", spec)
    }

    /**
     * The unlock result is reported separately from reportResDetailUnlockClick, and unlike that
     * click it goes to Firebase only.
     */
    fun reportResDetailUnlocked(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "unlock", spec)
    }

    /**
     * The share click is a Firebase-only detail-page event, like the unlock result above.
     */
    fun reportResShareClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "share_click", spec)
    }

    fun reportResDetailCfClick(pageIntent: Intent, spec: TrackSpec) {
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_DETAIL_LAYOUT, "cf_click", spec)
    }

    /**
     * @param item action name reported for the unlock popup
     */
    fun reportResUnlockPopupDownloadClick(item: String, pageIntent: Intent, spec: TrackSpec) {
        // The whole action part of the event name comes from item, so the caller decides which
        // unlock popup event is recorded under RES_UNLOCK_DIALOG_LAYOUT.
        spec.copyPageNameFrom(pageIntent)
        TrackReporter.firebaseReport(RES_UNLOCK_DIALOG_LAYOUT, item, spec)
    }
}
