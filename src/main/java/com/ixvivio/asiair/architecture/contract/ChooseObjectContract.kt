/*
 * Pairs a view that shows loading and a list of file names with a presenter that loads the list
 * and downloads a file by name.
 */
package com.ixvivio.asiair.architecture.contract

import com.ixvivio.asiair.architecture.presenter.BasePresenter

interface ChooseObjectContract {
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
