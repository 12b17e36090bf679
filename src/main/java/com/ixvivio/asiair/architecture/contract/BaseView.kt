/*
 * Generic view contract through which a view receives its presenter of type T.
 */
package com.ixvivio.asiair.architecture.contract

interface BaseView<T> {
    fun setPresenter(presenter: T)
}
