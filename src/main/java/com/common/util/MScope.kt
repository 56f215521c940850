package com.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** A process-wide scope on the main thread for work not tied to a screen. */
object MScope : CoroutineScope by MainScope()
