/*
 * Presenter bound to a grkContact view; all four contract operations are overridden with empty
 * bodies, so calling any of them does nothing.
 */
package com.ixvivio.community.presentation.basep

class SearchPresent(view: grkContact.View) :BasePresenter<grkContact.View>(view), grkContact.Presenter {
    override fun GourpList(token: String, Userid: String, query: String) {
    }

    override fun OutGroup(token: String, Userid: String, roomId: String) {
    }

    override fun TOPGroup(token: String, Userid: String, roomId: String) {
    }

    override fun syan(token: String, Userid: String, roomId: String, roles: String) {
    }
}
