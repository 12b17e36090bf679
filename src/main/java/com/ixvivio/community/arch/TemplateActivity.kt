/*
 * Minimal activity skeleton: onCreate inflates the view binding, sets its root as the content
 * view, then makes the toolbar's navigation button finish the activity.
 */
package com.ixvivio.community.arch

import android.os.Bundle
import android.view.View
import com.ixvivio.community.databinding.ActivityTemplateBinding
import com.ixvivio.seestar.arch.BaseActivity

/**
 * 模板
 */
class TemplateActivity:BaseActivity() {

    private val TAG = TemplateActivity::class.java.simpleName
    private lateinit var binding: ActivityTemplateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView runs, because initView reads the lateinit
        // property and would throw otherwise.
        binding = ActivityTemplateBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        initView()
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
    }



}
