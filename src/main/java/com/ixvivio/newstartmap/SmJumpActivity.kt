/*
 * Waits half a second, opens SkMapActivity with all extras this screen received, then finishes
 * itself a second later.
 */
package com.ixvivio.newstartmap

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixvivio.newstartmap.base.BaseActivity
import com.ixvivio.newstartmap.databinding.ActivitySmJumpBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmJumpActivity : BaseActivity<ActivitySmJumpBinding>() {
    override fun onClick(v: View) {}
    override fun getLayoutId() = R.layout.activity_sm_jump
    override fun initView() {
        // lifecycleScope cancels this coroutine if the activity is destroyed, so any step not yet
        // reached is skipped.
        lifecycleScope.launch {
            delay(500)
            val intent=Intent(this@SmJumpActivity,SkMapActivity::class.java)
            this@SmJumpActivity.intent.getExtras()?.let { intent.putExtras(it) }
            startActivity(intent)
            delay(1000)
            finish()
        }
    }
    override fun loadData(isRefresh: Boolean) {}
}
