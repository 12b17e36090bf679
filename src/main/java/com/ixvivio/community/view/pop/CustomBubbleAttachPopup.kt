/*
 * Shows a bubble popup attached to an anchor view, listing two country-code entries and passing
 * the tapped entry's text to callBack. The list is filled during construction. onCreate then binds
 * the recycler view to the lazily built adapter and applies the theme. The theme methods read
 * recyclerView, so they must run after onCreate assigns it.
 */
package com.ixvivio.community.view.pop

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter

class CustomBubbleAttachPopup(
    context: Context,
    val type: Int = 0
) : BubbleAttachPopupView(context) {

    /**
     * Receives the tapped item's text. While null, taps do nothing.
     */
    var callBack: ((item: String) -> Unit)? = null

    lateinit var recyclerView: RecyclerView

    val list: ObservableArrayList<String> by lazy { ObservableArrayList() }

    val adaper: SingleTypeAdapter<String> by lazy {
        val mAdapter = SingleTypeAdapter<String>(
            context,
            R.layout.xpopup_bubble_adapter_text, list
        )
        mAdapter.setReserve(false)
        mAdapter.setShowItemAnimator(false)

        // callBack is read at click time, so it may be set after the adapter exists.
        mAdapter.setItemPresenter(object :ItemClickPresenter<String>{
            override fun onItemClick(v: View?, item: String) {
                callBack?.invoke(item)
            }

        })

        return@lazy mAdapter
    }


    init {
        // Type 0 gives the Chinese-labelled entries with 086 first. Any other value gives English
        // labels with 001 first.
        if (type == 0) {
            list.addAll(arrayListOf("086 中国", "001 美国"))
        } else {
            list.addAll(arrayListOf("001 USA", "086 China"))
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.custom_bubble_two_list
    }

    override fun onCreate() {
        super.onCreate()

        recyclerView = findViewById(R.id.rec_lans)

        recyclerView.layoutManager = LinearLayoutManager(context)

        recyclerView.adapter = adaper

        // Called last because the theme methods need recyclerView assigned.
        applyTheme()
    }

    override fun applyTheme() {
        if (popupInfo.isDarkTheme) {
            applyDarkTheme()
        } else {
            applyLightTheme()
        }
    }

    override fun applyDarkTheme() {
        super.applyDarkTheme()
        (recyclerView as VerticalRecyclerView).setupDivider(true)
    }

    override fun applyLightTheme() {
        super.applyLightTheme()
        (recyclerView as VerticalRecyclerView).setupDivider(false)
    }


}
