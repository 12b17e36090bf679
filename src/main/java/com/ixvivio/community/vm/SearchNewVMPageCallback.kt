/*
 * When invoked, passes the page captured at construction to cb.
 */
package com.ixvivio.community.vm

class SearchNewVMPageCallback(private val cb:(page:Int) -> Unit,private val page:Int) : ()->Unit {
    override fun invoke() {
        cb(page)
    }
}
