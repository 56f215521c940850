package com.common.util

/** This many dp in px. */
fun Int.dp2px1(): Int = dp2px1(this)
