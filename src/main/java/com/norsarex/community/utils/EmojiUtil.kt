/*
 * Keeps the list of like emojis, saved as JSON in shared preferences, and makes sure their image
 * and JSON files exist under the app's external "emoji" directory. The list is loaded from storage
 * the first time the object is used. initEmoji replaces and saves the list when the given Like has
 * info. When it has a source URL, initEmoji starts a main-scope coroutine that checks the files,
 * downloads the archive into that directory on the IO dispatcher and unzips it there. getEmojiRes
 * and getEmojiJson build the per-id paths that both this check and callers use.
 */
package com.norsarex.community.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.Like
import com.norsarex.community.data.LikeInfoData
import com.norsarex.community.sp.ZSharePreference
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EmojiUtil {
    private const val SP_KEY_EMOJI_JSON: String = "sp_key_emoji_json"

    /**
     * Filled from storage by the init block and replaced as a whole by initEmoji.
     */
    val emojiList: MutableList<LikeInfoData> = mutableListOf()

    init {
        emojiList.addAll(getStorageEmojiList())
    }

    /**
     * The download coroutine uses this handler, so an uncaught exception there is printed instead
     * of going to the default handler.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }


    /**
     *  获取表情链接
     */
    fun getEmojiRes(type: Int): String {
        // For id 7 this gives <emoji dir>/7.png, a file expected to come from the unzipped
        // archive.
        return "${getEmojiFilePath()}/${type}.png"
    }

    /**
     *   获取表情 json
     */
    fun getEmojiJson(type: Int): String {
        return "${getEmojiFilePath()}/${type}.json"
    }

    private fun getEmojiFilePath(): String {
        return ZConstant.application.getExternalFilesDir("emoji")!!.absolutePath
    }


    /**
     * If info is null, the current list and the stored JSON are left as they are. If src is null,
     * nothing is downloaded.
     */
    fun initEmoji(like: Like) {

        like.info?.let {
            emojiList.clear()
            emojiList.addAll(it)
            saveStorageEmojiList(it)
        }

        like.src?.let { url ->
            MainScope().launch(handler) {

                ZLog.log("emoji => start")
                val files: File = createFile(fileName(url))
                // The download is skipped when every listed id has its png and at least one id has
                // its json. With an empty list, all() is true but any() is false, so the archive
                // is downloaded.
                if (emojiList.all { data -> File(getEmojiRes(data.id)).exists() } &&
                    emojiList.any { data -> File(getEmojiJson(data.id)).exists() }
                ) {
                    ZLog.log("emoji => all exist")
                    return@launch
                }

                // Does the blocking network and file work off the main thread. Any exception gives
                // false, so unzipping is skipped.
                val downloaded = withContext(Dispatchers.IO) {
                    try {
                        ZLog.log("emoji => download")
                        val connection = URL(url).openConnection() as HttpURLConnection
                        var bis: BufferedInputStream? = null
                        var fos: FileOutputStream? = null
                        try {
                            bis = BufferedInputStream(connection.inputStream)
                            fos = FileOutputStream(files.path)
                            //每次读取的字节数
                            val byteArray = ByteArray(4 * 1024)
                            var length: Int = 0
                            // length starts at 0, so the first pass writes nothing and then reads.
                            // Each later pass writes exactly the bytes just read. The loop also
                            // stops once the coroutine is no longer active.
                            while (length != -1 && isActive) {
                                fos.write(byteArray, 0, length)
                                length = bis.read(byteArray, 0, byteArray.size)
                            }
                        } finally {
                            // Closes both streams and disconnects whether the copy finished or
                            // threw.
                            fos?.close()
                            bis?.close()
                            connection.disconnect()
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
                if (!downloaded) {
                    return@launch
                }
                ZLog.log("emoji => unzip")

                // Extracts into the same directory that the existence check looks in, next to the
                // downloaded archive.
                UnzipUtil.unzipFile(files.absolutePath, getEmojiFilePath())
                ZLog.log("emoji => end")

            }
        }
    }


    private fun fileName(fileUrl: String): String {
        // Keeps the text after the last slash, so ".../emoji.zip" gives "emoji.zip". With no
        // slash, lastIndexOf is -1 and the whole string is kept.
        return fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length)
    }

    private fun createFile(fileName: String): File {
        // The directory is created first so that FileOutputStream can open a file inside it.
        val file = File(getEmojiFilePath())
        if (!file.exists()) {
            file.mkdirs()
        }
        return File(getEmojiFilePath(), fileName)
    }


    private fun saveStorageEmojiList(list: List<LikeInfoData>) {
        val json = Gson().toJson(list)
        // Saved as one JSON array, which getStorageEmojiList reads back.
        ZSharePreference.putString(SP_KEY_EMOJI_JSON, json)
    }

    private fun getStorageEmojiList(): List<LikeInfoData> {
        val json = ZSharePreference.getString(SP_KEY_EMOJI_JSON)
        // Missing or empty JSON gives an empty list. The TypeToken keeps the element type so that
        // Gson builds LikeInfoData objects.
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson<List<LikeInfoData>>(
                json, object :
                    TypeToken<ArrayList<LikeInfoData>>() {}.type
            )
        }

    }
}
