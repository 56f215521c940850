package com.bralerix.ui.themes.group.keyboard

/** An EventBus message: [action] 46 tells that a downloaded keyboard theme is now installed. */
class EventAction(val action: Int)
