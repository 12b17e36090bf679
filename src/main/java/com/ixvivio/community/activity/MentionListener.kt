/*
 * Tracks an in-progress @mention in the title editor, recording where the '@' was typed and
 * reporting the typed query through callAt until the cursor moves back to or before the '@'.
 */
package com.ixvivio.community.activity

import android.util.Log
import com.ixvivio.community.view.mention.edit.listener.MentionTextWatcher
import com.ixvivio.community.view.mention.model.Range

class MentionListener(private val activity: PublishWorkActivity) : MentionTextWatcher.OnMentionInsertedListener {
    override fun onMentionInserted(position: Int): Int {
        Log.e("wss", " onMentionInserted =$position")
        activity.start = position
        // lastPos starts just past the '@', so an '@' at 5 gives 6.
        activity.lastPos = activity.start+1
        activity.callAt?.invoke(activity.start,activity.start+1,"",true)
        return position
    }

    override fun onMentionDismiss(position: Int) {
        // Repeated reports for the same cursor position are ignored.
        if (activity.lastPos == position){
            return
        }
        activity.lastPos = position
        Log.e("wss", " onMentionDismiss =$position")
        // Cursor moved back to or before the '@': end the current mention
        if (position<=activity.start){
            activity.callAt?.invoke(activity.start, activity.lastPos,null,false)
            activity.start = -1
            activity.binding.edtTitle.lastAtpos = -1
            activity.binding.edtTitle.lastAtposEnd = -1
            activity.lastPos = -1
        } else {
            // Passes the text between '@' and cursor as the query; start 5 and cursor 9 give
            // characters 6 to 8.
            activity.callAt?.invoke(activity.start, activity.lastPos,activity.binding.edtTitle.text?.toString()?.substring(activity.start+1,activity.lastPos),true)
        }
    }

    override fun onMentionRemoved(range: Range) {
        // Removing a mention span drops its tag from the view model's listAt.
        activity.vm.listAt.remove(range.tag)
    }
}
