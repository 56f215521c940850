/*
 * Keeps one eagerly created instance for the whole process. Reading context before setContext
 * fails fast with IllegalStateException instead of returning null. The handler is created on first
 * request and bound to the main looper, so it can be fetched from any thread and posts work to the
 * main thread.
 */
package com.bralerix.application

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Process-wide holder of the application context and a main-thread handler.
 * The application sets the context when it is created; receivers that may start the process
 * on their own set it again from the context they receive.
 *
 * Java calls `ApplicationHelper.getInstance().getContext()`; Kotlin calls either
 * `ApplicationHelper.getInstance().context` or `ApplicationHelper.instance.context`.
 */
class ApplicationHelper private constructor() {

    private var appContext: Context? = null

    /** The application context. Set by the application before any caller reads it. */
    val context: Context
        get() = appContext ?: throw IllegalStateException("ApplicationHelper: context not set yet")

    /**
     * by lazy is synchronized by default, so concurrent first calls still create a single Handler.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Stores the application context of [context] (never an activity or service). */
    fun setContext(context: Context) {
        // A later call replaces the stored context. The given context is kept as it is when
        // applicationContext returns null.
        appContext = context.applicationContext ?: context
    }

    /** A handler bound to the main looper. */
    fun getMainHandler(): Handler = handler

    companion object {
        private val INSTANCE = ApplicationHelper()

        @JvmStatic
        fun getInstance(): ApplicationHelper = INSTANCE

        val instance: ApplicationHelper
            @JvmName("instance") get() = INSTANCE
    }
}
