/*
 * Simulates the messenger's answer to a share. A SendMessageToWX response is packed into a Bundle
 * and sent through the SDK's MMessageActV2 to this app's package, and the activity the SDK starts
 * is built from that intent. The test checks three things: that the started activity is
 * WXEntryActivity, that it is finishing once setup returns, and that the SDK logged handling the
 * send-message command. That log line shows the intent was passed back to the SDK.
 */
package com.ixvivio.asiair.wxapi

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The messenger answers a share; its SDK delivers the answer to WXEntryActivity, which hands it back to the SDK and closes. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theMessengersAnswerIsHandled() {
        val answer = Bundle()
        // errCode 0 with transaction img1 makes a successful response, which toBundle writes into
        // answer.
        SendMessageToWX.Resp().apply {
            errCode = 0
            transaction = "img1"
        }.toBundle(answer)
        // The messenger marks its answers with its token.
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // send starts an activity in targetPkgName; Robolectric only records it, so
        // nextStartedActivity returns its intent.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG
            bundle = answer
            content = "weixin://sendresp?appid=wx"
        })

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()

        assertTrue(entry.isFinishing)
        // Only the SDK's MicroMsg log lines are kept, and the list doubles as the assertion
        // message, so a failure shows what the SDK did log.
        val sdkLog = ShadowLog.getLogs().filter { it.tag.startsWith("MicroMsg") }.map { it.tag + ": " + it.msg }
        assertTrue(sdkLog.toString(), sdkLog.contains("MicroMsg.SDK.WXApiImplV10: handleIntent, cmd = " + ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX))
    }
}
