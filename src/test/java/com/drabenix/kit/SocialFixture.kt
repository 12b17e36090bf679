package com.drabenix.kit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.vm.LoginViewModel
import com.norsarex.community.vm.UserViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the community-social tests share: users on the loopback stand-in, the screen that opens next, waiting. */
object SocialFixture {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper, its clock going along with real time, until [done] holds (network answers come on other threads). */
    fun runUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Registers an account on the stand-in, logs in with it as the login screen's view model does, and gives its user id. */
    fun signUp(account: String, name: String): String = runBlocking {
        val login = LoginViewModel()
        assertTrue(login.sendCode(AuthType.EMAIL, account, SendCodeType.REGISTER) is HttpResult.Success)
        val code = LoopbackCommunity.server.sentCodes.last().substringAfterLast(' ')
        assertTrue(login.register(AuthType.EMAIL, account, code, PASSWORD, name) is HttpResult.Success)
        logIn(account)
        val user = UserViewModel()
        user.getUserInfo()
        runUntil { user.userInfoLiveData.value != null }
        user.userInfoLiveData.value!!.id
    }

    fun logIn(account: String) = runBlocking {
        assertTrue(LoginViewModel().loginByPassword(account, PASSWORD) is HttpResult.Success)
    }

    /** A plain screen of the app's process to start the screens from, as the kit's own screens do. */
    fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Creates the screen that was started last, from the intent the app sent. */
    fun openStarted(): Activity {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertNotNull("no screen was started", intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The shown texts of a view tree (not what is typed into it), for checks on what a screen displays. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE || view is android.widget.EditText -> emptyList()
        view is TextView -> listOf(view.text.toString().replace("\u200b", "").trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** A view and every view under it. */
    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Waits until [root] shows [text]; on failure the message holds the view tree it showed. */
    fun awaitShown(root: View, text: String) {
        if (runUntil { texts(root).contains(text) }) return
        throw AssertionError("\"$text\" is not shown in\n" + tree(root))
    }

    fun awaitShown(activity: Activity, text: String) = awaitShown(activity.window.decorView, text)

    private fun tree(v: View, depth: Int = 0): String {
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else ""
        val text = if (v is TextView) " '" + v.text + "'" else ""
        val own = "  ".repeat(depth) + v.javaClass.simpleName + " #" + id + " vis=" + v.visibility + " " + v.width + "x" + v.height + text + "\n"
        return own + if (v is ViewGroup) (0 until v.childCount).joinToString("") { tree(v.getChildAt(it), depth + 1) } else ""
    }

    private const val PASSWORD = "Lyra-2024"
}
