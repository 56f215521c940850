package com.bralerix.ui.dialog.setup

import android.os.Bundle

/** The set-up request made from the DIY theme screens. */
val diySetUpBundle: Bundle
    get() = getKeyboardSetUpBundle("diy")
