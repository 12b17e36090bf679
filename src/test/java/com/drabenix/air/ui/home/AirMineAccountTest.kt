/*
 * Robolectric walks through the Mine tab's account and profile screens against a seeded loopback
 * server. The server answers on other threads, so waits alternate main-looper time with real
 * sleeps until a condition holds. Each step clicks a view on the current screen, takes the
 * activity that the click queued and builds it with follow. Accounts carry a nanoTime suffix, so
 * the tests never share an account, but the stored login and theme are changed by these tests and
 * set up again where a test needs them.
 */
package com.drabenix.air.ui.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.drabenix.air.AirPartActivity
import com.drabenix.air.contrast
import com.drabenix.air.ui.me.AirAboutActivity
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.astronet.R
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import com.drabenix.kit.SocialFixture.views
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.common.ZNativeBridge
import com.drabenix.kit.ui.login.ForgetActivity
import com.drabenix.kit.ui.login.ForgetUpdateActivity
import com.drabenix.kit.ui.login.LoginActivity
import com.drabenix.kit.ui.login.RegisterActivity
import com.drabenix.kit.ui.login.RegisterUpdateActivity
import com.drabenix.kit.ui.login.SendCodeActivity
import com.drabenix.kit.ui.setting.SettingLanguageActivity
import com.drabenix.kit.ui.setting.SettingPasswordActivity
import com.drabenix.kit.ui.setting.SettingPrivacyActivity
import com.drabenix.kit.ui.setting.SettingPrivacyExportActivity
import com.drabenix.kit.ui.setting.SettingSecurityActivity
import com.drabenix.kit.ui.setting.SettingThemeActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.ui.user.badge.BadgeActivity
import com.drabenix.kit.ui.user.badge.BadgeDetailActivity
import com.drabenix.kit.ui.user.badge.BadgeTaskActivity
import com.drabenix.kit.ui.user.creative.CreativeActivity
import com.drabenix.kit.ui.user.info.UserInfoActivity
import com.drabenix.kit.ui.user.level.LevelActivity
import com.norsarex.community.LoopbackCommunity
import com.youth.banner.Banner
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.vm.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Path
import java.time.Duration

