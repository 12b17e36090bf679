/*
 * Helpers for an Android app's file storage, covering recursive deletion, stream copying, text
 * read and write, and turning drawables, views and bitmaps into bitmaps, bytes or JPEG files. Most
 * methods catch their own exceptions, print the stack trace and return null, false or an empty
 * string. The directory getters resolve fixed subfolders of the app's private filesDir, which
 * createBaseDir prepares up front. Two deletion variants, delete1 and deleteFile, rename each file
 * before removing it and pass a shell rm command for dot-entries to ExeCommand.shellExec.
 */
package com.ixvivio.newstartmap.utils

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel

object FileUtil {

    /**
     * 删除文件或文件夹
     */
    fun delete(file: File): Boolean {
        // A plain file is removed directly and the result of that single delete is returned.
        if (file.isFile) {
            return file.delete()
        }

        // Directories are emptied depth-first, then removed; child results are ignored, so the
        // final delete returns false if any child was left behind.
        if (file.isDirectory) {
            val childFile = file.listFiles()
            if (childFile == null || childFile.isEmpty()) {
                return file.delete()
            }
            for (f in childFile) {
                delete(f)
            }
            return file.delete()
        }
        // A path that is neither file nor directory, such as one that does not exist, gives false.
        return false
    }

    //读取流转化为数组
    @Throws(Exception::class)
    fun readStreamToBytes(input: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        // Reads in 8 KiB chunks, so a 20,000-byte stream could arrive as 8192, 8192 and 3616 bytes
        // before read returns -1.
        val buffer = ByteArray(1024 * 8)
        var len = 0
        len = input.read(buffer)
        while (len != -1) {
            out.write(buffer, 0, len)
            len = input.read(buffer)
        }
        out.flush()
        val bytes = out.toByteArray()
        // The caller's stream is closed here once it has been fully read.
        input.close()
        out.close()
        return bytes
    }


    @Throws(IOException::class)
    fun writeFile(input: InputStream, file: File?) {
        // Missing parent folders are created and any existing target is deleted, so the output
        // always starts empty.
        if (!file!!.parentFile.exists()) {
            file!!.parentFile.mkdirs()
        }
        if (file!!.exists()) {
            file!!.delete()
        }
        val fos = FileOutputStream(file)
        try {
            // Copies in 128 KiB chunks; the output stream is closed in finally even if a read or
            // write throws.
            val buff = ByteArray(1024 * 128)
            var len = 0
            len = input.read(buff)
            while (len != -1) {
                fos.write(buff, 0, len)
                len = input.read(buff)
            }
            fos.flush()
        } finally {
            fos.close()
        }
        input.close()
    }

    /**
     * 将source复制到dest
     */
    @Throws(IOException::class)
    fun copyFileUsingFileChannels(source: File?, dest: File?): Boolean {
        var sourceChannel: FileChannel? = null
        var destChannel: FileChannel? = null

        try {
            // A missing source or unwritable destination throws here, which the catch turns into a
            // false result.
            sourceChannel = FileInputStream(source).channel
            destChannel = FileOutputStream(dest).channel
            // The destination is written from offset 0 for the source's whole size.
            destChannel!!.transferFrom(sourceChannel, 0, sourceChannel!!.size())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Each close is wrapped separately so a failure on one, including a channel that was
            // never opened, does not stop the other.
            try {
                sourceChannel!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                destChannel!!.close()
            } catch (e: Exception) {
            }
        }
    }

    fun bmpToByteArray(bmp: Bitmap?): ByteArray? {
        if (bmp == null) {
            return null
        }
        val isOut = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 80 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 80, isOut)
        val datas = isOut.toByteArray()
        try {
            isOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return datas
    }


