package com.norsarex.community.utils

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

object UnzipUtil {

    /**
     * Extracts every entry of the zip at zipPath into outDir, creating folders as needed. Entries
     * that would land outside outDir are skipped.
     */
    fun unzipFile(zipPath: String, outDir: String) {
        val target = File(outDir)
        target.mkdirs()
        ZipFile(zipPath).use { zip ->
            for (entry in zip.entries()) {
                val file = File(target, entry.name)
                if (!file.canonicalPath.startsWith(target.canonicalPath)) continue
                if (entry.isDirectory) {
                    file.mkdirs()
                    continue
                }
                file.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
            }
        }
    }
}
