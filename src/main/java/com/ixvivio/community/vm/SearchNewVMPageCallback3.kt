/*
 * When invoked, hands the stored page number to cb unchanged.
 */
package com.ixvivio.community.vm

class SearchNewVMPageCallback3(private val cb:(page:Int) -> Unit,private val page:Int) : ()->Unit {
    override fun invoke() {
        cb(page)
    }
}
