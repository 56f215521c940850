/*
 * Sends analytics events through one report routine that strips the caller's Bundle, adds the
 * current TrackOpenType label and forwards the result to FirebaseReporter. The public helpers
 * choose a platform bitmask and turn a TrackSpec into a Bundle. Before sending, getReportBundle
 * merges the event into an extra built by imeExtra from the app context. It falls back to the
 * original Bundle when there is no context or the merge throws.
 */
package com.bralerix.plugin.track

import android.os.Bundle
import android.util.Log
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.firebase.FirebaseReporter
import kotlin.jvm.JvmStatic

object TrackReporter {
    /**
     * Platforms are bit flags: Firebase is 1, the other is 1 shl 4 = 16, and PLATFORM_ALL is 16 or
     * 1 = 17.
     */
    private const val PLATFORM_FIREBASE = 1
    private const val PLATFORM_KOALA = 1.shl(4)
    private const val PLATFORM_ALL = (1.shl(4) or PLATFORM_FIREBASE)

    /**
     * Only layout is checked; for example "kb_port_menu" gets no open_type while "home" does.
     */
    private fun isReportOpenType(layout: String, item: String, operateType: String, bundle: Bundle): Boolean {
        // 非键盘弹窗
        return !(layout.startsWith("kb_port_"))
    }

    /**
     * 上报实现
     * @param platform PLATFORM_FIREBASE、PLATFORM_KOALA、PLATFORM_ALL
     */
    private fun report(platform: Int, layout: String, item: String, operateType: String, bundle: Bundle) {
        // The Bundle passed in is modified in place, so the caller's own Bundle loses "key_source"
        // and gains "open_type".
        bundle.remove("key_source")
        if (isReportOpenType(layout, item, operateType, bundle)) {
            bundle.putString("open_type", TrackOpenType.getOpenType())
        }
        if (BuildConfig.DEV) {
            Log.d("TrackReporter", "report $layout $item $operateType $bundle")
        }
        // Both 1 and 17 contain the Firebase bit (17 and 1 = 1), so firebase and total reports
        // both reach FirebaseReporter.
        if (platform.and(PLATFORM_FIREBASE) == PLATFORM_FIREBASE) {
            var keyItem = item
            // Only the Firebase event name is rewritten; the debug log above still shows the
            // original item.
            if (item == "check_out_activity_layout_kb_open") {
                keyItem = "kb_open"
            }
            FirebaseReporter.report(layout, keyItem, getReportBundle(bundle))
        }
    }

    private fun getReportBundle(bundle: Bundle): Bundle {
        val context = App.getContext() ?: return bundle
        return try {
            val extra = imeExtra(context)
            extra.putBundle(bundle)
            // A null from bundle() throws here and lands in the catch, which returns the unmerged
            // Bundle.
            extra.bundle()!!
        } catch (e: Exception) {
            e.printStackTrace()
            bundle
        }
    }

    /**
     * Firebase上报
     * @param layout String
     * @param item String
     * @param bundle Bundle
     */
    @JvmStatic
    fun firebaseEvent(layout: String, item: String, bundle: Bundle) {
        report(PLATFORM_FIREBASE, layout, item, "", bundle)
    }

    /**
     * Firebase上报
     * @param layout String
     * @param item String
     * @param spec TrackSpec?
     */
    fun firebaseReport(layout: String, item: String, spec: TrackSpec?) {
        report(PLATFORM_FIREBASE, layout, item, "", spec.toBundle())
    }

    /**
     * 全平台上报
     * @param layout String
     * @param item String
     * @param spec TrackSpec?
     */
    fun totalReport(layout: String, item: String, spec: TrackSpec?) {
        totalReport(layout, item, "", spec)
    }

    /**
     * 全平台上报。特殊情况使用，一般情况operateType为空
     * @param layout String
     * @param item String
     * @param operateType String 操作类型
     * @param spec TrackSpec?
     */
    fun totalReport(layout: String, item: String, operateType: String, spec: TrackSpec?) {
        report(PLATFORM_ALL, layout, item, operateType, spec.toBundle())
    }
}
