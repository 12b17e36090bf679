/*
 * Calls vm.getImageData with page and text, passing a SearchNewVMPageCallback that hands page to
 * cb.
 */
package com.ixvivio.community.vm

suspend fun getPageDataBody3(vm: SearchNewVM, page:Int, text:String, cb:(page:Int) -> Unit) =
    vm.getImageData(page, text,SearchNewVMPageCallback(cb, page))
