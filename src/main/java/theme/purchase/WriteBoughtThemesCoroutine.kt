/*
 * Serializes package names to JSON with LoganSquare and stores the text through ThemeStatusManager
 * on the IO dispatcher.
 */
package theme.purchase

import com.bluelinelabs.logansquare.LoganSquare
import com.bralerix.ui.viptheme.ThemeStatusManager

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeBoughtThemes(list: List<String>) {
    withContext(Dispatchers.IO) {
        try {
            val result = LoganSquare.serialize(list)
            ThemeStatusManager.writeBoughtThemePkgs(result)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
}
