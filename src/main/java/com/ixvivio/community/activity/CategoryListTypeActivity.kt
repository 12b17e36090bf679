/*
 * Shows a TodayHighlightFragment under a toolbar whose title comes from the launching intent; the
 * pageTitle and pageType extras become empty strings when absent.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixvivio.community.R
import com.ixvivio.community.fragment.TodayHighlightFragment
import com.ixvivio.seestar.arch.BaseActivity

class CategoryListTypeActivity : BaseActivity() {
    val pageType: String by lazy { intent.getStringExtra("pageType") ?: "" }
    val pageTitle: String by lazy { intent.getStringExtra("pageTitle") ?: "" }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.category_list_type_activity)
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = pageTitle
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and replacing it again would create it twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TodayHighlightFragment.newInstance(1, pageType))
                .commitNow()
        }
    }
}