/** Account, settings, profile, levels and badges, each started from the Mine tab of the home shell. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics: the levels test checks the category tabs have room for their lines
class AirMineAccountTest {

    companion object {
        /**
         * Set once for the class; the tests read the codes it has sent from sentCodes.
         */
        private lateinit var server: stub.community.CommunityServer

        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            // Kept so that tests can read server.sentCodes after they ask for a code.
            server = LoopbackCommunity.server
            // Loads the seed data from the test resources; the !! makes the class setup fail if
            // that resource is missing.
            server.seed(Path.of(AirMineAccountTest::class.java.getResource("/community-seed-account.json")!!.toURI()))
        }
    }

    /**
     * The application whose shadow queues the activities that screens start.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * With the default of 0, only the tasks already due run.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until the check holds; the stand-in answers on other threads. */
    private fun await(what: String, check: () -> Boolean) {
        // The ten seconds are wall-clock time, not looper time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            // The assertion fails only once the deadline has passed while the check still fails.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            // Looper time lets posted main-thread work run; the real sleep gives the server's
            // threads time to reply.
            idle(50)
            Thread.sleep(20)
        }
    }

    /** Lets the requests a screen makes as it opens come back. */
    private fun settle() = repeat(20) {
        // Twenty rounds make one second of looper time and at least 400 ms of real time; nothing
        // is checked.
        idle(50)
        Thread.sleep(20)
    }

    private fun <T : Activity> follow(type: Class<T>): T {
        var next: Intent? = null
        // nextStartedActivity takes the head of the queue, so the intent is kept as soon as one
        // appears.
        await("${type.simpleName} to start") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // The first screen started must be the expected one; any other fails here rather than
        // being skipped.
        assertEquals(type.name, next!!.component!!.className)
        // Builds the screen with the very intent that was queued, so its extras reach it, then
        // gives it 300 ms to lay out.
        return Robolectric.buildActivity(type, next).setup().get().also { idle(300) }
    }

    /** Clicks a view; screens started before the click are dropped, so follow() sees what the click opens. */
    private fun Activity.click(id: Int) {
        // Without this, an older queued start would be taken by follow in place of the one this
        // click opens.
        shadowOf(app).clearNextStartedActivities()
        // performClick returns true only when a click listener is set, so a view that ignores
        // clicks fails here.
        assertTrue(findViewById<View>(id).performClick())
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The home shell on its Mine tab; with a name, once the tab shows that user. */
    private fun mineTab(name: String? = null): AirPartActivity {
        // A new home each time, so the Mine tab reads the login state as it is now.
        val home = Robolectric.buildActivity(AirPartActivity::class.java).setup().get()
        idle(500)
        home.click(R.id.tab_mine)
        idle(500)
        // Used after a login, since the tab fills in the user's name later.
        if (name != null) await("Mine tab showing $name") { home.text(R.id.tv_user_name) == name }
        return home
    }

    /** The avatar opens the user's web page; its user link calls the page's native bridge, which opens the user home. */
    private fun userHomeFromMineTab(home: AirPartActivity): UserHomeActivity {
        home.click(R.id.iv_user_avatar)
        val web = follow(WebForAirActivity::class.java)
        // Takes the object that the page registered under NativeBridge and calls it directly,
        // without running any script.
        val bridge = shadowOf(web.findViewById<WebView>(R.id.webView)).getJavascriptInterface("NativeBridge") as ZNativeBridge
        // Drops anything the web page queued, so only the user home is followed.
        shadowOf(app).clearNextStartedActivities()
        // Needs a logged-in user; getUser()!! fails otherwise.
        bridge.callNative("""{"action":"viewUser","params":{"id":"${UserHelper.getUser()!!.id}"}}""")
        return follow(UserHomeActivity::class.java)
    }

    /** A finger drawn across [view] by 60% of its width, to the left for a negative [direction], its moves 16 ms apart. */
    private fun swipe(view: View, direction: Int) {
        // For width 1000 and direction -1, the finger goes down at 800, moves 60 px every 16 ms to
        // 200 and lifts at 200; direction 1 mirrors this from 200 to 800.
        val y = view.height / 2f
        val start = view.width * (0.5f - direction * 0.3f)
        val down = SystemClock.uptimeMillis()
        // Every event shares the DOWN time, so they form one gesture; each one is recycled after
        // dispatch.
        fun send(action: Int, x: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).let { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, start)
        for (i in 1..10) {
            idle(16)
            send(MotionEvent.ACTION_MOVE, start + direction * view.width * 0.06f * i)
        }
        send(MotionEvent.ACTION_UP, start + direction * view.width * 0.6f)
        // One second lets the pager finish settling before its current item is read.
        idle(1000)
    }

    /**
     * nanoTime keeps each account unused on the shared server within a run.
     */
    private fun newAccount(tag: String) = "$tag-${System.nanoTime()}@example.org"

    /**
     * Sets up an account through the view model, without the screens, using the password that the
     * tests later change or check.
     */
    private fun registerAndLogIn(account: String, name: String) = runBlocking {
        val login = LoginViewModel()
        assertTrue(login.sendCode(AuthType.EMAIL, account, SendCodeType.REGISTER) is HttpResult.Success)
        // Takes the text after the last space of the newest code the server sent, for example "a b
        // 042117" gives "042117".
        val code = server.sentCodes.last().substringAfterLast(' ')
        assertTrue(login.register(AuthType.EMAIL, account, code, "Lyra-2024", name) is HttpResult.Success)
        assertTrue(login.loginByPassword(account, "Lyra-2024") is HttpResult.Success)
    }

    /**
     * Registration through the screens from logged-out, then logout and a fresh login with the
     * password chosen during registration.
     */
    @Test
    fun newUserRegistersWithTheSentCodeAndLogsIn() {
        val account = newAccount("mira")
        // The account kept by an earlier test of this run is dropped: the Mine tab starts logged out.
        LoginViewModel().logout()
        val home = mineTab()
        home.click(R.id.user_layout)
        val login = follow(LoginActivity::class.java)
        login.click(R.id.tv_register)
        val register = follow(RegisterActivity::class.java)
        // The check box's label, whose layout leaves its colour to the theme, reads on the dark ground of a fresh install.
        assertTrue(contrast(register.findViewById<TextView>(R.id.cb_policy)) >= 4.5)

        // With the account field empty, the first Next shows the enter-email toast and starts
        // nothing.
        register.click(R.id.tv_next)
        idle()
        assertEquals(register.getString(R.string.com_login_tip_plz_input_email), ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)

        register.type(R.id.edt_account, account)
        // The policy box is ticked before Next so that the code can be sent.
        register.findViewById<android.widget.CheckBox>(R.id.cb_policy).isChecked = true
        register.click(R.id.tv_next)
        val sendCode = follow(SendCodeActivity::class.java)
        val code = server.sentCodes.last().substringAfterLast(' ')
        (sendCode.findViewById<ViewGroup>(R.id.input).getChildAt(0) as EditText).setText(code)
        // Entering the code in the first field of the input group is enough to move on; no button
        // is clicked.
        val update = follow(RegisterUpdateActivity::class.java)
        update.type(R.id.edt_nickname, "Mira")
        update.type(R.id.edt_password, "Cetus-2024")
        update.click(R.id.tv_commit)
        // Finishing registration returns to home.
        follow(AirPartActivity::class.java)

        // Log out from the Mine tab, then log in again with the new account.
        val again = mineTab("Mira")
        // Logout asks for confirmation; the dialog's confirm button completes it.
        again.click(R.id.cl_logout)
        idle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        await("logout") { UserHelper.getUser() == null }
        // Clears what logout queued before the new home is built.
        shadowOf(app).clearNextStartedActivities()
        mineTab().click(R.id.user_layout)
        val relogin = follow(LoginActivity::class.java)
        relogin.type(R.id.edt_account, account)
        relogin.type(R.id.edt_password, "Cetus-2024")
        // The Show toggle, shown once a password is typed, reads on its button's own light fill (the theme's colorButtonNormal) in
        // the dark of a fresh install.
        val toggle = relogin.findViewById<ToggleButton>(R.id.toggleButton)
        // Resolves colorButtonNormal with references followed, so data holds the colour itself.
        val fill = TypedValue().also { relogin.theme.resolveAttribute(android.R.attr.colorButtonNormal, it, true) }.data
        // isShown is true only once a password has been typed.
        assertTrue(toggle.isShown && ColorUtils.calculateContrast(toggle.currentTextColor, fill) >= 4.5)
        relogin.findViewById<android.widget.CheckBox>(R.id.cb_policy).isChecked = true
        relogin.click(R.id.tv_login)
        // The login screen finishing is the sign of success; the user name is then checked
        // separately.
        await("login") { relogin.isFinishing }
        await("Mira logged in") { UserHelper.getUser()?.userName == "Mira" }
    }

    @Test
    fun aWrongCodeKeepsTheCodeScreenOpenWithTheStandInsMessage() {
        LoginViewModel().logout()
        mineTab().click(R.id.user_layout)
        val login = follow(LoginActivity::class.java)
        login.type(R.id.edt_account, newAccount("wezen"))
        login.click(R.id.tv_register)
        val register = follow(RegisterActivity::class.java)
        register.findViewById<android.widget.CheckBox>(R.id.cb_policy).isChecked = true
        register.click(R.id.tv_next)
        val sendCode = follow(SendCodeActivity::class.java)
        val code = server.sentCodes.last().substringAfterLast(' ')
        // Adds 1 with a wrap at a million and pads to six digits, so "999999" gives "000000" and
        // "000123" gives "000124", always unlike the sent code.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        (sendCode.findViewById<ViewGroup>(R.id.input).getChildAt(0) as EditText).setText(wrong)
        // Waits for the server's own refusal text in the toast.
        await("refusal") { ShadowToast.getTextOfLatestToast() == "verification code wrong or expired" }
        assertFalse(sendCode.isFinishing)
        // Nothing is started after a wrong code.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSentCode() {
        val account = newAccount("lesath")
        // Registered with Lyra-2024, then logged out, so the reset starts from the login screen.
        registerAndLogIn(account, "Lesath")
        LoginViewModel().logout()
        mineTab().click(R.id.user_layout)
        val login = follow(LoginActivity::class.java)
        login.type(R.id.edt_account, account)
        login.findViewById<android.widget.CheckBox>(R.id.cb_policy).isChecked = true
        login.click(R.id.tv_forget)
        val forget = follow(ForgetActivity::class.java)
        // Nothing is typed on the forget screen; the account typed on the login screen is the one
        // the code goes to.
        forget.click(R.id.tv_next)
        val sendCode = follow(SendCodeActivity::class.java)
        (sendCode.findViewById<ViewGroup>(R.id.input).getChildAt(0) as EditText).setText(server.sentCodes.last().substringAfterLast(' '))
        val update = follow(ForgetUpdateActivity::class.java)
        update.type(R.id.edt_new, "Shaula-2025")
        update.type(R.id.edt_confirm, "Shaula-2025")
        update.click(R.id.tv_commit)
        follow(AirPartActivity::class.java)
        // After the reset the user is logged in, as the account's name shows.
        assertEquals("Lesath", UserHelper.getUser()!!.userName)
        // The old password no longer logs in.
        runBlocking { assertFalse(LoginViewModel().loginByPassword(account, "Lyra-2024") is HttpResult.Success) }
    }

    @Test
    fun settingsRowsChangeLanguageAndPassword() {
        val account = newAccount("nash")
        registerAndLogIn(account, "Nash")
        val home = mineTab("Nash")

        home.click(R.id.cl_security)
        val security = follow(SettingSecurityActivity::class.java)
        // The security screen shows the account used to register.
        assertEquals(account, security.text(R.id.tv_account))
        security.click(R.id.cl_pwd)
        val password = follow(SettingPasswordActivity::class.java)
        password.type(R.id.edt_old_password, "Lyra-2024")
        password.type(R.id.edt_new_password, "Carina-2025")
        password.type(R.id.edt_confirm, "Carina-2025")
        password.click(R.id.tv_confirm)
        // The password screen finishing means the change was accepted.
        await("password changed") { password.isFinishing }
        runBlocking {
            // Only the new password logs in.
            assertFalse(LoginViewModel().loginByPassword(account, "Lyra-2024") is HttpResult.Success)
            assertTrue(LoginViewModel().loginByPassword(account, "Carina-2025") is HttpResult.Success)
        }

        home.click(R.id.cl_theme)
        val theme = follow(SettingThemeActivity::class.java)
        // The stored theme, dark on a fresh install, is drawn from the start; light brings the day colours back. A home tab's label,
        // whose layout leaves its colour to the theme, reads on its ground in both.
        val line = theme.findViewById<View>(R.id.line)
        val page = theme.window.decorView
        val label = home.findViewById<View>(R.id.tab_astro).findViewById<TextView>(R.id.tv_title)
        // The divider and the window show the night colours while the stored theme is dark.
        assertEquals(theme.getColor(R.color.com_text_level_4_night), (line.background as ColorDrawable).color)
        assertEquals(theme.getColor(R.color.com_main_white_night), (page.background as ColorDrawable).color)
        assertTrue(contrast(label) >= 4.5)
        theme.click(R.id.ll_light)
        idle()
        // After a tap on light, the same views take the day colours without the screen being
        // reopened.
        assertEquals(theme.getColor(R.color.com_text_level_4), (line.background as ColorDrawable).color)
        assertEquals(theme.getColor(R.color.com_main_white), (page.background as ColorDrawable).color)
        assertTrue(contrast(label) >= 4.5)
        // Puts dark back before the test goes on to the other rows.
        theme.click(R.id.ll_dark)
        idle()
        // These rows are clicked on the same home, which is still open under the screens started
        // from it.
        home.click(R.id.cl_privacy)
        val privacy = follow(SettingPrivacyActivity::class.java)
        privacy.click(R.id.cl_export)
        follow(SettingPrivacyExportActivity::class.java)
        home.click(R.id.cl_about_us)
        follow(AirAboutActivity::class.java)

        home.click(R.id.cl_language)
        val language = follow(SettingLanguageActivity::class.java)
        language.click(R.id.ll_english)
        language.click(R.id.tv_save)
        await("language saved") { language.isFinishing }
        // English is stored as "en".
        assertEquals("en", PreferenceHelper.getLANGE())
    }

    /**
     * Name and signature changed in user info, then read back on the user home reached through the
     * web bridge.
     */
    @Test
    fun profileEditedInUserInfoShowsOnTheUserHome() {
        registerAndLogIn(newAccount("izar"), "Izar")
        val home = mineTab("Izar")
        home.click(R.id.cl_user_info)
        val info = follow(UserInfoActivity::class.java)
        await("profile") { info.text(R.id.tv_nickname) == "Izar" }

        info.click(R.id.cl_nickname)
        await("name field") { info.findViewById<TextView>(R.id.edt_name)?.text?.toString() == "Izar" }
        info.type(R.id.edt_name, "Izar Prime")
        info.click(R.id.tv_save)
        // cl_nickname must be found before tv_nickname is read, since text() would throw while the
        // row is missing.
        await("name saved") { info.findViewById<View>(R.id.cl_nickname) != null && info.text(R.id.tv_nickname) == "Izar Prime" }

        info.click(R.id.cl_signature)
        // Gives the signature editor time to load before typing.
        settle()
        info.type(R.id.edt_signature, "Binary in Bootes")
        info.click(R.id.tv_save)
        await("signature saved") { info.findViewById<View>(R.id.cl_signature) != null && info.text(R.id.tv_signature) == "Binary in Bootes" }

        val userHome = userHomeFromMineTab(home)
        await("user home") { userHome.findViewById<TextView>(R.id.tv_nickname)?.text?.toString() == "Izar Prime" }
        // The user home shows both values once its name has loaded.
        assertEquals("Binary in Bootes", userHome.text(R.id.tv_signature))
    }

    @Test
    fun levelsAndBadgesShowTheStandInsData() {
        registerAndLogIn(newAccount("alya"), "Alya")
        val userHome = userHomeFromMineTab(mineTab("Alya"))
        await("user home") { userHome.findViewById<View>(R.id.tv_nickname) != null }

        userHome.click(R.id.tv_nickname)
        val level = follow(LevelActivity::class.java)
        // Three level cards and two task categories come back from the server.
        await("levels") { level.findViewById<Banner<*, *>>(R.id.banner).realCount == 3 }
        await("level tasks") { level.findViewById<ViewPager2>(R.id.vp).adapter?.itemCount == 2 }
        // One card a level, opening on the user's (0); finger swipes left to the last card and past it, then back past the first.
        val cards = level.findViewById<Banner<*, *>>(R.id.banner)
        assertEquals(3, cards.viewPager2.adapter!!.itemCount)
        // Each pair is a swipe direction and the card expected afterwards. 0 only checks the first
        // card. The third -1 tries to go past the last card and must stay on 2, and the last 1
        // must stay on 0.
        for ((direction, to) in listOf(0 to 0, -1 to 1, -1 to 2, -1 to 2, 1 to 1, 1 to 0, 1 to 0)) {
            if (direction != 0) swipe(cards, direction)
            assertEquals(to, cards.viewPager2.currentItem)
            // The ViewPager2's first child is its RecyclerView, which holds the card for that
            // position.
            val card = (cards.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(to)!!.itemView
            val planet = level.getString(listOf(R.string.growth_level_0_planet, R.string.growth_level_1_planet, R.string.growth_level_2_planet)[to])
            // The user's own card 0 shows the score; a locked card's status names its level's
            // planet.
            assertTrue(if (to == 0) card.findViewById<View>(R.id.tv_score).isShown else card.findViewById<TextView>(R.id.tv_status_lock).text.contains(planet))
        }
        // Both category tabs show their words, each with room for its line; a tap on the second shows its tasks.
        val tabs = views(level.findViewById(R.id.indicator)).filterIsInstance<LevelActivity.TaskIndicator>()
        // Both tabs must be as wide as their measured text and tall enough for one line inside the
        // padding, with non-empty text.
        assertEquals(2, tabs.count { it.mBinding.tvText.run { width >= paint.measureText(text.toString()) && height - paddingTop - paddingBottom >= lineHeight && text.isNotEmpty() } })
        assertTrue(tabs[1].performClick())
        await("the Newcomer tasks") { views(level.findViewById(R.id.vp)).any { it is TextView && it.isShown && it.text.startsWith("Fill in the profile") } }
        // The first chip must be wider than 0 but narrower than the list.
        await("a task chip as wide as its text") { level.findViewById<RecyclerView>(R.id.recycler_subcategory).run { childCount > 0 && getChildAt(0).width in 1 until width } }

        userHome.click(R.id.badge)
        val badge = follow(BadgeActivity::class.java)
        await("own badge page") { badge.text(R.id.tv_nickname) == "Alya" }
        val groups = badge.findViewById<RecyclerView>(R.id.recycler)
        // Waits until the first group's inner grid has at least one badge.
        await("badge grid") { (groups.getChildAt(0)?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 0 }
        groups.getChildAt(0).findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<View>(R.id.cl_item).performClick()
        val detail = follow(BadgeDetailActivity::class.java)
        // The first badge of the group opens the detail on it.
        assertEquals("First light", detail.text(R.id.tv_title))
        // Swiping on through the group's two badges: the second shows, and a swipe past the last stays on it.
        val pages = detail.findViewById<Banner<*, *>>(R.id.banner).viewPager2
        // The first step shows the second badge; the second asks for one past the end, which
        // ViewPager2 clamps to the last.
        repeat(2) {
            pages.currentItem += 1
            idle(500)
        }
        assertEquals("Deep sky", detail.text(R.id.tv_title))
        detail.click(R.id.tv_go)
        val task = follow(BadgeTaskActivity::class.java)
        // The task screen has loaded its detail once taskDetail holds the expected title.
        await("filming task") { task.taskDetail?.zTitle == "Moon" }

        userHome.click(R.id.ll_creative)
        val creative = follow(CreativeActivity::class.java)
        // The creative list holds one task.
        await("creative tasks") { creative.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 1 }
    }
}
