/*
 * Reads the stored bought-theme packages as a JSON string list via LoganSquare, returning an empty
 * list on IOException.
 */
package theme.purchase

import com.bluelinelabs.logansquare.LoganSquare
import com.bralerix.ui.viptheme.ThemeStatusManager

import java.io.IOException

import kotlinx.coroutines.coroutineScope

suspend fun loadBoughtThemes(): List<String> = coroutineScope {
    return@coroutineScope try {
        val result = LoganSquare.parseList(
            ThemeStatusManager.readBoughtThemePkgs(),
            String::class.java
        )
        // A null parse and an empty parse both become a new empty ArrayList.
        result?.takeIf { it.isNotEmpty() } ?: ArrayList()
    } catch (exception: IOException) {
        exception.printStackTrace()
        ArrayList()
    }
}
