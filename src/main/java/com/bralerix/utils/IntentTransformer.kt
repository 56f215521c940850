/*
 * Rebuilds an Intent from an IntentPack, restoring target, action, data, flags and extras.
 */
package com.bralerix.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Turns an [IntentPack] back into an intent that can be started from [context]. */
object IntentTransformer {

    @JvmStatic
    fun extractToIntent(context: Context, pack: IntentPack): Intent {
        val intent = Intent()
        // let returns Unit when className is set, so the elvis branch runs only without a class
        // name, and then sets the package alone. A class without a package resolves within this
        // app.
        pack.className?.let {
            intent.component = ComponentName(pack.packageName ?: context.packageName, it)
        } ?: pack.packageName?.let { intent.`package` = it }
        pack.action?.let { intent.action = it }
        pack.data?.let { intent.data = it }
        intent.flags = pack.flags
        pack.extras?.let { intent.putExtras(it) }
        return intent
    }
}
