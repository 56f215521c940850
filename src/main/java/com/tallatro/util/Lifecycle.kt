/*
 * Scheduling helpers: one runs a suspend block when an owner first reaches STARTED, the other runs
 * an action when a looper goes idle.
 */
package com.tallatro.util

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] once the owner is started (or now, if it is); cancelled when the owner is destroyed. */
fun LifecycleOwner.lifecycleStarted(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        var done = false
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle reruns its body on every start. The done flag limits block to the
            // first start, so a block cancelled midway by a stop is not run again.
            if (!done) {
                done = true
                block()
            }
        }
    }

/** Runs [action] when the current thread's message queue is next idle. */
fun doOnIdle(action: () -> Unit) {
    // Falls back to the main looper on threads that have none.
    val looper = Looper.myLooper() ?: Looper.getMainLooper()
    looper.queue.addIdleHandler {
        action()
        // Returning false removes the idle handler, so action runs once.
        false
    }
}
