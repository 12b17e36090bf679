/*
 * Subscribe callback that stores the new Disposable in a shared ObjectRef, so any code holding the
 * same ref can dispose of it later.
 */
package com.ixvivio.asiair.activity

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class DisposableRefSetter(private val disposable2: Ref.ObjectRef<Disposable>) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        disposable2.element = it
    }

}
