/*
 * Reads the force_update remote config string and parses it into update data with Gson. It returns
 * null when the string is missing or empty, or when parsing throws, after printing the stack
 * trace.
 */
package app.update

import android.util.Log
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.ui.dialog.force.ForceUpdateData
import com.bralerix.ui.dialog.force.ForceUpdateHelper

class ForceUpdateLoader {
    suspend fun load(): ForceUpdateData? {
        val configJson: String? = RemoteConfigHelper.getString("force_update")
        Log.d("ForceUpdate", "ForceUpdate Json configJson=$configJson")
        return if (configJson.isNullOrEmpty()) {
            null
        } else try {
            ForceUpdateHelper.gson.fromJson(configJson, ForceUpdateData::class.java)
        } catch (e2: Exception) {
            e2.printStackTrace()
            null
        }
    }
}
