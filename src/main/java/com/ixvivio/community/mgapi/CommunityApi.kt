/*
 * Wraps the community's post, comment, category and user requests: each function builds a call
 * from ApiClient's services and passes it, with a result Consumer, to the caller's BaseSetVm
 * through setData. Like and reply payloads are serialized with Gson into a UTF-8 JSON body. Delete
 * and favorite instead send a BaseRequest whose data attributes hold a single boolean flag. The
 * result Consumers cast the response body to a typed list and hand the caller either its first
 * element or the whole list. The caller's failedAction always goes to setData as failedAction,
 * and each function sets the pop flag passed with it.
 */
package com.ixvivio.community.mgapi

import com.google.gson.Gson
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.CategoriesType
import com.ixvivio.community.model.api.entity.jsonapi.CommentType
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.vm.base.BaseSetVm
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.MediaType
import kotlin.math.max

object CommunityApi {

    /**
     * Overload that forwards to the full version with pop set to false.
     */
    fun givelike(
        vm: BaseSetVm,
        id: String?,
        postIsLikeModel: BaseRequest<BaseData<PostIsLikeModel>>,
        call: ((PostType) -> Unit)? = null,
        failedAction: (() -> Unit)? = null,
        succ: ((PostType) -> Unit)? = null,
        err: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // Some callers name the success and failure callbacks succ and err, or onError.
        givelike(vm, id, postIsLikeModel, call ?: succ ?: {}, failedAction ?: err ?: onError, false)
    }

