/*
 * Gives each screen of a DIY flow one receiver that closes it. The screen subclasses this class,
 * registers it with intentFilter, and close runs when the finish action arrives.
 */
package com.quaberia.diy.theme.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Local broadcast receiver that closes the screens of one DIY flow once the made theme is applied:
 * the save screen sends [ACTION_FINISH_DIY_EVENT] and every registered screen's [close] runs.
 */
abstract class DiyFinishReceiver : BroadcastReceiver() {

    /**
     * Builds a new filter on every read.
     */
    val intentFilter: IntentFilter get() = IntentFilter(ACTION_FINISH_DIY_EVENT)

    abstract fun close()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION_FINISH_DIY_EVENT) close()
    }

    companion object {
        const val ACTION_FINISH_DIY_EVENT = "action_finish_diy_event"
    }
}
