/*
 * Starts true only when user_2 has a non-empty language; a null user_2 or null or empty language
 * gives false.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean

import com.ixvivio.community.AppApplication

private object NeedTransInit : () -> ObservableBoolean {
            override fun invoke() =
                ObservableBoolean(AppApplication.getInstance().user_2?.language.isNullOrEmpty().not())
        }
