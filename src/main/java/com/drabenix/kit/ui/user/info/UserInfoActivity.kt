/*
 * Hosts the user-info fragments in a navigation graph, and makes the back key step back through
 * those fragments before closing the activity.
 */
package com.drabenix.kit.ui.user.info

import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserInfoBinding
import com.drabenix.kit.base.BaseCommunityActivity

class UserInfoActivity : BaseCommunityActivity<ZActivityUserInfoBinding>() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, UserInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // popBackStack returns false when nothing is left to pop, and only then does the activity
        // close normally.
        val isPopPre = findNavController(R.id.nav_user_fragment).popBackStack()
        if (!isPopPre) {
            super.onBackPressed()
        }
    }


}
