/*
 * The download and recommendation pages close together through one local broadcast: a sender calls
 * sendCloseDownloadEvent, and receivers registered with LocalBroadcastManager test each intent
 * with hasCloseAction.
 */
package com.bralerix.ui.themes.download.recommend

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bralerix.plugin.R

/**
 * The download and recommendation pages close together: once a resource is applied, one local
 * broadcast closes every open download/recommend page.
 */
object RecommendHelper {

    const val ACTION_CLOSE_DOWNLOAD = "action_close_download_activity"

    /** The card backgrounds of the recommendation lists, used in turn. */
    val bgArray: IntArray = intArrayOf(R.drawable.background_recommend_placeholder)

    fun sendCloseDownloadEvent(context: Context) {
        // The application context lets any context be passed in; only receivers registered with
        // LocalBroadcastManager in this process get the broadcast.
        LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(Intent(ACTION_CLOSE_DOWNLOAD))
    }

    /**
     * A null intent gives false.
     */
    fun hasCloseAction(intent: Intent?): Boolean = intent?.action == ACTION_CLOSE_DOWNLOAD
}
