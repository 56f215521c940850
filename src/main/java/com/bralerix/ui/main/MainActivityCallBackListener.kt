/*
 * Exposes the activity's selected main tab to listeners as a MainTab value.
 */
package com.bralerix.ui.main

interface MainActivityCallBackListener {
    @MainTab
    val currentTab: Int

}
