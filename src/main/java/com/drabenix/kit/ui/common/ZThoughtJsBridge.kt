/*
 * Connects an Android WebView that hosts a JavaScript rich-text editor to native code in both
 * directions. Methods marked @JavascriptInterface receive calls from the page's script, parse
 * their JSON arguments, and either forward them to a softly held ThoughtBridgeCallback or open
 * PreviewActivity. The other methods send commands into the page by posting javascript: URLs that
 * call window.EditorJSBridge functions, with arguments escaped by jsQuote. The suspend getters
 * read editor state through evaluateJavascript and resume once the script's JSON-encoded reply has
 * been decoded. The editor is configured only when the page itself calls init(), and initFinish
 * later reports initEnd to the host.
 */
package com.drabenix.kit.ui.common

import android.content.Context
import android.net.Uri
import android.util.JsonReader
import android.util.JsonToken
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsanor.basemode.log.PLog
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.UserRangeData
import com.drabenix.kit.ui.work.PreviewActivity
import java.io.StringReader
import java.lang.ref.SoftReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

/**
 * The callback is held through a SoftReference, so every use goes through get() and does nothing
 * once the referent has been cleared.
 */
class ZThoughtJsBridge(
    val context: Context,
    private val webView: WebView,
    private val hint: String,
    private val maxCharCount: Int,
    private val callback: SoftReference<ThoughtBridgeCallback>
) {
    companion object {
        /**
         * Public constant for the JavaScript interface name; nothing in this class reads it.
         */
        const val JS_BRIDGE_NAME = "EditorNativeBridge"
    }


    init {
        // Reports an unfocused state first, so the host starts from a known value before any
        // WebView focus event arrives.
        callback.get()?.focusChanged(false)
        webView.setOnFocusChangeListener { _, hasFocus ->
            PLog.e("焦点变更$hasFocus  ${callback.get()}")
            callback.get()?.focusChanged(hasFocus)
        }
    }

    /**
     * Escapes a JSON text so it can be embedded in a single-quoted JS string literal.
     */
    private fun jsQuote(json: String): String {
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again.
        // Percent becomes \x25 because javascript: URLs given to loadUrl are URL-decoded; for
        // example, 50% becomes 50\x25, which JavaScript reads back as 50%.
        return json.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\x25")
    }

    @JavascriptInterface
    fun init() {
        // maxCharCount is sent as a JSON string, so 500 arrives as "500". Interface methods run on
        // a WebView background thread, which is why loadUrl is posted to the view.
        val args = jsQuote(
            JSONObject()
                .put("placeholder", hint)
                .put("layoutGuide", JSONObject().put("top", 0))
                .put("maxCharCount", maxCharCount.toString())
                .toString()
        )
        PLog.e("初始化成功$args")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.Init('$args')")
        }
    }

    @JavascriptInterface
    fun initFinish() {
        PLog.e("初始化成功完成")
        // initEnd is posted so the host receives it on the view's thread rather than on the bridge
        // thread.
        webView.post {
            callback.get()?.initEnd()
        }
    }

    @JavascriptInterface
    fun confirmDeleteImage(json: String) {
        PLog.e("删除图片逻辑$json")
        // getString throws if imageId is absent, so the callback is never reached. The callback is
        // invoked directly on the bridge thread without posting.
        val imageId = JSONObject(json).getString("imageId")
        callback.get()?.showDeleteImageConfirm(imageId)
    }

    @JavascriptInterface
    fun blur() {
    }

    @JavascriptInterface
    fun retryUploadImage(json: String) {
        PLog.e("上传图片失败重试操作$json")
        val imageId = JSONObject(json).getString("imageId")
        callback.get()?.retryUploadImage(imageId)
    }

    @JavascriptInterface
    fun focus() {
    }

    @JavascriptInterface
    fun tap() {
        PLog.e("是否走tap")
    }

    @JavascriptInterface
    fun stateChange(json: String) {
        // Parsing happens on the bridge thread, and only the callback delivery is posted to the
        // view.
        val data = Gson().fromJson<JSStateData>(json, JSStateData::class.java)
        webView.post {
            callback.get()?.stateChange(data)
        }
        PLog.e("打印状态方法通知改变stateChange$json")
    }


    @JavascriptInterface
    fun resizeContent(json: String) {
        PLog.e("打印状态方法通知改变resizeContent$json")
    }

    @JavascriptInterface
    fun contentHeightChange(height: Int) {
        PLog.e("打印状态方法通知改变contentHeightChange$height")
        // Unlike stateChange, the height is delivered on the bridge thread without posting.
        callback.get()?.heightChanged(height)
    }

    @JavascriptInterface
    fun prepareForImageRequestFinished(json: String) {
        PLog.e("打印图片获取成功反馈$json")
    }

    @JavascriptInterface
    fun caretChange(json: String) {
        PLog.e("打印滑动距离$json")
    }

    /**
     * 图片预览
     */
    @JavascriptInterface
    fun previewImage(json: String) {
        PLog.e("预览图片：$json")
        val data = Gson().fromJson<JSPreviewData>(json, JSPreviewData::class.java)
        val images = data.images.map {
            AttachmentData().apply {
                if (it.startsWith("http")) {
                    url = it
                    highQualityUrl = it
                } else if (it.startsWith("file://")) {
                    filePath = Uri.parse(it).path
                }
            }
        }
        // The activity is started with the Context the bridge was built with.
        PreviewActivity.launch(context, images, data.index)
    }

    @JavascriptInterface
    fun showLinkEditingDialog(json: String) {
        PLog.e("linkedit==$json")
        val data = Gson().fromJson<JsLinkData>(json, JsLinkData::class.java)
        callback.get()?.showLinkEditingDialog(data)
    }

    @JavascriptInterface
    fun readyForUploadImages(json: String) {
        PLog.e("readyForUploadImages==$json")
    }

    @JavascriptInterface
    fun scrollContent(json: String) {
        PLog.e("scrollContent==$json")
    }

    fun sendType(type: SimpleType) {
        PLog.e("点击文字类型${type.value}")
        webView.post {
            // The enum value is pasted in unquoted as the JavaScript function name, so it must
            // match a function defined on EditorJSBridge.
            webView.loadUrl("javascript:window.EditorJSBridge." + type.value + "()")
        }
    }

    /**
     * 插入链接信息
     */
    fun insertLink(title: String, href: String) {
        // Builds {"text":…,"href":…}, the same shape that updateLink sends.
        val args = jsQuote(JSONObject().put("text", title).put("href", href).toString())
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.InsertLink('$args')")
        }
    }

    /**
     * 点击确认删除图片
     */
    fun deleteImageSure(id: String) {
        val args = jsQuote(JSONObject().put("id", id).toString())
        PLog.e("打印删除id$args")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.DeleteImage('$args')")
        }
    }

    fun updateLink(title: String, href: String) {
        val args = jsQuote(JSONObject().put("text", title).put("href", href).toString())
        PLog.e("打印更新数据$args")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.UpdateLink('$args')")
        }
    }

    fun insertMentionUser(id: String, name: String) {
        // The function name InsertMetion is passed exactly as written, because it must match the
        // name the page defines.
        val args = jsQuote(JSONObject().put("id", id).put("name", name).toString())
        PLog.e("打印数据$args")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.InsertMetion('$args')")
        }
    }

    fun insertMentionTopic(id: Int, name: String) {
        // The topic id is serialized as a JSON number, whereas insertMentionUser sends its id as a
        // string.
        val args = jsQuote(JSONObject().put("id", id).put("name", name).toString())
        PLog.e("打印数据$args")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.InsertTopic('$args')")
        }
    }

    fun insertImages(images: List<JSImagePreviewData>) {
        // Gson serializes the list as an array and then wraps it, so two images become
        // {"images":[{…},{…}]}.
        val args = jsQuote("""{"images":${Gson().toJson(images)}}""")
        PLog.e("打印数据传递图片InsertImages==$args")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.InsertImages('$args')")
        }
    }

    fun resolveImage(entity: JSImageResultData) {
        // Each field is converted with toString, so the page receives every value as a JSON
        // string.
        val args = jsQuote(
            JSONObject()
                .put("id", entity.id.toString())
                .put("src", entity.src.toString())
                .put("attachment", entity.attachment.toString())
                .toString()
        )
        PLog.e("打印数据传递图片idResolveImage==$args")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.ResolveImage('${args}')")
        }
    }

    fun rejectImage(entity: JSImageResultData) {
        // Only the image id is sent; the page identifies the failed placeholder by that id alone.
        val args = jsQuote(JSONObject().put("id", entity.id.toString()).toString())
        PLog.e("打印数据传递图片id setImageURLFailed==$args")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.RejectImage('${args}')")
        }
    }

    fun setFocus() {
        PLog.e("获取焦点")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.Focus()")
        }
    }

    suspend fun getWebViewSummary() = suspendCoroutine<String> {
        // evaluateJavascript returns the script's result encoded as JSON, so a returned string
        // arrives quoted. The lenient reader strips the quotes and unescapes it; for example,
        // "\"a\\nb\"" becomes a, newline, b. Any result that is not a string, such as null, yields
        // "".
        webView.evaluateJavascript("window.EditorJSBridge.GetContentText()") { str ->
            val reader = JsonReader(StringReader(str))
            reader.isLenient = true
            val result =
                if (reader.peek() == JsonToken.STRING) {
                    reader.nextString().also {
                        PLog.e("打印获取的数据" + str + "\n" + it)
                    }
                } else {
                    ""
                }
            // The continuation is resumed exactly once, from inside the evaluateJavascript
            // callback.
            it.resume(result)
        }
    }

    suspend fun getWebViewContent() = suspendCoroutine<String> {
        // Uses the same decoding as getWebViewSummary, but returns the editor's full content
        // instead of its plain text.
        webView.evaluateJavascript("window.EditorJSBridge.GetContent()") { str ->
            val reader = JsonReader(StringReader(str))
            reader.isLenient = true
            val result =
                if (reader.peek() == JsonToken.STRING) {
                    reader.nextString()
                } else {
                    ""
                }
            it.resume(result)
        }
    }

    suspend fun getMentions() = suspendCoroutine<List<UserRangeData>> {
        webView.evaluateJavascript("window.EditorJSBridge.GetMetions()") { str ->
            val list = arrayListOf<UserRangeData>()
            val reader = JsonReader(StringReader(str))
            reader.isLenient = true
            // The reply is a JSON string that itself contains a JSON array, so it is decoded
            // twice: first by JsonReader, then by Gson.
            if (reader.peek() == JsonToken.STRING) {
                val nextString = reader.nextString()
                PLog.e("打印获取的原始数据$nextString")
                try {
                    list.addAll(
                        Gson().fromJson<List<UserRangeData>>(
                            nextString,
                            object : TypeToken<List<UserRangeData>>() {}.type
                        )
                    )
                } catch (e: Exception) {
                    // Any parse failure is swallowed, and the list stays empty instead of failing
                    // the coroutine.
                    e.printStackTrace()
                }
            }

            PLog.e("打印获取的数据" + list)
            it.resume(list)
        }
    }

    /**
     * code 1 means an upload is still in progress and code 2 means one failed. The default of code
     * 0 with an empty list is also what callers get when the reply cannot be read.
     */
    data class JSAttachmentResult(val code: Int = 0, val data: MutableList<Int> = arrayListOf()) {
        fun isUploading(): Boolean {
            return code == 1
        }

        fun isFail(): Boolean {
            return code == 2
        }
    }

    suspend fun getTopicIds(): List<Int> {
        return suspendCoroutine<List<Int>> {
            webView.evaluateJavascript("window.EditorJSBridge.GetTopics()") { str ->
                val list = arrayListOf<UserRangeData>()
                val reader = JsonReader(StringReader(str))
                reader.isLenient = true
                if (reader.peek() == JsonToken.STRING) {
                    val nextString = reader.nextString()
                    PLog.e("打印获取的原始数据$nextString")
                    try {
                        list.addAll(
                            Gson().fromJson<List<UserRangeData>>(
                                nextString,
                                object : TypeToken<List<UserRangeData>>() {}.type
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                PLog.e("打印获取的数据" + list)
                // Topics are parsed with the UserRangeData shape, and each entry's userId becomes
                // the topic id; for example, an entry with userId 12 yields 12.
                it.resume(list.map { data -> data.userId.toInt() })
            }
        }

    }


    suspend fun getAttachmentIds(): JSAttachmentResult {
        return suspendCoroutine<JSAttachmentResult> {
            webView.evaluateJavascript("window.EditorJSBridge.GetAttachmentIds()") { str ->
                var data = JSAttachmentResult()
                val reader = JsonReader(StringReader(str))
                reader.isLenient = true
                if (reader.peek() == JsonToken.STRING) {
                    val nextString = reader.nextString()
                    PLog.e("打印获取的原始数据$nextString")
                    try {
                        // Gson replaces the default only on a successful parse. A string that is
                        // not a string reply, or a bad parse, leaves code 0.
                        data = Gson().fromJson(nextString, JSAttachmentResult::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                PLog.e("打印获取的数据" + data)
                it.resume(data)
            }
        }

    }

}
