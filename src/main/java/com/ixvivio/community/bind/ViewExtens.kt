/*
 * Helpers for views and activities: a throttled click listener, a dimension-to-pixel lookup, an
 * activity launch that requires a stored token, and a Gson parse with a reified type.
 */
package com.ixvivio.community.bind

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.model.repository.preference.PreferenceHelper

/**
 * 防重复点击：同一个View在 SPACE_TIME 内的再次点击会被忽略
 */
fun View.clickDelay(clickAction: () -> Unit) {
    setOnClickListener {
        // Only one hash is kept for all views, so a tap on a different view always runs and
        // restarts the timer; taps on one view at 0, 600 and 1200 ms run at 0 and 1200.
        if (hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction()
        } else if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction()
        }
    }
}


fun Activity.dpToPx(resID: Int):Int
{  return resources.getDimensionPixelOffset(resID)}


fun Activity.startAndCheckActicity(intent: Intent) {

    val token = PreferenceHelper.getToken()
    // With an empty token, the user is sent to login and the intent is never started.
    if (token.length==0){

        StatusLogic.gotoLoginAc(this)

    }else{
        startActivity(intent)
    }

}



inline fun <reified T: Any>  Gson.fromJson(json: String):T {

// T::class.java has no generic arguments, so T should be a plain class, not something like
// List<X>.
val data=  fromJson(json,T::class.java)
    return data
}
