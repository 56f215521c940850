/*
 * Runs ThemeStatusManager's bought-list initialization on the IO dispatcher, suspending until it
 * finishes.
 */
package theme.purchase

import com.bralerix.ui.viptheme.ThemeStatusManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initBoughtListCoroutine() {
    withContext(Dispatchers.IO) {
        ThemeStatusManager.initBoughtList()
    }
}
