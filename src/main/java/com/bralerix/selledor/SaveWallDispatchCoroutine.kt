/*
 * Runs saveWall on the IO dispatcher so its file reading and writing stay off the caller's thread.
 */
package com.bralerix.selledor

import com.bralerix.selledor.data.SelleDorContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWallDispatch(selleDorContent: SelleDorContent) {
    withContext(Dispatchers.IO) {
        saveWall(selleDorContent)
    }
}
