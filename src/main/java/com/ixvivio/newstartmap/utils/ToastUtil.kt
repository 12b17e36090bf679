/*
 * Shows one reused custom toast whose view is inflated from R.layout.toast_layout, built from text
 * or a string resource. The public methods get a context from AppApplication.application or an
 * Activity, and string ids are turned into text on the way down. showCustomToast then moves the
 * work onto the main looper if needed. showToast reuses the Toast and its message TextView held in
 * two weak references, building new ones once the garbage collector has cleared them. The reused
 * Toast keeps the context it was first built with.
 */
package com.ixvivio.newstartmap.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.ixvivio.newstartmap.R
import java.lang.ref.WeakReference

object ToastUtil {

    private var toastWeakReference: WeakReference<Toast>? = null
    private var stoastWeakReference: WeakReference<TextView>? = null

    fun showShortToast(msg: String?) {
        // Nothing is shown when StringUtils.isEmpty reports the message empty.
        if (StringUtils.isEmpty(msg)) {
            return
        }
        // When the application instance is null the call silently does nothing.
        AppApplication.application?.let {
            showCustomToast(it, msg, Toast.LENGTH_SHORT)
        }
    }

    fun showShortToast(msgId: Int) {
        AppApplication.application?.let {
            showCustomToast(it, msgId, Toast.LENGTH_SHORT)
        }
    }

    fun showLongToast(msg: String?) {
        AppApplication.application?.let {
            showCustomToast(it, msg, Toast.LENGTH_LONG)
        }
    }

    fun showLongToast(msgId: Int) {
        AppApplication.application?.let {
            showCustomToast(it, msgId, Toast.LENGTH_LONG)
        }
    }

    fun showToastInUiThread(activity: Activity?, msg: String) {
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise, so a null
        // activity drops the toast.
        activity?.runOnUiThread { showCustomToast(activity, msg) }
    }

    fun showToastInUiThread(activity: Activity?, stringId: Int) {
        activity?.runOnUiThread { showCustomToast(activity, stringId) }
    }

    private fun showCustomToast(mContext: Context, msgId: Int) {
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        val text = mContext.resources.getString(msgId)
        showCustomToast(mContext, text)
    }

    private fun showCustomToast(mContext: Context, msg: String) {
        showCustomToast(mContext, msg, Toast.LENGTH_SHORT)
    }

    private fun showCustomToast(mContext: Context, msgId: Int, duration: Int) {
        val text = mContext.resources.getString(msgId)
        showCustomToast(mContext, text, duration)
    }

    private fun showCustomToast(mContext: Context?, msg: String?, duration: Int) {
        if (mContext == null) {
            return
        }
        // Toast must be created and updated on the main thread; calls from other threads are
        // posted to a main-looper Handler, so they show later and in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(mContext, msg, duration)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post { showToast(mContext, msg, duration) }
        }
    }

    private fun showToast(mContext: Context?, msg: String?, duration: Int) {
        if (mContext != null) {
            var toast: Toast
            // A fresh Toast is built when no reference exists yet or its referent has been
            // collected.
            if (toastWeakReference == null || toastWeakReference!!.get() == null) {
                toast = Toast(mContext)
                toastWeakReference = WeakReference(toast)
                val toastRoot = LayoutInflater.from(mContext)
                    .inflate(R.layout.toast_layout, null)
                // The !! throws if the inflated layout has no TextView with id message.
                val toastView = toastRoot.findViewById<TextView>(R.id.message)!!
                stoastWeakReference = WeakReference(toastView)
                toastView.text = msg
                toast.duration = duration
                toast.view = toastRoot
            } else {
                toast = toastWeakReference!!.get()!!
                // If only the TextView reference was cleared, the TextView is found again from the
                // reused toast's view.
                if (stoastWeakReference != null && stoastWeakReference!!.get() != null) {
                    val toastText = stoastWeakReference!!.get()!!
                    toastText.text = msg
                    toast.duration = duration
                } else {
                    val toastView = toast.view!!.findViewById<TextView>(R.id.message)!!
                    toastView.text = msg
                    toast.duration = duration
                }
            }
            // Calling show on the reused Toast refreshes it with the new text and duration.
            toast.show()
        }
    }
}
