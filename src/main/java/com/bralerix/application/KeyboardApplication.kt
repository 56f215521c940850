/*
 * Runs the start-up steps in onCreate in the order shown: context holders, MMKV storage, sound and
 * font services, hot-upgrade check, remote-config fetch, push setup, ads, and subscriptions when
 * the build flag allows.
 */
package com.bralerix.application

import app.dispatch2.AdInitializer
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.manager.App
import com.bralerix.pushmsg.PushMsgManager
import com.bralerix.tinker.TinkerManager
import com.kk.subscribe.ui.Subscribe
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The application: registers the process-wide context holders first, then runs the start hooks.
 */
class KeyboardApplication : App() {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other coroutines.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        ApplicationHelper.getInstance().setContext(this)
        App.init(this)
        MMKV.initialize(this)
        com.kika.kikaguide.moduleBussiness.sound.SoundService.register(this)
        com.kika.kikaguide.moduleBussiness.font.FontService.register(this)
        TinkerManager.checkHotUpgrade(this)
        RemoteConfigHelper.fetch()
        PushMsgManager.init(this)
        // Dispatchers.Main posts this coroutine, so the ad initializer is built after onCreate
        // returns, not during it.
        appScope.launch { AdInitializer(this@KeyboardApplication) }
        if (BuildConfig.SUBSCRIBE_ENABLED) Subscribe.init(this)
    }
}
