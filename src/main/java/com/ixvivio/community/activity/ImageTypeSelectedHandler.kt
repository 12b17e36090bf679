/*
 * Applies the picked image type. It stores the list entry at the chosen index, shows its name in
 * the text view, and rebuilds the tab strip as a single custom tab with that name.
 */
package com.ixvivio.community.activity

import android.view.View
import android.widget.TextView
import com.ixvivio.community.R

class ImageTypeSelectedHandler(private val activity: PublishWorkActivity) :
    Function2<Int, String, Unit> {

    override fun invoke(index: Int, selectorBean: String) {
        // The index must fall within pictureTypeList, which PictureTypeListHandler fills before
        // the picker opens.
        activity.currentPictureType = activity.pictureTypeList[index]
        activity.binding.tvContentPictureType.text= activity.currentPictureType?.name
        activity.binding.tabLayout.visibility = View.VISIBLE
        activity.binding.tabLayout.removeAllTabs()
        val view = View.inflate(activity, R.layout.item_pic_type, null)
        val view1 = view.findViewById<TextView>(R.id.tv_tag)
        view1.text = activity.currentPictureType!!.name
        val newTab = activity.binding.tabLayout.newTab()
        newTab.customView = view
        activity.binding.tabLayout.addTab(newTab)
    }
}
