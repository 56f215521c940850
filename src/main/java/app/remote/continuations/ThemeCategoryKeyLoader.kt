/*
 * Looks up one theme category key in a JSON map held in a string resource, giving an empty string
 * on missing context, missing key or bad JSON.
 */
package app.remote.continuations

import com.google.gson.reflect.TypeToken
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.source.remote.PartnerRemoteDataSource
import com.bralerix.plugin.R

import java.lang.reflect.Type
import java.util.HashMap

suspend fun ThemeCategoryKeyLoader(key: String): String {
    val context = ApplicationHelper.getInstance().context ?: return ""
    return try {
        // TypeToken keeps the generic map type so Gson can build a string-to-string HashMap.
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        val keysJson = context.getString(R.string.theme_categroy_keys)
        val keyMap: HashMap<String, String> =
            PartnerRemoteDataSource.gson.fromJson(keysJson, type)
        keyMap[key] ?: ""
    } catch (e: Exception) {
        ""
    }
}
