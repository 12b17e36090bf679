/*
 * Stateless UI helpers used across the app: formatting counters and byte sizes, choosing resources
 * or URL parameters from theme and language, opening web and profile screens, saving or capturing
 * bitmaps, showing share and delete popups, and building spannable text that swaps emotion codes
 * for images and mention ranges for clickable spans. Most helpers depend on isDarkMode, which
 * reads the stored preference first and consults the system night flag only when the follow-system
 * preference is on. Methods without a Context parameter take one from AppApplication.getInstance()
 * or from ActivityManager's current activity.
 */
package com.ixvivio.community.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.ComTitleWebNativeActivity
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.qmui2.QMUIDisplayHelper
import com.ixvivio.community.util.eventbus.EventMsgBus
import com.drabenix.astronet.util.DisplayUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.BottomShareBottomPopupView
import com.ixvivio.community.view.emotion.CenterImageSpan
import com.ixvivio.community.view.emotion.EmojiSpanBuilder
import com.ixvivio.community.view.emotion.Emotions
import com.ixvivio.community.view.mention.QuestionClickSpan
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.vm.base.BaseSetVm
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import kotlin.math.min
import org.greenrobot.eventbus.EventBus

/**
 * A Kotlin object, so every helper shares one instance and keeps no fields; each call reads only
 * its arguments, preferences or the application.
 */
object UiUtils {
    fun getView1Bg(z:Boolean){
    }

    /**
     * Values up to 99 print as digits and anything from 100 upward collapses to "99+"; negative
     * numbers print unchanged.
     */
    fun getStingNum(num:Int):String{
        return if(num<100) num.toString() else "99+"
    }
    /**
     * Below 10000 the plain number is returned. Otherwise it is divided by 10000 and shown with
     * one decimal and a "w" suffix, e.g. 12345 gives "1.2w". The format uses the default locale,
     * so the decimal separator follows the device.
     */
    fun getNum(num: Int):String{
        return if(num<10000){num.toString()}else{
            val double = (num.toDouble())
            // Caps the display: 999000 still formats to "99.9w", and anything larger returns
            // "99.9w" directly.
            return if(double>999000){
                "99.9w"
            }else {
                val format = "%.1f".format(double / 10000)+"w"
                format.toString()
            }
        }
    }
 /**
  * Unlike getStingNum, the cut-off is 99, so 99 itself already shows "99+".
  */
 fun getNumNew(num:Int):String{
     return if(num<99) num.toString() else "99+"
 }
    /**
     * 是否是中国的环境
     */
    fun isChinese(context: Context): Boolean {
        return QMUIDisplayHelper.isZhCN(context)
    }

