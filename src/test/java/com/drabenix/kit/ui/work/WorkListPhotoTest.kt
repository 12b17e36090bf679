package com.drabenix.kit.ui.work

import com.drabenix.kit.ContentFixture
import com.drabenix.kit.SocialFixture.awaitShown
import com.drabenix.kit.SocialFixture.host
import com.drabenix.kit.SocialFixture.openStarted
import com.drabenix.kit.SocialFixture.signUp
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.ui.HomeActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.norsarex.community.LoopbackCommunity
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.ItemType
import com.norsarex.community.vm.UploadViewModel
import com.norsarex.community.vm.WorkViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A work posted with its photo, as the publish screen always posts one, shows in the kit's feed and in its author's own works. */
@RunWith(RobolectricTestRunner::class)
class WorkListPhotoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtLoopback() {
            LoopbackCommunity.server
        }
    }

    @Test
    fun aWorkWithAPhotoShowsInTheFeedAndInItsAuthorsWorks() {
        val me = signUp("sadr@example.org", "Sadr")
        // The photo goes up as the publish screen's attachment rows send it, then the work with it.
        val photo = ContentFixture.photoInAlbum("sadr.jpg")
        val work = runBlocking {
            val uploaded = UploadViewModel().uploadAttachment(ItemType.WORK, photo.path) as HttpResult.Success
            WorkViewModel().create("Sadr region in H-alpha", listOf(uploaded.value.first().id), null, null, "", 1, listOf())
        }
        assertTrue(work is HttpResult.Success)

        // The kit on its own: no host app has installed its intercept.
        ZKitSDK::class.java.getDeclaredField("intercept").apply { isAccessible = true }.set(ZKitSDK, null)
        HomeActivity.launch(host())
        awaitShown(openStarted(), "Sadr region in H-alpha")

        UserHomeActivity.launch(host(), me)
        awaitShown(openStarted(), "Sadr region in H-alpha")
    }
}
