package com.norsarex.community

import android.os.Looper
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AuthType
import com.norsarex.community.data.SendCodeType
import com.norsarex.community.vm.LoginViewModel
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

/** J24 (register, log in) and J26 (read the profile), through the community SDK against the web API stand-in. */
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

    @Test
    fun registeredUserLogsInAndReadsOwnProfile() {
        val login = LoginViewModel()
        val account = "vega@example.org"
        runBlocking {
            assertTrue(login.sendCode(AuthType.EMAIL, account, SendCodeType.REGISTER) is HttpResult.Success)
            val code = server.sentCodes.last().substringAfterLast(' ')
            assertTrue(login.register(AuthType.EMAIL, account, code, "Lyra-2024", "Vega") is HttpResult.Success)
            assertFalse(login.loginByPassword(account, "wrong-password") is HttpResult.Success)
            assertTrue(login.loginByPassword(account, "Lyra-2024") is HttpResult.Success)
        }
        val users = UserViewModel()
        users.getUserInfo()
        val deadline = System.currentTimeMillis() + 10_000
        while (users.userInfoLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Vega", users.userInfoLiveData.value!!.userName)
    }
}
