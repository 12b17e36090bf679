/*
 * Adds a rounded-corner item decoration to a RecyclerView only if it has none yet, so repeated
 * calls do not stack decorations.
 */
package com.ixvivio.asiair.util

import androidx.recyclerview.widget.RecyclerView

import com.ixvivio.asiair.view.recyclerview.RecyclerViewCornerRadius

object RecUtils {
    fun addRadius(rec:RecyclerView,radius:Int){
        if(rec.getItemDecorationCount()==0){
            val itemDecoration = RecyclerViewCornerRadius(rec)
            itemDecoration.cornerRadius = radius
            rec.addItemDecoration(itemDecoration)
        }
    }
}
