/*
 * Opens a one-page ViewPager2 that hosts either the signed-in user's own page or another user's
 * page, chosen from the id in the launch intent. initArgs stores the id, initView compares it with
 * UserHelper's current user to set isSelf, and the adapter reads isSelf when it creates its only
 * fragment, so isSelf must be set before the adapter is attached.
 */
package com.drabenix.kit.ui.user

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsarex.community.data.UserInfoData
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.home.MineFragment
import com.drabenix.kit.ui.home.OtherFragment
import com.drabenix.astronet.databinding.ZActivityUserHomeBinding

class UserHomeActivity : BaseCommunityActivity<ZActivityUserHomeBinding>() {
    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"
        fun launch(
            context: Context,
            userId: String? = null
        ) {
            val intent = Intent(context, UserHomeActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    private lateinit var userId: String
    private var isSelf = false

    override fun initArgs() {
        super.initArgs()
        // orEmpty turns a missing extra into an empty string, so userId is never null and the
        // lateinit field is always set here.
        userId = intent.getStringExtra(INTENT_KEY_USER_ID).orEmpty()
    }

    override fun initView() {
        super.initView()
        updateImmersive(false)
        val user: UserInfoData? = UserHelper.getUser()
        // With no signed-in user, isSelf stays false. An empty userId means the signed-in
        // user's own page.
        isSelf = user != null && (userId.isEmpty() || user.id == userId)
        // Swiping is switched off; with a single page there is nothing to switch to.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = ViewPager2Adapter()
    }

    private inner class ViewPager2Adapter() : FragmentStateAdapter(this@UserHomeActivity) {
        override fun getItemCount(): Int {
            return 1
        }

        override fun createFragment(position: Int): Fragment {
            // For example, a signed-in user with id "a" opened with "a" or with no id gets
            // MineFragment, while opened with "b" gets OtherFragment for "b"; with nobody signed
            // in every id, even an empty one, goes to OtherFragment.
            val fragment = if (isSelf) {
                MineFragment.newInstance(showBack = true)
            } else {
                OtherFragment.newInstance(userId)
            }
            return fragment
        }
    }
}
