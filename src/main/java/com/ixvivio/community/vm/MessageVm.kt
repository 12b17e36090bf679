/*
 * Drives a paged list of dialog messages and opens a profile or chat screen when an item is
 * tapped. getPageData fetches pages of 20 through setData and fills the shared list, and the
 * lazily built adapter shows that same list. The adapter's itemPresenter is this view model, so
 * taps on an item come back to onItemClick. Before starting either screen, onItemClick puts the
 * tapped dialog into ItemShare for that screen to read.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.activity.ChatMsgActivity
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.entity.DialogEntity
import com.ixvivio.community.model.entity.UserDialogType
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.base.BaseListModel

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

class MessageVm(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<DialogEntity>(mContext, rxLife) {
    val msgStr by lazy { ObservableField<String>("") }
    val msgTime by lazy { ObservableField<String>("") }

    val unRead = ObservableInt(0)
    /**
     * Keeps a strong reference to the last UserDialogType given to ItemShare, which holds it only
     * weakly, so it stays reachable for as long as this view model does.
     */
    var userDt: UserDialogType? = null

    init {
        // Runs once, when the view model is built.
        StatusLogic.followCount
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Tapping the head portrait always opens the other user's home page, with the dialog's userId
     * as the "id" extra.
     */
    override fun onItemClick(v: View?, item: DialogEntity) {
        when (v?.id) {
            R.id.iv_head_portrait -> {
                userDt = UserDialogType(item.user, item.bean, item)
                ItemShare.otherUserModel = WeakReference(userDt)
                val intent = Intent(context, OthersHomePageActivity::class.java)
                intent.putExtra("id", item.userId)
                context.startActivity(intent)
            }
            // A tap on the whole row opens the chat when the dialog has no user, or when its user
            // is not the signed-in user. A dialog whose user is the signed-in user does nothing.
            R.id.item -> {
                if (item.user == null) {
                    userDt = UserDialogType(item.user, item.bean, item)
                    ItemShare.otherUserModel = WeakReference(userDt)
                    val intent = Intent(context, ChatMsgActivity::class.java)
                    context.startActivity(intent)
                } else if (item.user?.id != PreferenceHelper.getUserId()) {
                    userDt = UserDialogType(item.user, item.bean, item)
                    ItemShare.otherUserModel = WeakReference(userDt)
                    val intent = Intent(context, ChatMsgActivity::class.java)
                    context.startActivity(intent)
                }
            }
        }
    }


    /**
     * Built on first access and backed by the same list that getPageData fills, so changes to the
     * list are what the adapter shows.
     */
    val adapter by lazy {
        SingleTypeAdapter<DialogEntity>(
            mContext,
            R.layout.item_user_message_bind_layout,
            list
        ).apply {
            reserve = false
            showItemAnimator = false
            itemPresenter = this@MessageVm
        }
    }

    /**
     * Asks for 20 dialogs per page, newest first by dialogMessageId. A short page ends paging: if
     * page 2 returns 13 items, they are appended, setNoMoreData runs and cb is not called. A full
     * page of 20 reports success and calls cb(page). A null body changes only the status.
     */
    override fun getPageData(page: Int, cb: ((Int) -> Unit)) {
        startLoading()
        setData(
            ApiClient.getInstance().jsonApiService.getListDialohMsg(
                page,
                20,
                "dialogMessage,sender,recipient",
                "-dialogMessageId"
            ),
            success = Consumer {
                status.set(7)
                val info = it.body()
                if (info != null) {
                    // Only page 1 replaces the list. Every later page is appended to it.
                    if (page == 1) list.clear()
                    list.addAll(info.map { it1 -> DialogEntity(it1) })
                    if (info.size < 20) {
                        setNoMoreData()
                    } else {
                        setLoadSuccess()
                        cb(page)
                    }
                }

            },
            fail = { setNetErrAllNomal() })
    }

}
