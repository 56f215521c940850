package com.bralerix.ui.main.home2

import com.bralerix.plugin.consts.ACTIVATE_POP_STYLE
import com.bralerix.plugin.consts.RemoteConfigHelper

/** Rules of the Keyboard tab that come from remote config. */
object KeyboardHomeHelper {

    /**
     * Whether the main screen may ask once, on its own, to activate the keyboard: on when remote
     * config names an activation pop-up style.
     */
    @JvmStatic
    fun isActivateActive(): Boolean = RemoteConfigHelper.getString(ACTIVATE_POP_STYLE).isNotEmpty()
}
