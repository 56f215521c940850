/*
 * A LiveData payload that is handed out once. EventObserver calls its callback only for events
 * that getContentIfNotHandled has not yet returned, so a value that is re-delivered, as after
 * rotation, does not repeat a navigation or a dialog.
 */
package com.bralerix.ext

import androidx.lifecycle.Observer

/**
 * A value published through LiveData that should be acted on once (navigation, dialogs).
 */
open class Event<out T>(private val content: T) {

    /**
     * Turns true on the first getContentIfNotHandled call and never turns back.
     */
    var hasBeenHandled = false
        private set

    /** The content, or null if it was already handled. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** The content, whether or not it was handled. */
    fun peekContent(): T = content
}

/** Observes [Event]s and runs [onEventUnhandledContent] once per event. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // An event that was already handled yields null, so the callback is skipped.
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
