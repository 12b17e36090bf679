/*
 * Wraps one parsed thread record and the JSON:API document it came from, turning its fields into
 * data-binding observables and display strings. The user, first post and image attachments are
 * resolved by passing the record's document to each relationship's get call. Every property is
 * built lazily once, on first read, and is never recomputed after that. Bindings may later change
 * the observables. getHeaderUrl reads likeCount to format a localized "liked by" line for one user
 * in a list.
 */
package com.ixvivio.community.model.entity

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valsanor.basemode.manager.ActivityManager
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.entity.jsonapi.AttachmentType
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil

/**
 * dex is kept only as the starting value of index, and -1 means no position was given.
 */
class ThreadTypeEntity(val thread: ThreadType, dex: Int = -1) {
    /**
     * Resolves the thread's user relationship against the thread's document, and yields null when
     * the thread has no user or the user cannot be resolved.
     */
    val userType by lazy {
        thread.user?.get(thread.document)?.let {
           return@lazy it
        }
        null
    }

    /**
     * The first post must resolve to a PostType; otherwise the cast throws on first read, and so
     * does every property built from postType.
     */
    val postType : PostType by lazy {
        thread.firstPost.get(thread.document) as PostType
    }

    /**
     * Images are resolved against the post's own document, not the thread's.
     */
    val images : List<AttachmentType> by lazy {
        postType.images.get(postType.document)
    }

    val username : ObservableField<String> by lazy {
        // result stays null only when there is no user, and that case falls through to the
        // localized "user not found" text.
        val result = userType?.let { userType ->
            StringUtils.empty(userType.nickname ?: "", userType.username ?: "")
        }

        // The fallback string is read from the current activity when there is one, so it follows
        // that activity's locale and resources; otherwise the application context is used.
        ObservableField<String>(
            result ?: (ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()).getString(
                R.string.com_user_not_found
            )
        )
    }

    val index: ObservableInt by lazy {
        // Both branches hold the same value, so index simply starts at dex, which is -1 when
        // omitted.
        if(dex==-1){
            ObservableInt(-1)
        }else{
            ObservableInt(dex)
        }
    }

    val fromStr: ObservableField<String> by lazy {
        ObservableField<String>(thread.share_from?:"")
    }

    val countryUrl : ObservableField<String> by lazy {
        ObservableField<String>(
            userType?.let {
                it.country.flag
            } ?: ""
        )
    }

    val countryName : ObservableField<String> by lazy {
        ObservableField<String>(
            userType?.let { userType ->
                if (UiUtils.isChinese(AppApplication.getInstance())){
                    userType.country?.name ?: ""
                }else{
                    userType.country?.name_en?: ""
                }
            } ?: ""
        )
    }

    val careStatus : ObservableInt by lazy {
        // This copies the care status once from a fresh UserTypeEntity, so later changes there are
        // not reflected here; 0 means no user.
        ObservableInt(
            userType?.let{userType ->
                UserTypeEntity(userType).careStatus.get()
            } ?: 0
        )
    }

    /**
     * Only the first image is used, and it drives ImageUrl, ImageFeedUrl, w and h; with no images
     * all of them fall back.
     */
    val attachmenttype: AttachmentType? by lazy {
        if(images.size>0) {
            images[0]
        }else{
            null
        }
    }


   val drawable = Unit

    /**
     * Builds the title with emotion spans and passes the first post's user mentions, which may be
     * null.
     */
    val title : CharSequence by lazy {
        UiUtils.buildEmotionSpannable(
            AppApplication.getInstance(), StringUtils.empty(thread.title),
            thread?.firstPost?.get(thread.document)?.userMention
        )
    }

    val favoriteChecked: ObservableBoolean by lazy {
        ObservableBoolean(thread.favorite)
    }

    val favoriteCan: ObservableBoolean by lazy {
        ObservableBoolean(true)
    }

    val headerUrl: ObservableField<String> by lazy {
        ObservableField(
            StringUtils.empty(
                userType?.avatarUrl
            )
        )
    }


    val imageUrl: ObservableField<String> by lazy {
        ObservableField(
            attachmenttype?.thumbUrl
        )
    }

    val ImageFeedUrl: ObservableField<String> by lazy {
        ObservableField(
            attachmenttype?.feedUrl ?: ""
        )
    }

    val unApproved: ObservableBoolean by lazy {
        // True only when isApproved equals exactly 0, so a null value counts as approved.
        ObservableBoolean(
            thread.isApproved?.let { it == 0 } ?: false
        )
    }

    val liked: ObservableBoolean by lazy {
        ObservableBoolean(
            postType.liked
        )
    }

    val liked1: ObservableBoolean by lazy {
        // Copies liked at first read; later changes to liked do not update liked1.
        ObservableBoolean(liked.get())
    }

    val likeCount: ObservableInt by lazy {
        ObservableInt(postType?.let { it.likeCount ?: 0 } ?: 0)
    }

    val favoriteCount: ObservableInt by lazy {
        ObservableInt(thread.favoriteCount ?: 0)
    }

