/*
 * Runs activity setup as a fixed hook sequence: onCreate calls the abstract initLayout first, then
 * initArgs, initVD, initView, initEvent and initData, so later hooks can rely on the content view.
 * The observeKt helpers bind LiveData observers to this activity.
 */
package com.norsarex.community.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLayout()
        initArgs()
        initVD()
        initView()
        initEvent()
        initData()
    }

    abstract fun initLayout()

    open fun initArgs() {}

    open fun initVD() {}

    open fun initView() {}

    open fun initEvent() {}

    open fun initData() {}

    protected fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        // With the activity as owner, updates arrive only while it is started and the observer is
        // removed on destroy.
        observe(this@BaseActivity, Observer { block(it) })
    }

    /**
     * Call form of observeKt: observeKt(liveData) { ... }.
     */
    @JvmName("observeKtOf")
    protected fun <T> observeKt(liveData: LiveData<T>, block: (T) -> Unit) {
        liveData.observeKt(block)
    }

}
