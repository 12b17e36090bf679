/*
 * Shows the settings screen for one chat partner: it reads a user id and a conversation id from
 * the launching intent, loads that user's profile and binds it to the layout, along with this
 * activity and two view models. Every network call goes through vm.setData with success and
 * failure handlers. userTypeEntity stays null until homeDetail succeeds, and the blocking and
 * follow paths dereference it with !!, so they rely on the profile having loaded first. Follow
 * changes are pushed to StatusLogic.followCount and, through ItemShare, to other cached entities
 * for the same user, while clearing posts ChatMsgClear on EventBus.
 */
package com.ixvivio.community.activity.chat

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.R
import com.ixvivio.community.activity.WorkBigImagePreviewActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ActivityChatpersonBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.SetDataRes
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.FollowModel
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.NoticitionCareEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.entity.UserTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.ChatMsgClear
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.community.vm.chat.ChatPersonAcVM
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class ChatPersonSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityChatpersonBinding
    private val TAG = ChatPersonSettingActivity::class.java.simpleName
    /**
     * Built lazily from this activity's lifecycle and handed to BaseSetVm, so it first exists when
     * onCreate assigns binding.vm.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife, this) }
    val vmChat: ChatPersonAcVM by lazy { ChatPersonAcVM(this) }

    /**
     * Filled from the extras "id" and "msg_id" in onCreate; either stays null when its extra is
     * absent.
     */
    private var userId:String?=null
    private var msgId:String?=null
    /**
     * Stays null until homeDetail receives at least one row; its careStatus and denyType
     * observables are read and updated by the follow and blocking handlers.
     */
    var userTypeEntity: UserTypeEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatpersonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All binding variables are assigned before the profile request starts; item is filled in
        // later by homeDetail.
        binding.vm = vm
        binding.vmChat = vmChat
        binding.view = this@ChatPersonSettingActivity
        // Without an "id" extra, userId stays null, loadData skips the request, and item is never
        // bound.
        userId=intent.getStringExtra("id")
        msgId=intent.getStringExtra("msg_id")
        PLog.e("msgId=="+msgId+"userid=="+userId)
        initView()
        loadData()

    }
    /**
     * Passes the avatar URL under the key "id"; before the profile loads, this extra is null.
     */
    fun setImgClick(){
        var intent= Intent(this@ChatPersonSettingActivity,WorkBigImagePreviewActivity::class.java)
        intent.putExtra("id",userTypeEntity?.userType?.avatarUrl)
        startActivity(intent)
    }

    private fun loadData(){
        if (userId != null) {
            homeDetail(userId!!)
        }
    }
    fun clearChatPop(){
        // When msgId is "0" or StringUtils.isEmpty reports it empty, no request is sent and no
        // ChatMsgClear event is posted; only the success toast appears.
        if (msgId == "0"||StringUtils.isEmpty(msgId)) {
            ToastUtils.show(getString(R.string.clear_msg_success))
        }else{
            // Only the first callback does anything; the second is empty, so dismissing the dialog
            // that way leaves the messages untouched.
            val dialogView = XPopuptwo.Builder(this@ChatPersonSettingActivity)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .maxWidth(resources.getDimensionPixelOffset(R.dimen.b_dp_250))
                .asConfirm(
                    getString(R.string.clear_msg),
                    getString(R.string.clear_msg_content),
                    getString(R.string.com_no),
                    getString(R.string.com_clear_up),
                    {
                    clearChatMsg()
                    },
                    {
                    },false,R.layout.dialog_clear_chat)
                .show()
        }

    }

    /**
     * Deletes the conversation for msgId. Both the success and failure handlers post
     * ChatMsgClear(true), so listeners get the event even when the request throws; on failure the
     * throwable's message is shown instead of the success text.
     */
    fun clearChatMsg() {
        vm.setData(
                ApiClient.getInstance()
                        .apiService
                        .deleteDialogMsg(msgId),
                Consumer { response: Response<*> ->
                    EventBus.getDefault().post(ChatMsgClear(true))
                    ToastUtils.show(getString(R.string.clear_msg_success))
                },
                Consumer { throwable: Throwable ->
                    throwable.printStackTrace()
                    //请求失败
                    EventBus.getDefault().post(ChatMsgClear(true))
                    ToastUtils.show(throwable.message)
                }, onComplete = {}
        )
    }

    fun followClick() {//小铃铛状态
        // For status 2 or 3, unfollowing waits for confirmation, with tvUsername's text inserted
        // into the prompt. Any other value, including null before the profile loads, goes straight
        // to doRealChange, which acts only on 1.
        if (userTypeEntity?.careStatus?.get() == 2 || userTypeEntity?.careStatus?.get() == 3) {
            val dialogView = XPopuptwo.Builder(this@ChatPersonSettingActivity)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .asConfirm(null, String.format(getString(R.string.com_not_care), binding.tvUsername.text),
                    getString(R.string.com_confirm),
                    getString(R.string.com_cancel), {
                        //回调左侧点击
                    }, {//点击取消关注
                        doRealChange()
                    }, false, R.layout.dialog_common_two_btn
                )
            // Runs when the dialog asks for it and picks the background colour from the dialog's
            // own context, so the dialog follows the current night mode.
            dialogView.callRadius = {
                val radius = dialogView.resources.getDimension(R.dimen.dp_15)
                val bgColorResId = if (UiUtils.isDarkMode(dialogView.context)) R.color.com_main_bg_night else R.color.com_main_bg

                dialogView.setRadius(radius, bgColorResId)
            }
            dialogView.show()
        } else {
            doRealChange()
        }
    }

    /**
     * Once the profile has loaded, reads the switch after it changes: checked sends a shield request carrying the user id with
     * attribute type "2", and unchecked cancels with type "2". Each path sets denyType on success
     * and the opposite value on failure, so denyType ends up matching the request's outcome.
     */
    fun checkedChanged() {
        if (userTypeEntity == null) return
        if (binding.switchThumbsUp.isChecked) {
            // 定义HashMap作为type的数据类型
            val request = BaseRequest<BaseData<HashMap<String, String>?>>()
            val attrHashMap = HashMap<String, String>()
            // Data
            val data: BaseData<HashMap<String, String>?> = BaseData()
            data.setId(userId)
            attrHashMap["type"] = "2"
            data.setAttributes(attrHashMap)

            request.setData(data)

            vm.setData(
                ApiClient.getInstance().apiService.shieldSomebody(
                    userTypeEntity!!.userType.id,
                    request
                ),
                { response: Response<*> ->
                    if (response.isSuccessful)
                        userTypeEntity!!.denyType.set(true)
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                    userTypeEntity!!.denyType.set(false)
                    //请求失败
                    ToastUtils.show(throwable.message)

                }
            )
        } else {
            vm.setData(
                ApiClient.getInstance().apiService.getCannelPBById(
                    userTypeEntity!!.userType.id,
                    "2"
                ),
                { response: Response<*> ->
                    if (response.code() == HttpStatusCode.STATUS_204){
                        userTypeEntity!!.denyType.set(false)

                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                    userTypeEntity!!.denyType.set(true)
                    //请求失败
                    ToastUtils.show(throwable.message)
                }
            )
        }
    }


    private fun doRealChange() {

        //1 添加关注 2、3 取消关注
        when (userTypeEntity?.careStatus?.get()) {
            1 -> {

                // Builds a "user_follow" request whose to_user_id is the loaded user's id.
                val postIsLikeModel = BaseRequest<BaseData<PostIsLikeModel?>?>()
                val pCreate =
                    BaseData<PostIsLikeModel?>()
                val fCreate = PostIsLikeModel()
                pCreate.type = "user_follow"
                fCreate.to_user_id = userTypeEntity?.userType?.id
                pCreate.attributes = fCreate
                postIsLikeModel.setData(
                    pCreate
                )
                giveFollow(postIsLikeModel)
            }
            2, 3 -> {
                // The !! throws when userType.id is null.
                qufollow(userTypeEntity?.userType?.id!!, "1")
            }
        }
    }

    private fun giveFollow(postIsLikeModel: BaseRequest<BaseData<PostIsLikeModel?>?>?) {
        vm.setData(
            ApiClient.getInstance().apiService.getGiveFolloweById(postIsLikeModel), { response ->
                if (response.code() == HttpStatusCode.STATUS_201) {
                    var isMutual = 1
                    // The casts assume a BaseResponse whose data is BaseData with FollowModel
                    // attributes; any other shape throws inside this handler.
                    val body = response.body() as BaseResponse<*>
                    val mutual = ((body.data as BaseData<*>).attributes as FollowModel).is_mutual
                    if (mutual == 0) isMutual = 2 else if (mutual == 1) isMutual = 3
                    // A null count is read as 0, so the first follow posts 1.
                    StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 0) + 1)
                    userTypeEntity?.careStatus?.set(isMutual)
                    // Applies the same status to every cached entity for this user; user entities
                    // also gain one fan, while thread and notice entities only get the status.
                    ItemShare.getUserTypeEntityById(userTypeEntity!!.userType.id!!,
                        call = { it: UserTypeEntity ->
                            it.careStatus.set(isMutual)
                            //刷新粉丝数量
                            it.fansCount.set(it.fansCount.get() + 1)
                        },
                        callThread = { it: ThreadTypeEntity ->
                            it.careStatus.set(isMutual)
                        },
                        callNoticotion = { it: NoticitionCareEntity ->
                            it.careStatus.set(isMutual)
                        }
                    )
                }
            }, isShowToast = true
        )
    }

    /**
     * Unlike giveFollow, the success handler checks no status code. A null followCount is read as
     * 1, so it becomes 0 rather than -1, and fan counts are clamped with max, so 0 stays 0.
     */
    private fun qufollow(
        id: String, type: String
    ) {
        //取消关注
        vm.setData(
            ApiClient.getInstance().apiService.getCannelFolloweById(id, type), { response ->
                //关注数量改变
                StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 1) - 1)
                // Status 1 makes the next followClick follow again without asking.
                userTypeEntity?.careStatus?.set(1)
                ItemShare.getUserTypeEntityById(userTypeEntity!!.userType.id!!,
                    call = { it: UserTypeEntity ->
                        it.careStatus.set(1)
                        //刷新粉丝数量
                        it.fansCount.set(max(it.fansCount.get() - 1, 0))
                    },
                    callThread = { it: ThreadTypeEntity ->
                        it.careStatus.set(1)
                    },

                    callNoticotion = { it: NoticitionCareEntity ->
                        it.careStatus.set(1)
                    })



            }, isShowToast = true
        )
    }


    /**
     * Requests the profile with the argument "deny" and uses only the first row; an empty or null
     * body leaves the screen unbound.
     */
    private fun homeDetail(userid: String) {

        vm.setData(
            ApiClient.getInstance()
                .getJsonApiService().getUserInfo(userid, "deny"),
            { response: Response<MutableList<UserType>?> ->
                if (response.isSuccessful) {
                    val rows = response.body()
                    if (rows != null && rows.size > 0) {
                        val type = rows.get(0)
                        userTypeEntity = UserTypeEntity(type)
                        // vmChat gets the id from the loaded entity, not the intent extra.
                        vmChat.userId = userTypeEntity!!.userType.id
                        //数据列表新增一条数据
                        ItemShare.listUserEntity.add(
                            WeakReference(userTypeEntity)
                        )
                        binding.apply {
                            item = userTypeEntity
                            // Applies item immediately instead of waiting for the next frame, so
                            // the fields show the loaded profile right away.
                            executePendingBindings()
                        }
                    }
                }
            },
            dataRes = { setDataRes: SetDataRes<MutableList<UserType>?> ->
                if (setDataRes.code == HttpStatusCode.STATUS_404) {
                    binding.tvUsername.setText(R.string.com_user_not_found)
                    binding.tvUsername.setTextColor(resources.getColor(R.color.com_text_dark))

                }
            }, isShowLoading = false, onComplete = {}
        )
    }

    private fun initView() {
        darkModeInit()
        // Toolbar navigation just finishes the activity; no result is set.
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Maps two preferences to modeType: getDaySystem true gives 1 whatever getDAYNIGHT says,
     * otherwise getDAYNIGHT true gives 3 and false gives 2. postValue hands the value to observers
     * on the main thread later, not synchronously.
     */
    private fun darkModeInit() {
        if (PreferenceHelper.getDaySystem()) {
            StatusLogic.modeType.postValue(1)
        } else {
            if (PreferenceHelper.getDAYNIGHT()) {
                StatusLogic.modeType.postValue(3)
            } else {
                StatusLogic.modeType.postValue(2)
            }
        }
    }
}
