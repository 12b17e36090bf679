/*
 * Saves an image to the device photo album as a PNG, starting either from a Bitmap or from a URL
 * that Glide first loads into a Bitmap. The URL overload suspends until Glide reports a result,
 * then passes the bitmap to the Bitmap overload. If the load fails, nothing is saved. On Android Q
 * and newer the save runs directly; on older versions it runs only when PermissionUtil reports
 * write permission.
 */
package com.drabenix.kit.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object SaveToAlbumUtil {
    suspend fun saveToAlbum(context: Context, url: String) {
        // A null result from downloadBitmap makes this return early without saving or reporting
        // anything.
        saveToAlbum(context, downloadBitmap(context, url) ?: return)
    }

    suspend fun saveToAlbum(context: Context, bitmap: Bitmap) {
        // From Q on, no permission check is made. Below Q, a missing write permission silently
        // skips the save.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageUtils.save2Album(
                bitmap,
                Bitmap.CompressFormat.PNG
            )
        } else {
            if (PermissionUtil.checkWritePermission(context)) {
                ImageUtils.save2Album(
                    bitmap,
                    Bitmap.CompressFormat.PNG
                )
            }
        }
    }

    private suspend fun downloadBitmap(context: Context, url: String): Bitmap? =
        suspendCoroutine { continuation ->
            Glide.with(context).asBitmap().load(url)
                .into(object : CustomTarget<Bitmap>() {
                    // Records that the continuation was resumed, so the later callbacks do not
                    // resume it a second time; a second resume of a suspendCoroutine continuation
                    // throws IllegalStateException.
                    private var isResume = false
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        isResume = true
                        continuation.resume(resource)
                    }

                    // A clear that arrives before any result resumes with null, so the caller is
                    // not left suspended.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (!isResume) {
                            continuation.resume(null)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!isResume) {
                            isResume = true
                            continuation.resume(null)
                        }
                    }
                })
        }
}
