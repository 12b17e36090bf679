package com.drabenix.kit

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.vm.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/** What the community-content tests share: a logged-in user on the loopback stand-in, the device's photo album, waiting. */
object ContentFixture {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** An activity of the app's to start screens from, as the screens that link to them do. */
    fun host(): Activity = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the main looper until [done] holds (network answers come on other threads). */
    fun runUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Registers a new account on the stand-in and logs in with it, as the login screen's view model does. */
    fun logIn(account: String, name: String) = runBlocking {
        val server = LoopbackCommunity.server
        val login = LoginViewModel()
        assertTrue(login.sendCode(AuthType.EMAIL, account, SendCodeType.REGISTER) is HttpResult.Success)
        val code = server.sentCodes.last().substringAfterLast(' ')
        assertTrue(login.register(AuthType.EMAIL, account, code, "Lyra-2024", name) is HttpResult.Success)
        assertTrue(login.loginByPassword(account, "Lyra-2024") is HttpResult.Success)
    }

    /** The device's photo library: one JPEG, listed by the media store the album screen queries. */
    fun photoInAlbum(name: String): File {
        val dir = File(app.getExternalFilesDir(null), "DCIM").apply { mkdirs() }
        val file = File(dir, name)
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(20, 30, 90)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaProvider(listOf(file)))
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        return file
    }

    private class MediaProvider(private val files: List<File>) : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.Images.Media.DATA))
            files.forEach { file ->
                cursor.addRow(cursor.columnNames.map { column ->
                    when (column) {
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> file.parentFile!!.name
                        MediaStore.Images.Media.DISPLAY_NAME -> file.name
                        MediaStore.Images.Media.MIME_TYPE -> "image/jpeg"
                        MediaStore.Images.Media.SIZE -> file.length()
                        MediaStore.Images.Media.DATA -> file.absolutePath
                        MediaStore.Images.Media.WIDTH -> 64
                        MediaStore.Images.Media.HEIGHT -> 48
                        else -> null
                    }
                }.toTypedArray())
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A work posted through the community SDK, as the publish screen's view model sends it. */
    fun postWork(title: String, topicIds: List<Int>? = null): Int = runBlocking {
        val device = com.norsarex.community.vm.DeviceViewModel().saveDevice(listOf("ASI585MC"))
        val userDevice = (device as HttpResult.Success).value.devices.first().userDeviceId
        val work = com.norsarex.community.vm.WorkViewModel().create(title, listOf(), 120.1, 30.2, "Ridge camp", 1, listOf(userDevice), topicIds = topicIds)
        (work as HttpResult.Success).value.id
    }

    /** The newest work on the stand-in, as its public list gives it. */
    fun latestWork(): com.google.gson.JsonObject {
        val url = java.net.URL("http://127.0.0.1:${LoopbackCommunity.server.port}/v1/creation/latest")
        val body = com.google.gson.JsonParser.parseString(url.readText()).asJsonObject
        return body.getAsJsonObject("data").getAsJsonArray("items")[0].asJsonObject
    }

    /** The shown texts of a view tree, for checks on what a screen displays. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
