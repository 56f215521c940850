package com.bralerix.application

import com.bralerix.plugin.manager.App
import com.bralerix.tinker.TinkerManager

/**
 * The application: registers the process-wide context holders first, then runs the start hooks.
 */
class KeyboardApplication : App() {

    override fun onCreate() {
        super.onCreate()
        ApplicationHelper.getInstance().setContext(this)
        App.init(this)
        TinkerManager.checkHotUpgrade(this)
    }
}
