package com.common.util

import androidx.activity.result.ActivityResultLauncher

/** [launcher].launchCompat([input]) in call form. */
fun <I> launchCompat(launcher: ActivityResultLauncher<I>, input: I) = launcher.launchCompat(input)
