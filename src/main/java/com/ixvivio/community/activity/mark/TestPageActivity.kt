/*
 * Shows a fixed list of two integers in vp2 through a SingleTypeAdapter, with each item inflated
 * from activity_test_page_context.
 */
package com.ixvivio.community.activity.mark

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import com.ixvivio.community.R
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.databinding.ActivityTestPageBinding
import com.ixvivio.community.util.bind.contentView

class TestPageActivity : AppCompatActivity() {

    private val binding by contentView<ActivityTestPageBinding>(R.layout.activity_test_page)

    var list = ObservableArrayList<Int>()

    /**
     * Holds the same list instance, so it is created lazily only when first assigned to vp2.
     */
    val adapter by lazy { SingleTypeAdapter<Int>(this,R.layout.activity_test_page_context,list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.executePendingBindings()

        // Items are added before the adapter is attached, so vp2 starts with two entries.
        list.add(1)
        list.add(2)


        binding.vp2.adapter = adapter

    }
}
