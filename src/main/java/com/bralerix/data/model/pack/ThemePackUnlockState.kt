package com.bralerix.data.model.pack

/** Whether the resource of [type] of the open theme pack has been unlocked. */
data class ThemePackUnlockState(val type: String, var unlocked: Boolean)
