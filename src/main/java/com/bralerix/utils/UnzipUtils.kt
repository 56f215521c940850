/*
 * Extracts every entry of a zip archive into a destination folder, skipping any entry whose
 * canonical path lands outside that folder. The String overload only wraps the path in a File. The
 * File overload creates the destination and walks the entries in archive order. It hands each file
 * entry's stream to extractFile, which creates missing parent folders and copies the bytes.
 */
package com.bralerix.utils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

object UnzipUtils {

    private const val BUFFER_SIZE = 4096

    @Throws(IOException::class)
    fun unzip(zipFilePath: String, destDirectory: String) {
        unzip(File(zipFilePath), destDirectory)
    }

    @Throws(IOException::class)
    fun unzip(zipFile: File, destDirectory: String) {
        // A missing archive fails with IOException before the destination folder is created.
        if (!zipFile.exists()) {
            throw IOException("$zipFile not exist")
        }
        // An existing folder is reused, so files already in it stay, and an entry with the same
        // name overwrites them.
        val destFolder = File(destDirectory).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        // Entries must resolve to a path inside the destination folder
        val destPrefix = destFolder.canonicalPath + File.separator

        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                zip.getInputStream(entry).use { input ->
                    val destFile = File(destDirectory, entry.name)
                    // Canonical resolution removes '..' segments, so an entry "a/../../x" with
                    // destination /data/out becomes /data/x, fails the prefix test and is skipped.
                    val entryName = destFile.canonicalPath
                    if (entryName.isEmpty() || entryName.contains("..") || entryName.contains("../") ||
                        !entryName.startsWith(destPrefix)
                    ) {
                        // The label leaves only this entry's block, and the loop goes on with the
                        // next entry.
                        return@use
                    }
                    if (!entry.isDirectory) {
                        extractFile(input, destFile)
                    } else {
                        // mkdir creates only the last level, but file entries create their own
                        // parents in extractFile, so missing levels do no harm.
                        destFile.mkdir()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun extractFile(inputStream: InputStream, destFile: File) {
        val parentFile = destFile.parentFile
        // An archive may list a file before its folder entry or have no folder entries at all, so
        // parents are made here.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs()
        }
        BufferedOutputStream(FileOutputStream(destFile), 8192).use { bos ->
            val buffer = ByteArray(BUFFER_SIZE)
            var read: Int
            // Only the count returned by read is written, because the last chunk is usually
            // shorter than the buffer, and -1 ends the copy.
            while (inputStream.read(buffer).also { read = it } != -1) {
                bos.write(buffer, 0, read)
            }
        }
    }
}