    fun givelike(
        vm: BaseSetVm,
        id: String?,
        postIsLikeModel: BaseRequest<BaseData<PostIsLikeModel>>,
        call: (PostType) -> Unit,
        failedAction: (() -> Unit)? = null,
        pop: Boolean
    ) {
        // Gson serializes the whole wrapper, so the JSON body mirrors the BaseRequest and BaseData
        // nesting field for field.
        val json = Gson().toJson(postIsLikeModel)
        val requestBody =
            okhttp3.RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
            )
        val getccreatePostList =
            ApiClient.getInstance().jsonApiService.getGivetwoLikeById(id, requestBody)
        vm.setData(
            getccreatePostList,
            Consumer {
                // Only a 200 response reaches call; any other code invokes neither call nor
                // failedAction inside this Consumer.
                if (it.code() == HttpStatusCode.STATUS_200) {
                    // The body is cast unchecked to a nullable list, and a null body skips the
                    // callback.
                    val users = it.body() as List<PostType>?
                    users?.let {

                        // The server answers with a list, and only its first PostType is passed
                        // on; an empty list calls nothing.
                        if (users.size > 0) {
                            call(users[0])
                        }
                    }
                }

            },
            null,
            waitPop = pop,
            failedAction = failedAction
        )
    }

    /**
     * Posts a reply as a comment. Unlike givelike, it does not check the status code, so any
     * response with a non-empty list body reaches call with its first CommentType.
     */
    fun replyCommunity(
        vm: BaseSetVm,
        postIsLikeModel: BaseRequest<*>,
        call: (CommentType) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        val json = Gson().toJson(postIsLikeModel)
        val requestBody =
            okhttp3.RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
            )
        val getccreatePostList =
            ApiClient.getInstance().jsonApiService.getCreatePostList(requestBody)
        vm.setData(
            getccreatePostList,
            Consumer {
                val users = it.body() as List<CommentType>?
                users?.let {
                    if (users.size > 0) {
                        call(users[0])
                    }
                }

            },
            null,
            waitPop = false,
            failedAction = failedAction
        )
    }

    /**
     * Marks a thread deleted by sending the attributes {isDeleted: true} through deleteThread.
     * Whenever the result Consumer runs, call receives 1, and pop is true for this request.
     */
    fun delete(
        vm: BaseSetVm,
        id: String,
        call: (Int) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        val baseRequest = BaseRequest<BaseData<HashMap<String, Boolean>>>()
        val mapAttributes = HashMap<String, Boolean>()
        mapAttributes["isDeleted"] = true
        val baseData = BaseData<HashMap<String, Boolean>>()
        baseData.attributes = mapAttributes
        baseRequest.data = baseData

        val observable = ApiClient.getInstance().apiService.deleteThread(id, baseRequest)
        vm.setData(
            observable,
            Consumer {
                call.let {
                    call(1)
                }
            },
            null,
            failedAction = failedAction,
            waitPop = true
        )
    }


    /**
     * Reports a share for the given id. Both Consumers are empty, so neither the response nor an
     * error reaches any callback.
     */
    fun share(
        vm: BaseSetVm,
        id: String
    ) {
        val getccreatePostList =
            ApiClient.getInstance().jsonApiService.getShareLikeById(id)
        vm.setData(
            getccreatePostList,
            Consumer {

            },
            Consumer { }
        )
    }

    /**
     * Sends isFavorite as the only attribute through the same deleteThread call used by delete.
     * Once the result Consumer runs, it passes 1 to call and then updates the thread entity that
     * ItemShare looks up for id.
     */
    fun setFavorite(
        vm: BaseSetVm,
        id: String,
        isFavorite: Boolean,
        oldNum: Int,
        call: (Int) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        val baseRequest = BaseRequest<BaseData<HashMap<String, Boolean>>>()
        val mapAttributes = HashMap<String, Boolean>()
        mapAttributes["isFavorite"] = isFavorite
        val baseData = BaseData<HashMap<String, Boolean>>()
        baseData.attributes = mapAttributes
        baseRequest.data = baseData

        val observable = ApiClient.getInstance().apiService.deleteThread(id, baseRequest)
        vm.setData(
            observable,
            Consumer {
                call.let {
                    call(1)
                    // The new count comes from oldNum, not from the server. Favoriting adds one,
                    // and unfavoriting subtracts one, with a floor of 0. For example, oldNum 4
                    // favorited gives 5, and oldNum 0 unfavorited gives max(-1, 0) = 0. The
                    // success and success2 branches apply the same change.
                    ItemShare.getThreadEntityById(id, success = {
                        it.favoriteChecked.set(isFavorite)
                        it.favoriteCount.set(max(if (isFavorite) oldNum + 1 else oldNum -1,0))
                    }, success2 = {
                        it.favoriteChecked.set(isFavorite)
                        it.favoriteCount.set(max(if (isFavorite) oldNum + 1 else oldNum -1,0))
                    })

                }
            },
            null,
            failedAction = failedAction,
            waitPop = true
        )
    }


    /**
     * Fetches one page of 10 replies for the thread and reply ids, sorted by createdAt and
     * including user, commentUser and replyUser. A null body yields an empty list, so call always
     * receives a list.
     */
    fun loadMoreReply(
        vm: BaseSetVm,
        page: Int,
        threaId: String?,
        repId: String?,
        call: (List<CommentType>) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        val postTwoList =
            ApiClient.getInstance().jsonApiService.getPostTwoList(
                page,
                10,
                "user,commentUser,replyUser",
                threaId,
                repId,
                "yes",
                "createdAt",
            )
        vm.setData(
            postTwoList,
            Consumer {
                // An empty list stands in for a null body, so callers can treat the argument as
                // the page contents without a null check.
                if (it.body() == null) {
                    call(ArrayList())
                } else {
                    val users = it.body() as List<CommentType>?
                    users?.let {
                        call(users)
                    }
                }

            },
            null,
            waitPop = false,
            failedAction = failedAction
        )
    }

    /**
     * Uses the same page size, includes and sort as loadMoreReply, but filters by device instead
     * of thread id.
     */
    fun loadDevicesMoreReply(
        vm: BaseSetVm,
        page: Int,
        device: String?,
        repId: String?,
        call: (List<CommentType>) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        val postTwoList =
            ApiClient.getInstance().jsonApiService.getDevicePostTwoList(
                page,
                10,
                "user,commentUser,replyUser",
                device,
                repId,
                "yes",
                "createdAt",
            )
        vm.setData(
            postTwoList,
            Consumer {
                if (it.body() == null) {
                    call(ArrayList())
                } else {
                    val users = it.body() as List<CommentType>?
                    users?.let {
                        call(users)
                    }
                }
            },
            null,
            waitPop = false,
            failedAction = failedAction
        )
    }

    /**
     * Loads categories with the fixed argument "0". showpop is passed straight through as pop, and
     * a null body becomes an empty list.
     */
    fun loadCategories(
        vm: BaseSetVm,
        call: (List<CategoriesType>) -> Unit,
        failedAction: (() -> Unit)? = null,
        showpop : Boolean = false
    ) {
        val categories =
            ApiClient.getInstance().jsonApiService.getCategories("0")
        vm.setData(
            categories,
            Consumer {
                if (it.body() == null) {
                    call(ArrayList())
                } else {
                    val users = it.body() as List<CategoriesType>?
                    users?.let {
                        call(users)
                    }
                }
            },
            waitPop = showpop,
            failedAction = failedAction
        )
    }

    /**
     * Searches users by str with the fixed arguments "1", 1, 20 and 1. It returns the Disposable
     * from setData so the caller can dispose of the pending request.
     */
    fun loadUsers(
        vm: BaseSetVm,
        str: String,
        call: (List<UserType>) -> Unit,
        failedAction: (() -> Unit)? = null,
        showpop : Boolean = false
    ): Disposable {
        val categories =
            ApiClient.getInstance().jsonApiService.getUser(
                str,
                "1",
                1,
                20,
                1
            )
        return  vm.setData(
            categories,
            Consumer {
                // A null body is reported as an empty list rather than skipped, so the callback
                // runs for every response that reaches this Consumer.
                if (it.body() == null) {
                    call(ArrayList())
                } else {
                    val users = it.body() as List<UserType>?
                    users?.let {
                        call(users)
                    }
                }
            },
            waitPop = showpop,
            failedAction = failedAction
        )
    }


    /**
     * Sends the same getUser request with the same fixed arguments as loadUsers and likewise
     * returns the Disposable.
     */
    fun loadFollowUsers(
        vm: BaseSetVm,
        str: String,
        call: (List<UserType>) -> Unit,
        failedAction: (() -> Unit)? = null,
        showpop : Boolean = false
    ) : Disposable {
        val categories =
            ApiClient.getInstance().jsonApiService.getUser(
                str,
                "1",
                1,
                20,
                1
            )
        return  vm.setData(
            categories,
            Consumer {
                if (it.body() == null) {
                    call(ArrayList())
                } else {
                    val users = it.body() as List<UserType>?
                    users?.let {
                        call(users)
                    }
                }
            },
            waitPop = showpop,
            failedAction = failedAction
        )
    }
}
