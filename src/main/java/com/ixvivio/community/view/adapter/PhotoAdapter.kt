/*
 * Shows a list of ThreadTypeEntity items as images in a RecyclerView and reports taps to an
 * optional listener. Each row inflates item_xingye_img and its holder loads the entity's imageUrl
 * with Glide. setData swaps in the list that both getItemCount and onBindViewHolder read.
 */
package com.ixvivio.community.view.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayoutManager
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.model.entity.ThreadTypeEntity

class PhotoAdapter(var list: MutableList<ThreadTypeEntity>) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_xingye_img, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // getItemCount equals list.size, so the modulo leaves position unchanged; with 5 items,
        // position 3 gives 3. An empty list gets no bind calls, so the modulo never runs.
        var  p = position%list.size
        holder.bindTo(list[p])
        // The listener is read when the tap happens, so one set after binding still gets clicks.
        // While it is null, taps do nothing.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(holder.itemView,position,list[p])
        }
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row.
     */
    fun setData(listAll: MutableList<ThreadTypeEntity>) {
        this.list = listAll
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var imageView: ImageView

        private var target: SimpleTarget<Drawable>? = null

        init {
            imageView = itemView.findViewById(R.id.iamgeView_flex_box_test) as ImageView

        }

        /**
         * The image is set in onResourceReady, which also logs the drawable's intrinsic size, or
         * in onLoadFailed with the error drawable.
         */
        internal fun bindTo(drawableRes: ThreadTypeEntity) {
            target?.let { Glide.with(imageView).clear(it) }
            target = Glide.with(imageView).load(drawableRes.imageUrl.get())
                    .error(R.drawable.com_bg_empty)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            PLog.e("resource.intrinsicHeight==" + resource.intrinsicHeight + "\nresource.intrinsicWidth" + resource.intrinsicWidth)
                            imageView.setImageDrawable(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            imageView.setImageDrawable(errorDrawable)
                        }

                    })

            val layoutParams = imageView.layoutParams
            // flexGrow is set only when a flexbox manager owns the params, letting the image fill
            // spare space in its line.
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {

                layoutParams.flexGrow = 1.0f

            }

            PLog.e("打印图片2"+Thread.currentThread().name)
        }
    }
    /**
     * Null until setOnItemclickListener is called.
     */
    var onItemClickListener: OnItemClickListener?=null

    interface OnItemClickListener{
       fun   onItemClick(view:View,position:Int,threadTypeEntity: ThreadTypeEntity)

    }
    fun  setOnItemclickListener(onItemClickListener: OnItemClickListener ){
        this.onItemClickListener = onItemClickListener
    }
}