    /**
     * 是否是暗黑主题
     */
    fun isDarkMode (context: Context):Boolean{
        // When the follow-system preference is set, the system uiMode decides. Otherwise the
        // stored day/night flag is returned as is.
        return if (PreferenceHelper.getDaySystem()) {
            // Masking keeps only the night bits; UI_MODE_NIGHT_UNDEFINED falls into else and
            // counts as light.
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                Configuration.UI_MODE_NIGHT_NO -> false //非暗黑模式
                else -> false
            }
        } else {
            PreferenceHelper.getDAYNIGHT()
        }
    }
    /**
     * 拼接域名参数
     */
    fun formatWebUrl(context: Context, originalUrl: String): String {
        // Parameters are joined with "?", so originalUrl is expected to have no query string yet;
        // e.g. "/help" becomes "/help?lang=zh&model=black". Language comes from
        // AppUtil.isChineseEnv, not isChinese.
        var stringBuilder = "$originalUrl?lang=${if(AppUtil.isChineseEnv(context)) "zh" else "en"}&model=${if(isDarkMode(context)) "black" else "white"}"
        return stringBuilder.toString()
    }

    /**
     * 默认头像
     */
    fun getUserDefaultlog(context: Context): Int {
        // Returns a drawable resource id, the night variant in dark mode.
        return if(isDarkMode(context)) R.drawable.empty_user_night else R.drawable.empty_user
    }

    /**
     * 默认图片占位图
     */
    fun getUserDefaultEmptyPic(context: Context): Int {
        val p = if (isDarkMode(context)) R.drawable.empty_pic_err_night else R.drawable.empty_pic_err
        return p
    }


    /**
     * Chooses between the two given strings using QMUIDisplayHelper.isZhCN through isChinese.
     */
    fun getLanStr(zhStr:String, enStr:String, context: Context):String{
        return if (isChinese(context)) zhStr else enStr
    }

    /**
     * Uses decimal units (1000, not 1024). From 100000 bytes it shows MB with two decimals, e.g.
     * 123456 gives "0.12 MB". From 100 bytes it shows KB with one decimal, e.g. 2500 gives "2.5
     * KB". Below that it shows raw bytes. Locale.US fixes the dot as the separator.
     */
    fun getKbSize(bytes: Int): String {
        return if (bytes >= 100000) {
            Locale.US.let { String.format(it, "%.2f MB", bytes / 1000f / 1000) }
        } else if (bytes >= 100) {
            Locale.US.let { String.format(it, "%.1f KB", bytes.toFloat() / 1000) }
        } else {
            Locale.US.let { String.format(it, "%d B", bytes) }
        }
    }
    /**
     * Rounds to one decimal in the default locale, e.g. 3.14159 gives "3.1".
     */
    fun getDouble1(num:Double):String{
        val format = "%.1f".format(num)
        return format
    }

    /**
     * Passes the title and url as extras under the exact keys "Title" and "URl"; any reader must
     * use the same spelling.
     */
    fun openWebPage(context: Context, title: String, url: String) {
        val intent = Intent(context, ComTitleWebNativeActivity::class.java)
        intent.putExtra("Title", title)
        intent.putExtra("URl", url)
        context.startActivity(intent)
    }
    /**
     * 将Bitmap保存为外部缓存目录下的jpg文件
     */
    fun bitMap2File(bitmap: Bitmap): File {
        val storageState = Environment.getExternalStorageState()
        val path = if (storageState == Environment.MEDIA_MOUNTED) {
                    Environment.getExternalStorageDirectory().path + File.separator
        } else
            ""
        // The file is named by the current millisecond inside the app's external cache directory.
        // A call within the same millisecond reuses the name, and the existing file is deleted
        // first so the new image replaces it.
        val f = File( AppApplication.getInstance().externalCacheDir,"${System.currentTimeMillis()}.jpg")
        if (f.exists()) {
            f.delete()
        }
        // On an I/O failure the trace is printed and the File is still returned, so it may be
        // missing or empty. Callers that need a valid image must check it themselves.
        try {
            val os: OutputStream = FileOutputStream(f)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.flush()
            os.close()
            // Recycling happens only after a successful write; after that the caller's bitmap can
            // no longer be drawn.
            bitmap.recycle()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return f
    }

    /**
     * 短时间显示Toast
     * @param resId　显示内容的字符串资源
     */
    fun showShort(context: Context, resId: Int) {
        // Resolves the string through the given context and hands it to ToastUtils.
        ToastUtils.show(context.getString(resId))
    }


    /**
     * Returns the decor view's drawing cache after turning caching on. The bitmap belongs to the
     * view, and caching stays enabled after the call.
     */
    fun getScreenView(ac: Activity): Bitmap {
        val screenWidth: Int
        val screenHeight: Int
        val manager: WindowManager = ac.windowManager
        val display = manager.defaultDisplay
        screenWidth = display.width
        screenHeight = display.height

        val bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
        // 返回当前窗口DecorView的绘制缓存
        val view = ac.window.decorView
        view.isDrawingCacheEnabled = true
        return view.drawingCache
    }

    /**
     * Needs a current activity from ActivityManager; when there is none the call does nothing. The
     * user id travels in the "id" extra.
     */
    fun goToUserAc(id:String) {
        val activity = ActivityManager.instance.currentActivity()
        if (activity != null) {
            val intent = Intent(activity, OthersHomePageActivity::class.java)
            intent.putExtra("id",id)
            activity.startActivity(intent)
        }

    }
    /**
     * 以@结尾时追加提示文字并着色
     */
    fun addAt(text: String): CharSequence {
        // The parameter is shadowed by a var because Kotlin parameters cannot be reassigned.
        var text=text
        val context: Context = AppApplication.getInstance()
        // ssb still points to the original string when the span is set, so ssb.length marks where
        // the hint begins. E.g. "hi @" has length 4, so the colour covers index 4 up to the end.
        var ssb: CharSequence = text
        if (text.endsWith("@")) {
            val resources: Resources = context.resources
            val atMsg = resources.getString(R.string.friend_at_info)
            text += atMsg
            val builder = SpannableStringBuilder(text)
            val color = if (isDarkMode(context)) resources.getColor(R.color.com_text_dark_night) else resources.getColor(R.color.com_text_dark)
            val foregroundColorSpan = ForegroundColorSpan(color)
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the colour, and
            // text typed after its end does not.
            builder.setSpan(foregroundColorSpan, ssb.length, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb = builder
        }
        return ssb
    }
    /**
     * Like addAt, but emotion codes are first replaced by placeholder images. text.length still
     * marks the hint start because image spans leave the character count unchanged.
     */
    fun addFaceAt(text: String): CharSequence {
        val context: Context = AppApplication.getInstance()
        val ssb: CharSequence
        if (text.endsWith("@")) {
            val resources: Resources = context.resources
            val atMsg = resources.getString(R.string.friend_at_info)
            val builder = buildEmotionEmptySpannable(context,text)
            builder.append(atMsg)
            val color = if (isDarkMode(context)) resources.getColor(R.color.com_text_dark_night) else resources.getColor(R.color.com_text_dark)
            val foregroundColorSpan = ForegroundColorSpan(color)
            builder.setSpan(foregroundColorSpan, text.length, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb = builder
        } else {
            ssb = buildEmotionEmptySpannable(context, text)
        }
        return ssb
    }
    /**
     * All three overloads build a BottomShareBottomPopupView with different flags and forward only
     * the chosen type to call; the popup view argument is dropped.
     */
    fun popAndShareWeb(context: Context,self:Boolean, call:(type:Int) -> Unit){
        XPopuptwo.Builder(context)
            .asCustom(BottomShareBottomPopupView(context,self).setOnSelectListener { type, popupView -> call(type) }).show()
    }
    fun popAndShareWeb(context: Context,self:Boolean,type:String,denyType:Boolean, call:(type:Int) -> Unit){
        XPopuptwo.Builder(context)
            .asCustom(BottomShareBottomPopupView(context,self,type,denyType).setOnSelectListener { type, popupView -> call(type) }).show()
    }
    fun popAndShareWeb(context: Context,self:Boolean,haveDelete:Boolean,havereport:Boolean, call:(type:Int) -> Unit){
        XPopuptwo.Builder(context)
            .asCustom(BottomShareBottomPopupView(context,self,haveDelete,havereport).setOnSelectListener { type, popupView -> call(type) }).show()
    }
    /**
     * A null workId does nothing. Otherwise a confirm dialog is shown, and only the confirm button
     * calls CommunityApi.delete.
     */
    fun deleteWork(workId:String?,vm:BaseSetVm, call:(()->Unit)?=null){
        if(workId!=null){
            val view = XPopuptwo.Builder(vm.context)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asConfirm(null, vm.context.getString(R.string.com_thread_delete), vm.context.getString(R.string.com_cancel), vm.context.getString(R.string.com_delete),
                    {
                        //删除
                        CommunityApi.delete(vm,workId,{
                            // On success it shows a toast, removes the thread from ItemShare,
                            // posts a "delete_thread" EventBus message carrying the id, and then
                            // runs the optional callback, in that order. The failure lambda and
                            // the cancel button do nothing.
                            showShort(vm.context, R.string.com_delete_success)
                            ItemShare.removeThreadEntityById(workId);
                            EventBus.getDefault().post(EventMsgBus("delete_thread",workId))
                            call?.invoke()
                        }){

                        }
                    }, {
                    },false,R.layout.dialog_common_two_btn
                )
            // Corner radius (dp_15) and background colour are applied in the dialog's radius
            // callback, with the colour chosen by the current theme.
            view.setCallRadius {
                view.setRadius(view.resources.getDimension(R.dimen.dp_15), if (isDarkMode(view.context)) R.color.com_main_bg_night else R.color.com_main_bg)
            }
            view.show()
        }
    }
    /**
     * 当点击下面个条目时，计算上下偏移量
     */
    fun computePositionOffset(position: Int, mRecyclerView: RecyclerView, maxPosition: Int): Int {
        val firstPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        val offset = (lastPosition - firstPosition) / 2
        // && binds tighter than ||. Example, visible 10..20 and offset 5: position 12 is nearer
        // the top (8 > 2), giving 7. Position 18 gives 23. A position past 20 also adds the
        // offset.
        val recyclerViewPosition = if (firstPosition > position || lastPosition >= position && lastPosition - position > position - firstPosition) {
            position - offset
        } else {
            position + offset
        }
        if (recyclerViewPosition < 0) {
            return 0
        } else if (recyclerViewPosition > maxPosition) {
            return maxPosition
        }
        return recyclerViewPosition
    }

    /**
     * 性别显示区分
     * sex	integer($int32)  用户性别 0 女性 1 男性 2 保密
     */
    fun getSex(sex: Int):String{
        // Uses the current activity when there is one, otherwise the application. Codes other than
        // 0, 1 and 2 show the "not set" text.
        val context: Context = ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()
        return when (sex) {
            0 -> context.getString(R.string.com_woman)
            1 -> context.getString(R.string.com_man)
            2 -> context.getString(R.string.com_keep_secret)
            else -> context.getString(R.string.com_no_set)
        }
    }

    /**
     * 用户关注状态区分
     */
    fun getCareStr(status:Int,context: Context):String{

        // Status 1, 2 and 3 map to their follow labels; any other value maps to the com_empty_text
        // resource.
        return context.getString(if(status==1) R.string.com_message_jiafollow
        else if(status==2) R.string.com_message_follow_has
        else if(status==3) R.string.com_message_follow_each
        else R.string.com_empty_text
        )
    }

    /**
     * 用户关注状态区分
     */
    fun getCareStr(status:Int):String{

        // Same mapping as the overload above, resolved through the application context.
        return AppApplication.getInstance().getString(if(status==1) R.string.com_message_jiafollow
        else if(status==2) R.string.com_message_follow_has
        else if(status==3) R.string.com_message_follow_each
        else R.string.com_empty_text
        )
    }


    /**
     * 检测密码格式
     */
    fun checkPassWord(passWord: String?,context: Context):Boolean{
        // true means the password is rejected and a toast has already been shown; false means it
        // passed. Null and empty count as empty.
        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.show(context.getString(R.string.com_login_tip__password_empty_login))
            return true
        }
        //长度不在8-32位
        if(passWord!=null&&(passWord.length<8||passWord.length>32)){
            ToastUtils.show(context.getString(R.string.com_pwd_forget_order))
            return true
        }
        return false
    }

    /**
     * 登录方式标识
     */
    fun loginType(stype: String): Int {
            // The match is exact and case-sensitive. Note that "email" is 3 and "wechat" is 4, and
            // any other string gives -1.
            return when (stype) {
                "account" -> 1
                "mobile" -> 2
                "wechat" -> 4
                "email" -> 3
                "facebook" -> 5
                else -> -1
            }
    }

    /**
     * Types 1 to 6 map to their spot-type strings; anything else returns an empty string.
     */
    fun getTypeStr(type: Int,context: Context):String{
        return when (type) {
            1-> context.getString(R.string.com_spot_type1)
            2->  context.getString(R.string.com_spot_type2)
            3-> context.getString(R.string.com_spot_type3)
            4->  context.getString(R.string.com_spot_type4)
            5->  context.getString(R.string.com_spot_type5)
            6-> context.getString(R.string.com_spot_type6)
            else -> ""
        }
    }

    /**
     * 解析表情和@
     */
    fun buildEmotionSpannable(context: Context, text: String, userMention:List<UserMention>?): CharSequence {
        val matcher = EmojiSpanBuilder.sPatternEmotion.matcher(text)
        val builder = SpannableStringBuilder(text)
        while (matcher.find()) {
            val emotion = matcher.group()
            val resId = Emotions.getDrawableResByName(emotion)
            if (resId != -1) {
                val start = matcher.start()
                // 设置表情图片
                val drawable = ContextCompat.getDrawable(context, resId)
                drawable!!.setBounds(0, 0, DisplayUtils.dip2px(context, 20f), DisplayUtils.dip2px(context, 20f))
                builder.setSpan(CenterImageSpan(drawable), start, start + emotion.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (userMention != null) {
            for (data in userMention) {
                // Mentions that start at or beyond the text length are skipped.
                if(builder.length>data.start) {
                    val clickableSpan: ClickableSpan = object : QuestionClickSpan() {
                        override fun onClick(widget: View) {
                            goToUserAc(data.id.toString());
                        }
                    }
                    (clickableSpan as QuestionClickSpan).setAnswered(true);
                    try {
                        // The end is clamped to the text, e.g. length 10 with a mention at 6..14
                        // gives a span over 6..10. If setSpan throws, for instance because end
                        // precedes start, that mention is left unstyled.
                        builder.setSpan(clickableSpan, data.start, min(data.end, builder.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (exception: Exception) {

                    }
                }
            }
        }

        return builder
    }

    /**
     * Matches the same emotion codes but always draws the zf_empty placeholder, and only for
     * recognised names. It returns the mutable builder so callers such as addFaceAt can append to
     * it.
     */
    fun buildEmotionEmptySpannable(context: Context, text: String): SpannableStringBuilder {
        val matcher = EmojiSpanBuilder.sPatternEmotion.matcher(text)
        val builder = SpannableStringBuilder(text)
        while (matcher.find()) {
            val emotion = matcher.group()
            val resId = Emotions.getDrawableResByName(emotion)
            if (resId != -1) {
                val start = matcher.start()
                // 设置表情占位图片
                val drawable = ContextCompat.getDrawable(context, R.mipmap.zf_empty)
                drawable!!.setBounds(0, 0, DisplayUtils.dip2px(context, 20f), DisplayUtils.dip2px(context, 20f))
                builder.setSpan(CenterImageSpan(drawable), start, start + emotion.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }


    /**
     * Counts as at the bottom when visible extent plus scroll offset reaches the total range. This
     * also holds when the content fits without scrolling. A null view returns false.
     */
    fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        return (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
    }

    /**
     * 当点击下面个条目时，计算上下偏移量
     */
    fun computePositionOffset(position: Int, mRecyclerView: RecyclerView): Int {
        val firstPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        val maxPosition =  mRecyclerView.adapter?.itemCount ?: -1
        val offset = (lastPosition - firstPosition) / 2
        val recyclerViewPosition = if (firstPosition > position || lastPosition >= position && lastPosition - position > position - firstPosition) {
            position - offset
        } else {
            position + offset
        }
        // The branch order matters: a negative target returns 0 before the upper check. Without an
        // adapter, any target of 0 or more returns -1.
        return when {
            recyclerViewPosition < 0 -> {
                0
            }
            recyclerViewPosition > maxPosition -> {
                maxPosition
            }
            else -> {
                recyclerViewPosition
            }
        }
    }
}
