/*
 * Turns the index picked in a share menu into an action for the user shown in
 * OthersHomePageActivity. It reads the profile URL, the avatar, the counts and the view model from
 * that activity. For the three social channels it builds a UMWeb card and hands it to UmengApi.
 * Otherwise it opens a report screen, blocks the author, or copies the same URL to the clipboard.
 */
package com.ixvivio.community.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.activity.report.PeopleReportActivity
import com.ixvivio.community.model.api.configuration.ApiConfig
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.umenglib.UmengApi

// 0 = WeChat, 1 = Moments, 2 = Facebook, 5 = report, 10 = block, anything else copies the link
internal class ShareChannelHandler(private val activity: OthersHomePageActivity) : (Int) -> Unit {
    override fun invoke(selected: Int) {
        if (selected == 0 || selected == 1 || selected == 2) {
            // The lang query parameter is zh in a Chinese locale and en otherwise.
            val lan = if (AppUtil.isChineseEnv(activity)) "zh" else "en"
            val url = "https://api.community.example/share/user?userId=${activity.userId}&from=${ApiConfig.shareFrom}&lang=$lan"
            PLog.e("打印数据分享三方" + url)
            val web = UMWeb(url)
            // The title is set only when the user dialog already holds a user model; otherwise the
            // card has no title.
            activity.userDialog?.userModle?.apply {
                val title = String.format(
                    activity.getString(R.string.com_share_mine),
                    activity.usetInfoVM.getUserNameDefault(nickname, username)
                )
                web.title = title
            }
            // The thumbnail comes from the big avatar's bitmap, with the app icon used when that
            // bitmap is null.
            val drawable = activity.binding.ivHeadPortraitBig.drawable as? BitmapDrawable
            val image = drawable?.bitmap
            if (image != null) {
                web.setThumb(UMImage(activity, image!!))
            } else {
                web.setThumb(UMImage(activity, R.drawable.ic_air_icon))
            }
            // The follower count is the entity's count plus the view model's count, so 10 and 1
            // give 11; it stays 0 when the entity or its fansCount is null.
            var fansNum = 0
            if (activity.userTypeEntity != null && activity.userTypeEntity!!.fansCount != null) {
                fansNum = activity!!.userTypeEntity!!.fansCount!!.get() + activity.usetInfoVM.fansCount.get()
            }
            // The description joins the thread-count text and the follower text, each number
            // formatted by UiUtils.getNum.
            val desc = String.format(
                activity.getString(R.string.com_share_images),
                UiUtils.getNum(
                    activity.userTypeEntity?.userType?.threadCount ?: 0
                )
            ) + String.format(activity.getString(R.string.com_share_followers), UiUtils.getNum(fansNum))
            web.description = desc
            // The default WEIXIN already covers index 0; this branch is reached only for 0, 1 and
            // 2.
            var media = SHARE_MEDIA.WEIXIN
            when (selected) {
                0 -> media = SHARE_MEDIA.WEIXIN
                1 -> media = SHARE_MEDIA.WEIXIN_CIRCLE
                2 -> media = SHARE_MEDIA.FACEBOOK
            }
            // Only a result or an error shows a toast; start and cancel pass silently.
            UmengApi.shareWeb(activity, media, web, object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    ToastUtils.show(activity.getString(R.string.com_share_success))
                }

                override fun onError(platform: SHARE_MEDIA, t: kotlin.Throwable) {
                    ToastUtils.show(activity.getString(R.string.com_share_failed))
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                }

            })

        } else if (selected == 5) {
            val intent = Intent(activity, PeopleReportActivity::class.java)
            intent.putExtra("userid", activity.userId)
            activity.startActivity(intent)
        } else if (selected == 10) {
            activity.blockAuthor()
        } else {
            // The same profile URL as the share card, copied to the clipboard with a confirmation
            // toast.
            val lan = if (AppUtil.isChineseEnv(activity)) "zh" else "en"
            val url = "https://api.community.example/share/user?userId=${activity.userId}&from=${ApiConfig.shareFrom}&lang=$lan"
            val mClipData = ClipData.newPlainText(
                "Label",
                url
            )
            val cm =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(mClipData)
            ToastUtils.show(activity.getString(R.string.com_share_copy))
        }
    }
}
