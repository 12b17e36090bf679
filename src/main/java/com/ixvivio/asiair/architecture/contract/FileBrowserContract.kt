/*
 * Declares the same view and presenter methods as ChooseObjectContract: a loading and file-name
 * view, plus a presenter that lists and downloads files.
 */
package com.ixvivio.asiair.architecture.contract

import com.ixvivio.asiair.architecture.presenter.BasePresenter

interface FileBrowserContract {
    interface View : BaseView<Presenter> {
        fun showLoading()
        fun dismissLoading()
        fun showFileList(files: MutableList<String>)
    }

    interface Presenter : BasePresenter {
        fun loadFileList()
        fun downLoadFile(fileName: String)
    }
}
