package com.bralerix.application

import android.app.Application
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.manager.App
import com.bralerix.tinker.TinkerManager
import com.kk.subscribe.ui.Subscribe

/**
 * The application: registers the process-wide context holders first, then runs the start hooks.
 */
class KeyboardApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ApplicationHelper.getInstance().setContext(this)
        App.init(this)
        TinkerManager.checkHotUpgrade(this)
        // Billing is started only when subscriptions are built in.
        if (BuildConfig.SUBSCRIBE_ENABLED) {
            Subscribe.init(this)
        }
    }
}
