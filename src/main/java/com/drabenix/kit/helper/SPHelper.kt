/*
 * Stores two boolean flags in ZSharePreference and lets callers wait for privacy consent. A
 * missing value reads as false.
 */
package com.drabenix.kit.helper

import com.norsarex.community.sp.ZSharePreference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * SharePerferencn 配置
 */
object SPHelper {

    /**
     * 通用配置
     */
    private const val KEY_USER_PRIVACY_ENSURE = "z_user_privacy_ensure"

    interface PrivacyEnsureCallback {
        fun onEnsure()
    }

    /**
     * Holds the callbacks queued while consent is missing; CopyOnWriteArrayList lets forEach run
     * over a snapshot even if a callback adds another.
     */
    private val ensureCallbacks = CopyOnWriteArrayList<PrivacyEnsureCallback>()

    /**
     * A callback is queued only while consent is false, so a caller that already has consent gets
     * true and no callback; two calls before consent queue it twice.
     */
    fun getPrivacyEnsure(callback: PrivacyEnsureCallback? = null): Boolean {
        return (ZSharePreference.getBoolean(KEY_USER_PRIVACY_ENSURE) ?: false).also { ensure ->
            if (!ensure && null != callback) {
                ensureCallbacks.add(callback)
            }
        }
    }

    /**
     * The flag is saved before notifying, so callbacks that read it see true; clearing afterwards
     * makes each queued callback fire once.
     */
    fun setPrivacyEnsure() {
        ZSharePreference.putBoolean(KEY_USER_PRIVACY_ENSURE, true)
        ensureCallbacks.forEach { it.onEnsure() }
        ensureCallbacks.clear()
    }

    /**
     * 动效提示
     */
    private const val KEY_ANIM_SHOWN = "z_anim_tip_1.8.2"

    /**
     * Reads false until setAnimShown has stored true under its key.
     */
    fun getAnimShown(): Boolean {
        return ZSharePreference.getBoolean(KEY_ANIM_SHOWN) ?: false
    }

    fun setAnimShown() {
        ZSharePreference.putBoolean(KEY_ANIM_SHOWN, true)
    }

}
