/*
 * Compares a force-update config with this build's version code. The config is read from remote
 * config or through ForceUpdateLoader, and the dialog is shown from a main-thread scope of this
 * helper's own.
 */
package com.bralerix.ui.dialog.force

import androidx.fragment.app.FragmentManager
import app.update.ForceUpdateLoader
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Decides from the "force_update" remote config whether this install must update, and asks it to. */
object ForceUpdateHelper {

    /**
     * Shared with the dialog fragment, which parses the same JSON back.
     */
    val gson = Gson()

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones; Main lets the launch use
     * the FragmentManager.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The config's version is newer than this build's. */
    fun isNeedForceUpdate(data: ForceUpdateData?): Boolean =
        data != null && data.versionCode > BuildConfig.VERSION_CODE

    @JvmStatic
    fun isNeedForceUpdate(): Boolean {
        val json = RemoteConfigHelper.getString("force_update")
        if (json.isEmpty()) {
            return false
        }
        // Malformed JSON, or JSON that parses to null, counts as no update needed.
        return try {
            isNeedForceUpdate(gson.fromJson(json, ForceUpdateData::class.java))
        } catch (e: Exception) {
            false
        }
    }

    /** Loads the config and, when this install is too old, shows the update dialog (once). */
    @JvmStatic
    fun startForceUpdateDialog(fragmentManager: FragmentManager) {
        scope.launch {
            val data = ForceUpdateLoader().load()
            // show() throws on a destroyed or state-saved manager; the tag check stops a second
            // dialog from stacking.
            if (!isNeedForceUpdate(data) || fragmentManager.isDestroyed || fragmentManager.isStateSaved ||
                fragmentManager.findFragmentByTag(ForceUpdateDialogFragment.TAG) != null
            ) {
                return@launch
            }
            // data cannot be null here, because isNeedForceUpdate is true only for non-null data.
            ForceUpdateDialogFragment.newInstance(data!!)
                .show(fragmentManager, ForceUpdateDialogFragment.TAG)
        }
    }
}
