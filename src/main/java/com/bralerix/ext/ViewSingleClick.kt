package com.bralerix.ext

import android.view.View

/** [singleClickListener] with the default interval, for callers that pass the listener alone. */
fun View.singleClickListener(listener: (View) -> Unit) = singleClickListener(500L, listener)
