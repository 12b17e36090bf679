/*
 * Creates an observable boolean that is true only when the application's current user has a
 * non-empty language, evaluated anew on every call.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

import com.ixvivio.community.AppApplication

private object NeedTransFactory : () -> ObservableBoolean {
    override fun invoke(): ObservableBoolean {
        val user2 = AppApplication.getInstance().getUser_2()
        // Short-circuiting stops at a null user or null language, so either case yields false
        // without a later call failing.
        val isLanguageEmpty = (user2 == null || user2.getLanguage() == null || user2.getLanguage().isEmpty())
        return ObservableBoolean(!isLanguageEmpty)
    }
}
