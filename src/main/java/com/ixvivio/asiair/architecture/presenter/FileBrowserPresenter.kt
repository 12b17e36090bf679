/*
 * Drives a file-browser view: the constructor links view and presenter both ways, and start calls
 * loadFileList, which shows loading and, five seconds later, hands the view a fixed list of three
 * image names.
 */
package com.ixvivio.asiair.architecture.presenter

import android.os.Handler
import com.ixvivio.asiair.architecture.contract.FileBrowserContract

class FileBrowserPresenter : FileBrowserContract.Presenter {

    private var mView: FileBrowserContract.View? = null

    constructor(view: FileBrowserContract.View) {
        mView = view
        view?.setPresenter(this)
    }

    override fun start() {
        loadFileList()
    }

    override fun loadFileList() {
        mView?.showLoading();
        // Handler() binds to the calling thread's Looper, so the delayed callback runs on that
        // thread, which must have a Looper.
        Handler().postDelayed(Runnable {
            val list = ArrayList<String>();
            list.add("a.jpg")
            list.add("b.jpg")
            list.add("c.jpg")

            mView?.showFileList(list);
            mView?.dismissLoading();
        }, 5 * 1000L)
    }

    override fun downLoadFile(fileName: String) {
    }
}
