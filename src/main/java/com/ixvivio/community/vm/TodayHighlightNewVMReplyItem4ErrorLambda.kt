/*
 * Failure callback for reply requests; it does nothing, and the popup stays open.
 */
package com.ixvivio.community.vm

internal val TodayHighlightNewVMReplyItem4ErrorLambda: () -> Unit = {

}