    fun drawable2Bitmap(drawable: Drawable): Bitmap? {
        var  bitmap: Bitmap? = null
        // A BitmapDrawable hands back the bitmap it already holds; drawable types other than these
        // two give null.
        if (drawable is BitmapDrawable) {
            bitmap = (drawable as BitmapDrawable).bitmap
        } else if (drawable is NinePatchDrawable) {
            // Non-opaque nine-patches get an alpha-capable ARGB_8888 bitmap, while opaque ones use
            // the smaller RGB_565.
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                if (drawable.opacity != PixelFormat.OPAQUE)
                    Bitmap.Config.ARGB_8888
                else
                    Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            // Bounds are set to the intrinsic size so the nine-patch fills the new bitmap exactly.
            drawable.setBounds(
                0, 0, drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            drawable.draw(canvas)
        }
        return bitmap
    }

    fun getViewBitmap(v: View): Bitmap? {
        // Clearing focus and pressed state keeps those highlights out of the captured image.
        v.clearFocus()
        v.isPressed = false

        val willNotCache = v.willNotCacheDrawing()
        // Caching is forced on for the capture; the original flag is saved so every return path
        // can restore it.
        v.setWillNotCacheDrawing(false)

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        val color = v.drawingCacheBackgroundColor
        v.drawingCacheBackgroundColor = 0

        // A cache built with a non-zero background would carry that color, so it is destroyed and
        // rebuilt transparent.
        if (color != 0) {
            v.destroyDrawingCache()
        }
        v.buildDrawingCache()
        val cacheBitmap = v.drawingCache
        // With no cache produced, the saved flag and color are restored before returning null.
        if (cacheBitmap == null) {
            v.setWillNotCacheDrawing(willNotCache)
            v.drawingCacheBackgroundColor = color
            return null
        }

        // The result is made while the cache still exists, since it is destroyed on the next
        // lines.
        val bitmap = Bitmap.createBitmap(cacheBitmap)

        // Restore the view
        v.destroyDrawingCache()
        v.setWillNotCacheDrawing(willNotCache)
        v.drawingCacheBackgroundColor = color

        return bitmap
    }


    /**
     * 在应用私有目录下创建基础目录
     */
    fun createBaseDir(mInstance: Application) {
        // Each folder is made with mkdir, which creates one level only, inside the app's filesDir.
        val base = mInstance.filesDir
        if (!File(base, "zip").exists()) {
            val temp = File(base, "zip")
            temp.mkdir()
        }

        if (!File(base, "excise").exists()) {
            val temp = File(base, "excise")
            temp.mkdir()
        }


        if (!File(base, "homework").exists()) {
            val temp = File(base, "homework")
            temp.mkdir()
        }

        if (!File(base, "json").exists()) {
            val temp = File(base, "json")
            temp.mkdir()
        }

        if (!File(base, "sk").exists()) {
            val temp = File(base, "sk")
            temp.mkdir()
        }
    }


    /**
     * Like the other getters except getSKDir, this creates the folder on first use if it is
     * absent.
     */
    fun getZipDir(context: Context): File {
        val base = context.filesDir
        val temp = File(base, "zip")
        if (!temp.exists()) {
            temp.mkdir()
        }

        return temp
    }

    fun getExciseDir(context: Context): File {
        val base = context.filesDir
        val temp = File(base, "excise")
        if (!temp.exists()) {
            temp.mkdir()
        }

        return temp
    }

    fun getHomeWorkDir(context: Context): File {
        val base = context.filesDir
        val temp = File(base, "homework")
        if (!temp.exists()) {
            temp.mkdir()
        }

        return temp
    }


    fun getJsonDir(context: Context): File {
        val base = context.filesDir
        val temp = File(base, "json")
        if (!temp.exists()) {
            temp.mkdir()
        }

        return temp
    }


    /**
     * This returns the path without creating it, so the folder exists only if createBaseDir has
     * already run.
     */
    fun getSKDir(context: Context): File {
        val base = context.filesDir
        return File(base, "sk")
    }


    fun delete1(file: File) {
        if (file.exists()) {
            if (file.isFile) {
                val currentTime = System.currentTimeMillis()
                val name = file.getName()

                // Dot-files are deleted at once whatever their age.
                if (name.startsWith(".")) {
                    file.delete()
                    return
                }

                // Files older than 180 days are renamed and deleted below; the other branches in
                // this method do not check age at all.
                val lot = 180L * 24 * 60 * 60 * 1000
                if (currentTime - file.lastModified() > lot) {
                    // replace acts on every ".jpg" in the file name, not only the extension. A
                    // name without ".jpg" is kept and the file is deleted in place.
                    var name1 = name.replace(".jpg", ".txt", false)
                    name1 = name1.replace(".JPG", ".txt", false)
                    val file1 = File(file.parentFile, name1)
                    // 先改名再删除
                    file.renameTo(file1)
                    if (file1.exists()) {
                        file1.delete()
                    }
                }
            } else if (file.isDirectory()) {
                // Children go through deleteFile, which removes them regardless of age; only the
                // top-level file, if it is a file, is age-checked.
                val childFiles = file.listFiles()
                for (childFile in childFiles) {
                    deleteFile(childFile)
                }
                // Dot-entries of the directory are also handed to the shell rm command before the
                // directory itself is deleted.
                ExeCommand.shellExec(
                    "rm -f " + file.getAbsolutePath() + "/.*"
                )
                file.delete()
            }
        }

    }


    /**
     * Same walk as delete1, but every non-dot file is renamed and deleted with no age check.
     */
    fun deleteFile(file: File) {
        if (file.exists()) {
            if (file.isFile) {
                val currentTime = System.currentTimeMillis()


                val name = file.getName()
                if (name.startsWith(".")) {
                    file.delete()
                    return
                }

                // For example "photo.jpg" becomes "photo.txt" and "a.JPG" becomes "a.txt" before
                // deletion; a dot-file never reaches this step.
                var name1 = name.replace(".jpg", ".txt", false)
                name1 = name1.replace(".JPG", ".txt", false)
                val file1 = File(file.parentFile, name1)
                // 先改名再删除
                file.renameTo(file1)
                if (file1.exists()) {
                    file1.delete()
                }


            } else if (file.isDirectory()) {
                val childFiles = file.listFiles()
                for (childFile in childFiles) {
                    deleteFile(childFile)
                }
                ExeCommand.shellExec(
                    "rm -f " + file.getAbsolutePath() + "/.*"
                )
                file.delete()


            }
        }

    }

    /**
     * 写入文件
     */
    fun saveToSDCard(filename: String?, content: String) {
        // A null or unwritable path throws inside this try and leads to the failure message;
        // existing content is replaced.
        try {
            val t = File(filename)
            val fout = FileOutputStream(t)
            try {
                // Kotlin's toByteArray with no argument encodes as UTF-8.
                val bytes = content.toByteArray()
                fout.write(bytes)
            } finally {
                fout.close()
            }
            // The success message is shown only after the stream has been closed without error.
            ToastUtil.showShortToast("保存成功")
        } catch (ex: Exception) {
            ex.printStackTrace()
            ToastUtil.showShortToast("保存失败")


        }

    }


    /**
     * 写入文件
     */
    fun saveToSDCard(file: File, content: String) {
        var fout: FileOutputStream? = null
        try {
            // Unlike the path overload, this one reports only failure and shows nothing on
            // success.
            if (!file.exists()) {
                file.createNewFile()
            }
            fout = FileOutputStream(file)
            val bytes = content.toByteArray()
            fout.write(bytes)
            fout.flush()
        } catch (ex: Exception) {
            ex.printStackTrace()
            ToastUtil.showShortToast("保存失败")
        } finally {
            try {
                // If the stream never opened, the resulting exception is swallowed here.
                fout!!.close()
            } catch (e: Exception) {
            }
        }

    }


    /**
     * 读取文件
     */
    fun readTextFile(filePath: String?): String {
        val sb = StringBuilder()
        try {
            val t = File(filePath)
            // A missing file throws here and the method returns an empty string.
            val fin = FileInputStream(t)
            val bytesOut = ByteArrayOutputStream()
            try {
                var a: Int = 0
                a = fin.read()
                while (a != -1) {
                    // Bytes are collected and decoded as UTF-8 once reading stops.
                    bytesOut.write(a)
                    a = fin.read()

                }
            } finally {
                // Decoding runs in finally, so bytes read before an error are still returned.
                sb.append(bytesOut.toString("UTF-8"))
                fin.close()
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }

        return sb.toString()
    }


    /**
     * 读取文件
     */
    fun readTextFile(file: File?): String {
        val sb = StringBuilder()
        try {
            // Read whole and decoded as UTF-8; the stream is closed on every path.
            sb.append(String(FileInputStream(file).use { it.readBytes() }))
        } catch (e: Exception) {

            e.printStackTrace()
        }

        return sb.toString()
    }

    fun compress(path: String?,  desc: String?, quality: Int) {
        val file = File(path)
        // An undecodable or missing image returns early and nothing is written.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return // 读取原图片信息
        val baos = ByteArrayOutputStream()
        // Quality is the JPEG setting from 0 to 100; the whole result is held in memory before
        // writing.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos) // 质量压缩
        var fos: FileOutputStream? = null
        try {
            // The destination is created or overwritten; write errors are printed and the method
            // still returns normally.
            fos = FileOutputStream(File(desc))
            fos.write(baos.toByteArray())
            fos.flush()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
