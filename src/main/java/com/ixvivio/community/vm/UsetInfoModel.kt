/*
 * Mirrors the shared StatusLogic user name and nickname into observable fields for data binding,
 * for as long as the given owner's lifecycle allows. Both observers are attached in init and
 * removed from both sources when the view model is cleared.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner

import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.baselibrary.base.BaseViewModel
import com.ixvivio.community.all.StatusLogic

open class UsetInfoModel(val owner: LifecycleOwner): BaseViewModel() {
    val username: ObservableField<String> by lazy {  ObservableField("") }

    val userNickname: ObservableField<String> by lazy {  ObservableField("") }

    init {
        StatusLogic.userName.observe(owner,{
            username.set(it)
        })

        StatusLogic.userNickName.observe(owner, {
            userNickname.set(it)

        })
    }

    /**
     * The name is trimmed first, so a name of only spaces is handled like an empty one.
     */
    fun getUserNameDefault(name: String, default: String): String {
        return StringUtils.empty(name.trim(), default) ?: default
    }

    override fun onCleared() {
        super.onCleared()
        StatusLogic.userName.removeObservers(owner)
        StatusLogic.userNickName.removeObservers(owner)

    }
}
