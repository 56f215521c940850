/*
 * Makes sure a file exists on disk.
 */
package com.common.util

import java.io.File

/** Creates the file (and its folders) when it does not exist; true when it exists afterwards. */
fun createFileIfNecessary(file: File): Boolean {
    if (file.exists()) return true
    file.parentFile?.let { if (!it.exists()) it.mkdirs() }
    // createNewFile returns false when the file appeared in the meantime, so exists() decides.
    return file.createNewFile() || file.exists()
}
