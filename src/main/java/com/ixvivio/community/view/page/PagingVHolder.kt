/*
 * Bare RecyclerView view holder that only stores the item view it receives.
 */
package com.ixvivio.community.view.page

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagingVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
