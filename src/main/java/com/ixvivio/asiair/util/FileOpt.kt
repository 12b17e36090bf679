/*
 * Collects the absolute paths of all regular files under a directory tree by depth-first
 * recursion, gathering subfolder paths along the way in a separate list.
 */
package com.ixvivio.asiair.util

import android.text.TextUtils

import java.io.File

class FileOpt  {

    companion object{
        /**
         * 递归获取当前路径下的所有文件的路径
         */

        fun recursionAllFile(path: String): List<String>? {
            val res: MutableList<String> = ArrayList()
            // Returns null for an empty path, a missing path, a plain file or an empty top
            // directory; otherwise it returns the file list, which can be empty if the tree holds
            // only empty folders.
            return if (TextUtils.isEmpty(path)) {
                null
            } else if (null == recursionFolder(path, ArrayList(), res)) {
                null
            } else {
                res
            }
        }


        /**
         * 递归获取当前路径下的所有文件（包括文件夹）
         * @param path      路径
         * @param folders   文件夹
         * @param allFiles  文件
         * @return 文件夹路径列表，路径无效或为空目录时为null
         */
        private fun recursionFolder(path: String, folders: MutableList<String>, allFiles: MutableList<String>): List<String>? {
            return if (TextUtils.isEmpty(path)) {
                null
            } else {
                try {
                    val file = File(path)
                    if (!file.exists()) {
                        return null
                    }
                    val files = file.listFiles()
                    // listFiles gives null for a plain file or an unreadable directory, so both
                    // cases end here just like an empty directory.
                    if (files == null || files.size == 0) {
                        return null
                    }
                    for (childFile in files) {
                        if (childFile.isDirectory) {
                            val childPath = childFile.absolutePath
                            folders.add(childFile.absolutePath)
                            // The child's return value is ignored; results reach the caller only
                            // through the shared folders and allFiles lists.
                            recursionFolder(childPath, folders, allFiles)
                        } else {
                            val childFilePath = childFile.absolutePath
                            allFiles.add(childFilePath)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                folders
            }
        }
    }


}
