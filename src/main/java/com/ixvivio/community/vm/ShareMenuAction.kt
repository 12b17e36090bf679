/*
 * Carries out a share-menu choice for a thread, chosen by an integer action code. Codes 0 to 2
 * share a web link through UmengApi, 4 deletes the thread and 5 opens the report screen. Any other
 * code copies the link to the clipboard. Completed shares and copies are counted on the server
 * through CommunityApi.share and confirmed with a toast.
 */
package com.ixvivio.community.vm

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.ixvivio.community.R
import com.ixvivio.community.activity.ReportActivity
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.umenglib.UmengApi

/**
 * view may be null, which turns the platform-share codes into no-ops. mContext is cast to Activity
 * for UmengApi.shareWeb. vm supplies the context for strings, intents and API calls.
 */
class ShareMenuAction(private val view: View?, private val item: ThreadTypeEntity, private val vm: SearchNewVM, private val mContext: Context):(Int)->Unit{
    override fun invoke(action: Int) {
        when (action) {
            // share to a social platform
            0, 1, 2 -> {
                if (view != null) {
                    // The link carries the thread id and the author id from item.userType. Its
                    // lang is zh when AppUtil.isChineseEnv reports a Chinese environment,
                    // otherwise en.
                    val url = "https://share.community.example/share?threadId=${item.thread.id}&userId=${item.userType?.id ?: ""}&lang=${if(AppUtil.isChineseEnv(mContext)) "zh" else "en"}"
                    val web = UMWeb(url)
                    web.title = item.thread.title
                    // The thumbnail comes from the image_view under the clicked view's
                    // grandparent, so this depends on that layout nesting; a missing drawable or
                    // one that is not a BitmapDrawable gets the fallback thumbnail.
                    val parent = view.parent.parent as View
                    val imageView = parent.findViewById(R.id.image_view) as ImageView
                    val bitmapDrawable = imageView.drawable as? BitmapDrawable
                    val bitmap = bitmapDrawable?.bitmap

                    // If the drawable holds no bitmap, the ic_air_icon resource is used as the
                    // thumbnail instead.
                    if (bitmap != null) {
                        web.setThumb(UMImage(vm.context, bitmap))
                    } else {
                        web.setThumb(UMImage(vm.context, R.drawable.ic_air_icon))
                    }
                    web.description = item.username.get() ?: ""
                    // Action 1 maps to WEIXIN_CIRCLE and 2 to FACEBOOK; 0 falls through to WEIXIN.
                    val sharemedia = when (action) {
                        1 -> SHARE_MEDIA.WEIXIN_CIRCLE
                        2 -> SHARE_MEDIA.FACEBOOK
                        else -> SHARE_MEDIA.WEIXIN
                    }
                    var mShareListener: UMShareListener = object : UMShareListener {

                        override fun onStart(share_media: SHARE_MEDIA?) {}
                        // The share is counted on the server only when the platform reports a
                        // result and the thread id is non-null.
                        override fun onResult(share_media: SHARE_MEDIA?) {
                            item.thread.id?.let { CommunityApi.share(vm, it) }
                            val msg = vm.context.getString(R.string.com_share_success)
                            (ToastUtils.show(msg))
                        }

                        override fun onError(share_media: SHARE_MEDIA?, t: Throwable?) {
                            val msg = vm.context.getString(R.string.com_share_failed)
                            (ToastUtils.show(msg))
                        }

                        override fun onCancel(share_media: SHARE_MEDIA?) {

                        }
                    }
                    UmengApi.shareWeb(mContext as Activity, sharemedia, web, mShareListener)
                }
            }
            // report the thread, login required
            5 -> {
                // A null or empty token means nobody is logged in, so the user is sent to login
                // instead of the report screen.
                val token = PreferenceHelper.getToken()
                if(token == null || token.isEmpty()) {
                    StatusLogic.gotoLoginAc(vm.context)
                } else if(item.userType?.id?.isNotEmpty() == true) {
                    // ReportActivity receives the thread id, the author id and the fixed extras
                    // commm and type, both set to "1".
                    val intent = Intent(vm.context, ReportActivity::class.java)
                    intent.putExtra("id", item.thread.id)
                    intent.putExtra("userid", item.userType?.id)
                    intent.putExtra("commm", "1")
                    intent.putExtra("type", "1")
                    vm.context.startActivity(intent)
                }
            }
            4 -> {
                UiUtils.deleteWork(item.thread.id, vm)
            }
            // copy the share link to the clipboard
            else -> {
                val thread = item.thread
                if (thread != null) {
                    // Here the author is resolved from thread.user against thread.document, not
                    // taken from item.userType. A null thread or user skips the copy entirely, and
                    // a missing author id leaves userId empty in the link.
                    val user = thread.user
                    if (user != null) {
                        val userType = user.get(thread.document)
                        val url = "https://share.community.example/share?threadId=${thread.id}&userId=${userType?.id ?: ""}&lang=${if(AppUtil.isChineseEnv(mContext)) "zh" else "en"}"
                        // The link goes to the system clipboard as plain text labelled Label, then
                        // the share is counted just as in the platform path.
                        val clipData = ClipData.newPlainText("Label", url)
                        val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setPrimaryClip(clipData)
                        item.thread.id?.let { CommunityApi.share(vm, it) }
                        val msg = vm.context.getString(R.string.com_share_copy)
                        (ToastUtils.show(msg))
                    }
                }
            }
        }
    }
}
