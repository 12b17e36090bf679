/*
 * MutableLiveData that starts with a value, so observers and value readers get it before anything
 * is posted.
 */
package com.ixvivio.community.arch

import androidx.lifecycle.MutableLiveData

class MyMutableLiveData<T>(value: T) : MutableLiveData<T>(value)
