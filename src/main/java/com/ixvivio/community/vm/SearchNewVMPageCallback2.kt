/*
 * When invoked, calls cb with the page fixed at construction.
 */
package com.ixvivio.community.vm

class SearchNewVMPageCallback2(private val cb:(page:Int) -> Unit,private val page:Int) : ()->Unit {
    override fun invoke() {
        cb(page)
    }
}
