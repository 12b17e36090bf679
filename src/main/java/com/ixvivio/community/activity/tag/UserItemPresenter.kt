/*
 * Inserts the user picked from the mention suggestions into the comment: the typed "@query"
 * becomes "@nickname ", a range tagged with the user's id, and the suggestion list closes.
 */
package com.ixvivio.community.activity.tag

import android.view.View
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.view.mention.model.Range
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter

class UserItemPresenter(private val activity: CreateTagCommentActivity) : ItemClickPresenter<UserType> {
    override fun onItemClick(v: View?, item: UserType) {
        val start = activity.start
        if (start == -1) return
        val edit = activity.binding.edtTitle
        val mention = "@" + item.nickname + " "
        activity.start = -1
        activity.lastPos = -1
        edit.text?.replace(start, edit.selectionStart.coerceAtLeast(start + 1), mention)
        edit.rangeManager.add(Range(start, start + mention.length, item.id))
        activity.vm.listAt.add(item.id)
        activity.callAt(start, start + mention.length, null, false)
    }
}
