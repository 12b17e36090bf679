/*
 * Supplies ViewPager pages for the detail screen from a list of thread entities and builds one
 * fragment for each position. Every item reports POSITION_NONE, so after notifyDataSetChanged the
 * pager rebuilds all of its pages and indices stay correct after removePosition.
 */
package com.ixvivio.community.nextpage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.model.entity.ThreadTypeEntity

class TodayHighlightNewAdapter (val mContext: WorkDetailsMainActivity,var list: ArrayList<ThreadTypeEntity>?) : FragmentStatePagerAdapter(mContext.supportFragmentManager){

    /**
     * A null constructor list becomes an empty list, so getCount is 0.
     */
    var listInner = list?: arrayListOf<ThreadTypeEntity>()


    var baseId: Int = 0

    override fun getCount(): Int {
        return listInner.size
    }

    override fun getItem(position: Int): Fragment {
        PLog.e("getItem$position")
        // A null userId turns into the text "null" through toString.
        return TodayHighlightNewFragment.newInstance(mContext,position, "", listInner[position].thread?.id, "", listInner[position].thread?.userId.toString(), false, listInner[position].imageUrl?.get(), listInner[position].w,listInner[position].h)
    }
    fun updateData(list: List<ThreadTypeEntity>?){
        PLog.e("updateData${list?.size}")
        // Swaps the reference only; pages change after the next notifyDataSetChanged.
        listInner = list as ArrayList<ThreadTypeEntity>
    }
    fun removePosition(position:Int){
        // Later entries shift down by one; an index outside the list throws
        // IndexOutOfBoundsException.
        listInner.removeAt(position)
        notifyDataSetChanged()
    }

    fun changeId(n: Int){
        // Example: with 5 items and n = 1, baseId grows by 6.
        baseId += count + n
    }

    override fun getItemPosition(obj: Any): Int {
        // 给ViewPager设置一个标识，定义为POSITION_NONE
        return POSITION_NONE
    }
}
