/*
 * Groups stateless helpers for the UI layer: theme detection from stored preferences and password
 * length checks that show a toast. It also builds compact count and size strings, an uppercase MD5
 * hex digest and a scroll target for a RecyclerView. Only getMd5 and its hex table share anything.
 */
package com.drabenix.astronet.util

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.drabenix.astronet.R
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import java.security.MessageDigest
import java.util.Locale

object UiUtils {

    fun isDarkMode(context: Context): Boolean {
        // When the preference says to follow the system, the night bits of the current
        // configuration decide, and an undefined mode counts as light. Otherwise the stored
        // day/night preference is returned directly.
        return if (PreferenceHelper.getDaySystem()) {
            when (context.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                Configuration.UI_MODE_NIGHT_NO -> false
                else -> false
            }
        } else {
            return PreferenceHelper.getDAYNIGHT()
        }
    }


    /**
     * Returns true when the password is rejected, after showing a toast. It is rejected if it is
     * null, empty, or outside 8 to 32 characters; a valid password returns false with no toast.
     */
    fun checkPassWord(passWord: String?, context: Context): Boolean {
        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.show(context.getString(R.string.com_login_tip__password_empty_login))
            return true
        } else if (passWord!!.length < 8 || passWord.length > 32) {
            ToastUtils.show(context.getString(R.string.com_pwd_forget_order))
            return true
        }
        return false
    }

    /**
     * Counts up to 99 are shown as they are, and 100 and above as "99+".
     */
    fun getStingNum(num: Int): String {
        return if (num < 100) {
            num.toString()
        } else "99+"
    }

    fun getNum(num: Int): String {
        // Below 10000 the plain number is shown, so negative counts pass through as well. For
        // example, 12345 becomes "1.2w" (one decimal place after dividing by 10000), and anything
        // above 999000 is capped at "99.9w".
        return if (num < 10000) {
            num.toString()
        } else if (num.toDouble() > 999000) {
            "99.9w"
        } else {
            (String.format("%.1f", (num.toDouble() / 10000.0)) + "w")
        }
    }

    fun getNumNew(num: Int): String {
        // The cut here falls at 99 itself, so 98 gives "98" and 99 gives "99+".
        return if (num < 99) {
            num.toString()
        } else "99+"
    }

    fun getMd5(input: String): String {
        val data = MessageDigest
            .getInstance("MD5")
            .digest(input.toByteArray())
        // Each digest byte becomes two uppercase hex digits, high nibble first, which gives a
        // 32-character string for the 16-byte MD5 digest.
        return StringBuilder(data.size * 2).apply {
            data.forEach { byte ->
                val octet = byte.toInt()
                val firstIndex = (octet and 0xF0).ushr(4)
                val secondIndex = octet and 0x0F
                append(HEX_CHARS[firstIndex])
                append(HEX_CHARS[secondIndex])
            }
        }.toString()
    }

    private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    fun computePositionOffset(position: Int, mRecyclerView: RecyclerView): Int {
        var offsetPosition = 0
        val firstVisibleItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastVisibleItem =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        // Without an adapter the count is -1, so the clamp below turns any non-negative offset
        // into -1.
        val count = mRecyclerView.adapter?.itemCount ?: -1

        // The result is pushed half the visible span past the position. With items 10 to 20
        // visible (half 5), position 25 gives 30 and position 3 gives -2, which is clamped to 0.
        // Position 12 is nearer the top, so it gives 7.
        val half = (lastVisibleItem - firstVisibleItem) / 2
        offsetPosition = if (firstVisibleItem > position) {
            position - half
        } else if (lastVisibleItem < position) {
            position + half
        } else if (lastVisibleItem - position > position - firstVisibleItem) {
            position - half
        } else {
            position + half
        }
        // A negative result is raised to 0, and anything above the item count is lowered to that
        // count.
        if (offsetPosition >= 0) {
            if (offsetPosition > count) {
                offsetPosition = count
            }

        } else {
            offsetPosition = 0
        }
        return offsetPosition
    }

    /**
     * 获取kb的方法
     */
    fun getKbSize(bytes: Int): String {
        val displaySize: String
        // Sizes use decimal units of 1000: 50 gives "50 B", 500 gives "0.5 KB", 2048 gives "2.0
        // KB" and 150000 gives "0.15 MB". Locale.US keeps the decimal separator a dot.
        val KBSize = java.lang.String.format(
            Locale.US, "%.1f KB", bytes
                .toFloat() / 1000
        )
        displaySize = if (bytes >= 100000) {
            java.lang.String.format(
                Locale.US, "%.2f MB", bytes
                    .toFloat() / 1000 / 1000
            )
        } else if (bytes >= 100) {
            KBSize
        } else {
            java.lang.String.format(
                Locale.US, "%d B", bytes
            )
        }
        return displaySize
    }

}