    /**
     * Returns the styled "liked by" text for list[pos], or an empty string when pos is out of
     * range or the name is null. Long names are cut to fit a 100dp width at the 11sp text size.
     * Example: if breakText reports that 20 characters fit, the first 17 are kept and "..." is
     * appended, giving 20 characters in total.
     */
    fun getHeaderUrl(list: List<UserType>, pos: Int): CharSequence {
        if (list.size>pos) {
            val context = AppApplication.getInstance()
            val namefull = StringUtils.empty(
                list.get(pos).nickname,
                list.get(pos).username
            )
            // namefull可能为空
            namefull?.let {
                val p = Paint()
                p!!.textSize = context!!.resources.getDimension(R.dimen.b_sp_11)
                val width = context.resources.getDimension(R.dimen.b_dp_100)
                val name = if (p.measureText(namefull) < width) it else {
                    val index = p.breakText(it, 0, namefull.length, true, width, null)
                    namefull.substring(0, index - 3) + "..." }
                name?.let {
                    // Exactly one like uses the single-like string, and any other count uses the
                    // plural string.
                    var sp = if (likeCount.get() == 1) {
                        val s = AppApplication.getInstance().getString(R.string.com_list_single_liked, name)
                        val spannable = SpannableString(s)
                        // In Chinese the name starts the formatted text, so it is bolded and
                        // colored from 0 to its length. Other languages assume the name begins at
                        // character 9 of the formatted string, so the span runs from 9 to 9 plus
                        // the name length.
                        if(UiUtils.isChinese(context)) {
                            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The name color follows the night or day level-1 text color, so the
                            // span stands out in both themes.
                            if (UiUtils.isDarkMode(context!!))
                                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.com_text_level_1_night)),
                                    0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            else
                                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.com_text_level_1)),
                                0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        else{
                            spannable.setSpan(StyleSpan(Typeface.BOLD), 9, 9+name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            if (UiUtils.isDarkMode(context!!))
                                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.com_text_level_1_night)),
                                9, 9+name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            else
                                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.com_text_level_1)),
                                9, 9+name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        spannable
                    } else {
                        val formatnum = likeCount.get()
                        // The non-Chinese string gets likeCount minus one, counting only the other
                        // likers besides the named user. With likeCount 5, Chinese shows 5 and
                        // other languages show 4.
                        val s =if(UiUtils.isChinese(context))
                            AppApplication.getInstance().getString(R.string.com_list_liked, name, UiUtils.getNum(formatnum))
                        else    AppApplication.getInstance().getString(R.string.com_list_liked,  name,UiUtils.getNum(formatnum-1))
                        val sbf = SpannableString(s)

                        if(UiUtils.isChinese(context)) {
                            sbf.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            if (UiUtils.isDarkMode(context!!))
                                sbf.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.com_text_level_1_night)),
                                    0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            else
                                sbf.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.com_text_level_1)),
                                    0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        else{
                            sbf.setSpan(StyleSpan(Typeface.BOLD), 9, 9+name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            if (UiUtils.isDarkMode(context!!))
                                sbf.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.com_text_level_1_night)),
                                    9, 9+name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            else
                                sbf.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.com_text_level_1)),
                                    9, 9+name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        sbf
                    }
                    return sp

                }
            }

        }
        return ""
    }

  /**
   * Filled once from the post's likedUsers resolved against the post's document. It stays empty
   * when the post has no document or no liked users.
   */
  val likeUsers: ObservableArrayList<UserType> by lazy {
      ObservableArrayList<UserType>().apply {
          postType?.document?.let {
              postType?.likedUsers?.get(it)?.let {
                  clear()
                  addAll(it)
              }
          }
      }
  }


    val commentCount : ObservableInt by lazy {
        // A missing comment count becomes 0; toInt truncates whatever numeric type the record
        // holds.
        ObservableInt(
            thread?.let { it.commentCount?.toInt() ?: 0 } ?: 0
        )
    }

    val forwardCount : ObservableInt by lazy {
        ObservableInt(
            thread?.let { it.forwardCount?.toInt() ?: 0 } ?: 0
        )
    }

    val markCount : ObservableInt by lazy {
        ObservableInt(
            thread?.let { it.forwardCount?.toInt() ?: 0 } ?: 0
        )
    }

    val viewCount: ObservableInt by lazy {
        ObservableInt(thread.viewCount)
    }

    /**
     * Formatted once on first read, so the relative time text does not update while this object
     * lives.
     */
    val createTime : String by lazy {
        KeybordUtil.switchCreateTimeList(thread.createdAt)
    }

    val bottom : ObservableBoolean by lazy { ObservableBoolean(false) }

    val w: Int by lazy {
        // With no image, or a width below 5, the width is 5 and the height at least 2. This keeps
        // both values positive and gives a 5:2 shape by default. Example: a 3x1 image reports w 5,
        // h 2.
        Math.max(attachmenttype?.fileWidth ?: 5, 5)
    }

    val h: Int by lazy {
        Math.max(attachmenttype?.fileHeight ?: 2, 2)
    }



    /**
     * Building this string forces every lazy property, including the user lookups, span building
     * and the post cast, so it can throw wherever postType would.
     */
    override fun toString(): String {
        return "ThreadTypeEntity(thread=$thread, userType=$userType, postType=$postType, images=$images" +
                ", username=$username, fromStr=$fromStr, countryUrl=$countryUrl, countryName=$countryName" +
                ", careStatus=$careStatus, attachmenttype=$attachmenttype, drawable=$drawable, title=" +
                "$title, favoriteChecked=$favoriteChecked, favoriteCan=$favoriteCan" +
                ", headerUrl=$headerUrl, ImageUrl=$imageUrl, ImageFeedUrl=" +
                "$ImageFeedUrl, unApproved=$unApproved, liked=$liked, liked1=" +
                "$liked1, likeCount=$likeCount, favoriteCount=$favoriteCount" +
                ", likeUsers=$likeUsers, commentCount=$commentCount, forwardCount=" +
                "$forwardCount, markCount=$markCount, createTime='$createTime" +
                "', bottom=$bottom, w=$w, h=$h, viewCount=$viewCount)"
    }


}
