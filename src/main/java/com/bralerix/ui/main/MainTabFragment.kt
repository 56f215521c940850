/*
 * Base for the main screen's tab pages. A child-tab request is applied at once when realBinding is
 * set. Otherwise it is held in pendingChildTab and applied in initObservers. Delayed work goes to
 * a main-thread Handler and is dropped when the view goes.
 */
package com.bralerix.ui.main

import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import base.BindingFragment

/**
 * A page of the main screen's bottom navigation. A child tab asked for before the page has its
 * view is kept and applied once the view exists ([setPendingChildTab]); -1 means none.
 */
abstract class MainTabFragment<VB : ViewBinding> : BindingFragment<VB>() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var pendingChildTab = -1

    open fun getPageName(): String = javaClass.simpleName

    fun setPendingChildTab(childTab: Int) {
        if (childTab < 0) {
            return
        }
        if (realBinding != null) {
            pendingChildTab = -1
            onSwitchChildTab(childTab)
        } else {
            // A later request made before the view exists replaces this one, so only the latest is
            // applied.
            pendingChildTab = childTab
        }
    }

    /** Selects a child page of this tab; the codes are each tab's own. */
    open fun onSwitchChildTab(childTab: Int) {
    }

    override fun initObservers() {
        super.initObservers()
        // Cleared before the switch so the same request is never applied twice.
        val childTab = pendingChildTab
        if (childTab >= 0) {
            pendingChildTab = -1
            onSwitchChildTab(childTab)
        }
    }

    /** Runs [runnable] after [delay] ms, only while the page still has its view. */
    fun postDelay(runnable: Runnable, delay: Long) {
        mainHandler.postDelayed({
            if (realBinding != null) {
                runnable.run()
            }
        }, delay)
    }

    override fun onDestroyView() {
        // Removes every pending post of this handler, so no delayed runnable outlives the view.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
