/*
 * Suspends the caller until access to media, location or storage writing is settled, and returns
 * true when the app may go ahead. Each public check first tests its permission group. If the group
 * is missing, it waits on a confirm dialog that explains the need, then shows a banner sliding
 * from the top with the same text. It then runs the system request through the permission library
 * and closes the banner once a result arrives. The location check also returns false when access
 * is granted but the device's location service is off, and the object keeps no state between
 * calls.
 */
package com.drabenix.kit.util

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.norsarex.community.utils.ZLog
import com.norsarex.map.ZMapSdk
import com.drabenix.astronet.R
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.view.NotificationMsgPopup
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PermissionUtil {
    /**
     * Each group is checked and requested as a whole, so every entry in a group must be granted
     * for the matching check to pass without a request.
     */
    private val imagePermission = arrayOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO"
    )
    private val locationPermission = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )
    private val writePermission = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )


    /**
     * Only checks the location group: it shows no dialog, makes no request and can be called
     * outside a coroutine.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return hasPermission(context, locationPermission)
    }

    /**
     * ⚠️图片
     */
    suspend fun checkImagePermission(context: Context): Boolean {
        // 权限不可用则走权限申请流程，可用则直接返回
        return if (!hasPermission(context, imagePermission)) {
            // Suspends here until the user taps the confirm button, so the system prompt never
            // appears before the explanation has been acknowledged.
            showDialogBeforeRequest(
                context,
                context.getString(R.string.common_limit_application_title),
                context.getString(R.string.common_limit_application_album_content),
                context.getString(R.string.common_limit_setting_btn)
            )
            // Kept in a local so the banner, which stays on screen while the system prompt is
            // open, can be dismissed after requestPermission resumes.
            val xPopup = XPopuptwo.Builder(context)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .isDestroyOnDismiss(true)
                .asCustom(
                    NotificationMsgPopup(
                        context, context.getString(R.string.common_limit_application_title),
                        context.getString(R.string.common_limit_application_album_content)
                    )
                ).show()
            // The also block runs once the result is known, so the banner closes on both grant and
            // denial before the Boolean is returned.
            return requestPermission(context, imagePermission).also {
                xPopup.dismiss()
            }
        } else {
            true
        }
    }

    /**
     * Follows the same flow as checkImagePermission with location text; when access is already
     * granted, it goes on to check the location service.
     */
    suspend fun checkLocationPermission(context: Context): Boolean {
        return if (!hasPermission(context, locationPermission)) {
            showDialogBeforeRequest(
                context,
                context.getString(R.string.common_limit_application_title),
                context.getString(R.string.common_limit_application_location_content),
                context.getString(R.string.common_limit_setting_btn)
            )
            val popupView = XPopuptwo.Builder(context)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .isDestroyOnDismiss(true)
                .asCustom(
                    NotificationMsgPopup(
                        context, context.getString(R.string.common_limit_application_title),
                        context.getString(R.string.common_limit_application_location_content)
                    )
                ).show()
            requestPermission(context, locationPermission).also {
                popupView.dismiss()
            }
        } else {
            // Permission granted but location service is off: offer to open the location settings
            if (ZMapSdk.hasLocationProvider(context) && !ZMapSdk.hasLocationProviderEnabled(
                    context
                )
            ) {
                // This dialog is shown without suspending, so the method returns false at once.
                // Tapping the setting button opens the system location settings only afterward, so
                // a later call is needed to see the service enabled.
                XPopuptwo.Builder(context)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        context.getString(R.string.common_location_not_enable_title),
                        context.getString(R.string.common_location_not_enable_content),
                        context.getString(R.string.common_limit_cancel_btn),
                        context.getString(R.string.common_limit_setting_btn),
                        {
                            ZMapSdk.openLocationSettings(context)
                        },
                        { },
                        false,
                        R.layout.z_dialog_common_two_btn
                    ).show()
                // Example: access is granted and the device has a location provider, but the
                // provider is switched off, so the result is false despite the grant. A device
                // with no provider skips this dialog and gets true.
                false
            } else {
                true
            }
        }
    }

    /**
     * Follows the same flow as checkImagePermission for the storage-write group, with its own
     * explanation text.
     */
    suspend fun checkWritePermission(context: Context): Boolean {
        return if (!hasPermission(context, writePermission)) {
            showDialogBeforeRequest(
                context,
                context.getString(R.string.common_limit_application_title),
                context.getString(R.string.common_limit_application_album_android_content),
                context.getString(R.string.common_limit_setting_btn)
            )
            val xPopup = XPopuptwo.Builder(context)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .isDestroyOnDismiss(true)
                .asCustom(
                    NotificationMsgPopup(
                        context, context.getString(R.string.common_limit_application_title),
                        context.getString(R.string.common_limit_application_album_android_content)
                    )
                ).show()
            return requestPermission(context, writePermission).also {
                xPopup.dismiss()
            }
        } else {
            true
        }
    }

    /**
     * Wraps a confirm dialog in a coroutine. The continuation resumes with true only from
     * onConfirm, and back presses and outside taps cannot close the dialog, so the caller stays
     * suspended until the button is tapped.
     */
    private suspend fun showDialogBeforeRequest(
        context: Context,
        title: String,
        content: String,
        button: String
    ): Boolean = suspendCoroutine {
        XPopuptwo.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                title,
                content,
                null,
                button,
                object : OnConfirmListener {
                    override fun onConfirm() {
                        it.resume(true)
                    }
                },
                null,
                true,
                R.layout.z_dialog_common_two_btn
            ).show()
    }

    /**
     * Delegates to the permission library, which reports true only when every name in the array is
     * granted.
     */
    private fun hasPermission(context: Context, permission: Array<String>): Boolean {
        return XXPermissions.isGranted(context, permission)
    }

    /**
     * Checks again before asking, so a grant that happened while the explanation dialog was open
     * resumes true without showing the system prompt.
     */
    private suspend fun requestPermission(
        context: Context,
        permissions: Array<String>
    ): Boolean =
        suspendCoroutine { continuation ->
            if (hasPermission(context, permissions)) {
                continuation.resume(true)
            } else {
                XXPermissions.with(context)
                    .permission(permissions)
                    .request(object : OnPermissionCallback {
                        // Guards against resuming the continuation more than once
                        private var isResumed = false

                        // Resumes true even when all is false, that is, when only part of the
                        // group was granted. Example: with fine location denied and coarse
                        // granted, the result is true if this callback arrives before onDenied.
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            ZLog.log("onGranted ==> $all")
                            if (isResumed) {
                                return
                            }

                            isResumed = true
                            continuation.resume(true)
                        }

                        // When never is true, the user chose not to be asked again, so the app's
                        // permission settings page is opened. False is returned at once, without
                        // waiting for the user to change anything there.
                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            if (isResumed) {
                                return
                            }

                            isResumed = true
                            if (never) {
                                XXPermissions.startPermissionActivity(context, permissions)
                                continuation.resume(false)
                            } else {
                                continuation.resume(false)
                            }
                        }
                    })
            }
        }

}
