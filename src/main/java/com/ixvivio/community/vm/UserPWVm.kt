/*
 * Holds two data-bound text fields, a phone number and a password, each with a method that empties
 * it.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableField

import com.ixvivio.baselibrary.base.BaseViewModel

class UserPWVm : BaseViewModel() {

    val phoneNum = ObservableField("")

    val phonePw = ObservableField("")


    fun clearPhoneNum() {
        phoneNum.set("")
    }

    fun clearPhonePw() {
        phonePw.set("")
    }
}
