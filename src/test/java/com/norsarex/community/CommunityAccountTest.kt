package com.norsarex.community

import android.os.Looper
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.vm.LoginViewModel
import com.norsarex.community.vm.RedDotViewModel
import com.norsarex.community.vm.UserViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Register, log in, read the profile and the red-dot counts, through the community SDK against the web API stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityAccountTest {

    companion object {
        private lateinit var server: stub.community.CommunityServer

        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            server = LoopbackCommunity.server
        }
    }

    private fun <T> awaitValue(data: androidx.lifecycle.LiveData<T>, ready: (T) -> Boolean = { true }): T {
        val deadline = System.currentTimeMillis() + 10_000
        while ((data.value?.let(ready) != true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value!!
    }

    private fun registerAndLogIn(login: LoginViewModel, account: String, name: String) = runBlocking {
        assertTrue(login.sendCode(AuthType.EMAIL, account, SendCodeType.REGISTER) is HttpResult.Success)
        val code = server.sentCodes.last().substringAfterLast(' ')
        assertTrue(login.register(AuthType.EMAIL, account, code, "Lyra-2024", name) is HttpResult.Success)
        assertFalse(login.loginByPassword(account, "wrong-password") is HttpResult.Success)
        assertTrue(login.loginByPassword(account, "Lyra-2024") is HttpResult.Success)
    }

    private fun profile() = UserViewModel().run {
        getUserInfo()
        awaitValue(userInfoLiveData)
    }

    @Test
    fun registeredUserLogsInAndReadsOwnProfile() {
        registerAndLogIn(LoginViewModel(), "vega@example.org", "Vega")
        assertEquals("Vega", profile().userName)
    }

    @Test
    fun aFollowFromAnotherUserLightsTheMessageRedDot() {
        val login = LoginViewModel()
        registerAndLogIn(login, "altair@example.org", "Altair")
        val altair = profile().id
        val dots = RedDotViewModel()
        dots.refreshRedDot()
        assertFalse(awaitValue(dots.redDotLiveData).unreadMsgRedDot)

        registerAndLogIn(login, "deneb@example.org", "Deneb")
        assertTrue(runBlocking { UserViewModel().followUser(altair) } is HttpResult.Success)

        assertTrue(runBlocking { login.loginByPassword("altair@example.org", "Lyra-2024") } is HttpResult.Success)
        dots.refreshRedDot()
        assertTrue(awaitValue(dots.redDotLiveData) { it.unreadMsgRedDot }.unreadMsgRedDot)
    }
}
