/*
 * Declares the start hook that presenters use to begin their work.
 */
package com.ixvivio.asiair.architecture.presenter

interface BasePresenter {

    fun start()
}
