/*
 * Inflates its layout through view binding, sets it as the content view, and then runs the view
 * setup and the data setup hooks, in that order.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import com.ixvivio.community.databinding.ActivityPersonalInfoBinding
import com.ixvivio.seestar.arch.BaseActivity

/**
 * 意见反馈
 */
class FeedbackActivity: BaseActivity() {

    private lateinit var binding: ActivityPersonalInfoBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initDtate()
    }

    private fun initDtate() {

    }

    private fun initView() {

    }

}
