/*
 * Initializes the bought list, then saves the package, both on the IO dispatcher and in that
 * order.
 */
package theme.purchase

import com.bralerix.ui.viptheme.ThemeStatusManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun savePkg(pkg: String) {
    withContext(Dispatchers.IO) {
        ThemeStatusManager.initBoughtList()
        ThemeStatusManager.onSavePkg(pkg)
    }
}
