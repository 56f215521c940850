/*
 * Packs an Intent's component, package, action, data, flags and extras into a parcelable record
 * that IntentTransformer rebuilds.
 */
package com.bralerix.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An intent packed as plain fields, to travel as an extra through the launcher and be started
 * later ([IntentTransformer.extractToIntent]).
 */
@Parcelize
data class IntentPack(
    val packageName: String?,
    val className: String?,
    val action: String?,
    val data: Uri?,
    val flags: Int,
    val extras: Bundle?,
) : Parcelable {
    companion object {
        /**
         * The package comes from the explicit component when there is one, else from the intent's
         * target package; className is null without a component. Categories and type are not
         * packed.
         */
        @JvmStatic
        fun pack(intent: Intent): IntentPack = IntentPack(
            intent.component?.packageName ?: intent.`package`,
            intent.component?.className,
            intent.action,
            intent.data,
            intent.flags,
            intent.extras,
        )
    }
}
