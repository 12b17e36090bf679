/*
 * Minimal view holder that wraps the given item view and adds no behaviour.
 */
package com.ixvivio.community.view.page

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagingSelecterVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
