package com.bralerix.ui.main.home2

import androidx.viewbinding.ViewBinding
import com.bralerix.ui.main.MainTabFragment

/** The Keyboard tab of the main screen, in either of its designs. */
abstract class BaseKeyboardHomeFragment<VB : ViewBinding> : MainTabFragment<VB>() {

    /** Brings the theme list into view (opened from "more themes" links). */
    abstract fun scrollToThemes()
}
