/*
 * When invoked, passes the page given at construction on to cb.
 */
package com.ixvivio.community.vm

class SearchNewVMPageCallback4(private val cb:(page:Int) -> Unit,private val page:Int) : ()->Unit {
    override fun invoke() {
        cb(page)
    }
}
