/*
 * Resolves a file for the name through the task and moves it. A failed lookup returns null before
 * any move.
 */
package com.quaberia.diy.theme.res.bg

import android.content.Context
import android.net.Uri

suspend fun SaveFileForUri(
    task: DiySaveBackgroundTask,
    context: Context,
    saveFileName: String
): Uri? {
    val file = task.getUriForFile(context, saveFileName) ?: return null
    return task.moveFile(context, file)
}
