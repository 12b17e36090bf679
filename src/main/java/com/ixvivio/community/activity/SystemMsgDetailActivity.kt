/*
 * Shows one message's detail, binding the item held in ItemShare and this activity to the layout;
 * when no item is held, the layout gets no item.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivitySystemMsgDetailBinding
import com.ixvivio.seestar.arch.BaseActivity

class SystemMsgDetailActivity : BaseActivity() {


    val bind by lazy {
        ActivitySystemMsgDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        bind.ac=this
        ItemShare.messageItem?.get()?.let {
            bind.item=it
            bind.executePendingBindings()
        }

    }
}
