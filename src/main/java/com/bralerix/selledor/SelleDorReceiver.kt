/*
 * Runs the scheduled wallpaper change inside a broadcast. It filters by action, hands the context
 * to ApplicationHelper, then runs changeToNext and startAlarm(true) in a coroutine on the IO
 * dispatcher while goAsync holds the broadcast open.
 */
package com.bralerix.selledor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bralerix.application.ApplicationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Fired by the automatic-change alarm: changes the wallpaper, then sets the next alarm. */
class SelleDorReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action returns at once.
        if (intent?.action != AutoChangeSettings.ACTION_AUTO_CHANGE) return
        ApplicationHelper.getInstance().setContext(context)
        // goAsync keeps the broadcast pending after onReceive returns, so the coroutine is not cut
        // off; the finally block ends it even when the change throws.
        val pending = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                AutoChangeSettings.changeToNext(context.applicationContext)
                startAlarm(true)
            } finally {
                pending?.finish()
            }
        }
    }
}
