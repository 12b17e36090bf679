/*
 * Wraps an optional RxJava Disposable so that dispose runs the callback before disposing the
 * wrapped one.
 */
package com.ixvivio.asiair.entity

import io.reactivex.disposables.Disposable

class MyDispose(private val disposable: Disposable?,private val call:Runnable) : Disposable {
    override fun dispose() {
        call.run()
        disposable?.dispose()
    }

    override fun isDisposed(): Boolean {
        // A null wrapped disposable reports as disposed.
        return disposable?.isDisposed ?: true
    }
}
