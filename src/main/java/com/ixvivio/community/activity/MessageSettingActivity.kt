/*
 * Shows and edits the user's notification settings: five switches for the "at_me",
 * "comment_forward", "likes", "un_follow_msg" and "follow_notice" keys, plus a three-way
 * "dialog_authority" permission chosen in a bottom popup. On create, initData fetches the
 * "notification" settings and copies each entry's value into its switch or into the permission
 * label. Each later switch change or popup choice goes through setDtate, which sends a single
 * name/value pair. If the send fails, the callback handed to setDtate flips the switch back. A
 * popup choice updates privateStatus, the label bound through binding.setView, only after the
 * server accepts it.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.activity.setting.MaskListActivity
import com.ixvivio.community.databinding.ActivityMessageSettingBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.SetMessageModel
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.MyBottomPopView
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

class MessageSettingActivity : BaseActivity(), MyBottomPopView.OnItemClickListener {
    lateinit var binding: ActivityMessageSettingBinding

    private val TAG = MessageSettingActivity::class.java.simpleName

    /**
     * Built from this activity's lifecycle on first use, which happens when vm is first touched in
     * initData during onCreate.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        )
    }
    val vm: BaseSetVm by lazy {
        BaseSetVm(rxLife, this)
    }

    /**
     * Collects every entry returned by the fetch; initData only appends to it and runs once per
     * onCreate.
     */
    private val setMessageModel: MutableList<BaseData<SetMessageModel>> = mutableListOf()

    var bottomPop: MyBottomPopView? = null
    /**
     * Bound by the layout and rewritten only through setPrivateStatus, so it shows this default
     * until a load or a popup choice succeeds.
     */
    var privateStatus: ObservableField<String> = ObservableField<String>("所有人")

    /**
     * Overwritten by the id of every loaded entry, so it ends up holding the last entry's id; it
     * stays null until a load succeeds and is then passed to MaskListActivity as "user_id".
     */
    var userId: String? = null
    var privateInt: Int? = 2//0为关闭，1为好友，2为所有人


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setView(this)

        initView()
        // The listeners are attached before the load; initData sets isSelected first, so the
        // values it assigns later send nothing.
        initData()
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener { finish() }


        // isSelected keeps the last known value. When isChecked equals it, the listener returns
        // without a request, so the failure rollback, which sets isChecked back to that value,
        // does not send a second request.
        binding.switchAtMe.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == binding.switchAtMe.isSelected) return@setOnCheckedChangeListener
            if (isChecked) {
                // The guard has already shown that isChecked differs from isSelected, so this
                // records the new value as the baseline. A rollback restores the old baseline
                // before isChecked, so it then returns early.
                binding.switchAtMe.isSelected = isChecked

                setDtate(-1, "at_me", 1) {
                    binding.switchAtMe.isSelected = !isChecked
                    binding.switchAtMe.isChecked = !isChecked
                }
            } else {
                binding.switchAtMe.isSelected = isChecked
                setDtate(-1, "at_me", 0) {
                    binding.switchAtMe.isSelected = !isChecked
                    binding.switchAtMe.isChecked = !isChecked
                }
            }

        }


        // This switch uses the same isSelected guard, so the failure rollback's assignment to
        // isChecked returns early in this listener.
        binding.switchCommentForward.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == binding.switchCommentForward.isSelected) return@setOnCheckedChangeListener
            binding.switchCommentForward.isSelected = isChecked
            if (isChecked) {
                setDtate(-1, "comment_forward", 1) {
                    binding.switchCommentForward.isSelected = !isChecked
                    binding.switchCommentForward.isChecked = !isChecked
                }
            } else {
                setDtate(-1, "comment_forward", 0) {
                    binding.switchCommentForward.isSelected = !isChecked
                    binding.switchCommentForward.isChecked = !isChecked
                }
            }
        }


        binding.switchThumbsUp.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == binding.switchThumbsUp.isSelected) return@setOnCheckedChangeListener
            binding.switchThumbsUp.isSelected = isChecked
            if (isChecked) {
                setDtate(-1, "likes", 1) {
                    binding.switchThumbsUp.isSelected = !isChecked
                    binding.switchThumbsUp.isChecked = !isChecked
                }
            } else {
                setDtate(-1, "likes", 0) {
                    binding.switchThumbsUp.isSelected = !isChecked
                    binding.switchThumbsUp.isChecked = !isChecked
                }
            }
        }


        binding.switchNotFollowingPeople.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == binding.switchNotFollowingPeople.isSelected) return@setOnCheckedChangeListener
            binding.switchNotFollowingPeople.isSelected = isChecked
            if (isChecked) {
                setDtate(-1, "un_follow_msg", 1) {
                    binding.switchNotFollowingPeople.isSelected = !isChecked
                    binding.switchNotFollowingPeople.isChecked = !isChecked
                }
            } else {
                setDtate(-1, "un_follow_msg", 0) {
                    binding.switchNotFollowingPeople.isSelected = !isChecked
                    binding.switchNotFollowingPeople.isChecked = !isChecked
                }
            }
        }


        binding.switchNoticeOfConcern.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == binding.switchNoticeOfConcern.isSelected) return@setOnCheckedChangeListener
            binding.switchNoticeOfConcern.isSelected = isChecked
            if (isChecked) {
                setDtate(-1, "follow_notice", 1) {
                    binding.switchNoticeOfConcern.isSelected = !isChecked
                    binding.switchNoticeOfConcern.isChecked = !isChecked
                }
            } else {
                setDtate(-1, "follow_notice", 0) {
                    binding.switchNoticeOfConcern.isSelected = !isChecked
                    binding.switchNoticeOfConcern.isChecked = !isChecked
                }
            }
        }


        binding.conlatoutPrivate.setOnClickListener {
            showPopPrivate()
        }

        binding.maskManager.setOnClickListener {
            val intent = Intent(this, MaskListActivity::class.java)
            intent.putExtra("user_id", userId)
            startActivity(intent)
        }


    }

    fun showPopPrivate() {
        if (bottomPop == null) {
            // The popup is built once and then reused, so the item pre-check below is taken from
            // privateInt only on the first call.
            bottomPop = XPopuptwo.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(MyBottomPopView(this, this)) as MyBottomPopView?//在这一步实例化一下
            if (privateInt == 0) {
                // A stored value of 0 (closed) selects the third item, the same position that
                // OnItemClick maps back to 0.
                bottomPop?.ischecked3?.set(true)
            } else if (privateInt == 1) {
                bottomPop?.ischecked2?.set(true)
            } else if (privateInt == 2) {
                bottomPop?.ischecked1?.set(true)
            }
        }
        bottomPop?.show()

    }


    private fun initData() {
        vm.setData(
            ApiClient.getInstance().apiService.getSetMessage("notification"),
            { response ->
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body, and addAll appends to
                    // anything already held.
                    setMessageModel.addAll(response.body()!!.data)
                    for ((index, value) in setMessageModel.withIndex()) {
                        userId=value.id
                        when (value.attributes.name) {
                            "dialog_authority" -> {
                                // The stored permission feeds the popup's pre-check, and
                                // setPrivateStatus turns it into the label text.
                                privateInt=value.attributes.value
                                setPrivateStatus(value.attributes.value)
                                PLog.e("privateStatus=" + privateStatus)
                            }
                            "at_me" -> {
                                // Any nonzero value counts as on. isSelected is set first so that
                                // the guard ignores the loaded change.
                                binding.switchAtMe.isSelected = value.attributes.value != 0
                                binding.switchAtMe.isChecked = binding.switchAtMe.isSelected
                            }
                            "comment_forward" -> {
                                binding.switchCommentForward.isSelected = value.attributes.value != 0
                                binding.switchCommentForward.isChecked =
                                    binding.switchCommentForward.isSelected
                            }
                            "likes" -> {
                                binding.switchThumbsUp.isSelected = value.attributes.value != 0
                                binding.switchThumbsUp.isChecked =
                                    binding.switchThumbsUp.isSelected
                            }
                            "un_follow_msg" -> {
                                binding.switchNotFollowingPeople.isSelected =
                                    value.attributes.value != 0
                                binding.switchNotFollowingPeople.isChecked =
                                    binding.switchNotFollowingPeople.isSelected
                            }
                            "follow_notice" -> {
                                binding.switchNoticeOfConcern.isSelected =
                                    value.attributes.value != 0
                                binding.switchNoticeOfConcern.isChecked =
                                    binding.switchNoticeOfConcern.isSelected
                            }
                        }

                    }

                }
            },
            {
                // A failed load is only printed, so the switches keep their layout defaults and
                // userId stays null.
                it.printStackTrace()
            }
        )
    }

    /**
     * Any value other than 0 or 1 falls through to the "all" text, so 2, or an unexpected 5, shows
     * the same label.
     */
    fun setPrivateStatus(i : Int) {
        //0:关闭 1好友 2所有人
        when(i){
            0 -> privateStatus.set(getString(R.string.close))
            1 -> privateStatus.set(getString(R.string.name_setting_friend))
            else -> privateStatus.set(getString(R.string.name_setting_all))

        }
    }


    /**
     * The type parameter is the permission value to show after success; callers pass -1 for the
     * switches, which skips the label update.
     */
    private fun setDtate(type: Int, name: String, value: Int, callFailed: () -> Unit) {
        val baseRequest = BaseRequest<BaseData<SetMessageModel>>()
        val setMessageModel = SetMessageModel()
        setMessageModel.type = "notification"
        setMessageModel.name = name
        setMessageModel.value = value
        val data = BaseData<SetMessageModel>()
        data.setAttributes(setMessageModel)
        baseRequest.data = data
        // Of the handlers passed here, only the success lambda and the failure lambda carry logic;
        // the failure lambda runs callFailed.
        vm.setData(ApiClient.getInstance().apiService.setMessage(baseRequest),
            { response ->
                if (response.isSuccessful) {
                    // This is only reached for "dialog_authority" requests, where type equals the
                    // value that was sent.
                    if(type!= -1) {
                        setPrivateStatus(type)
                    }
                }

            },
            null,
            null,
            false,
            {
                callFailed.invoke()
            },
            true
        )
    }

    /**
     * Item positions run opposite to the stored values: item 0 sends 2 (all), item 1 sends 1
     * (friends) and item 2 sends 0 (closed). The failure callbacks are empty, so a failed choice
     * leaves the label as it was.
     */
    override fun OnItemClick(i: Int) {
        when (i) {
            0 -> {
                setDtate(2, "dialog_authority", 2) {

                }
            }
            1 -> {
                setDtate(1, "dialog_authority", 1) {

                }
            }
            2 -> {
                setDtate(0, "dialog_authority", 0) {

                }
            }
        }

        // The popup is dismissed right away, before the server replies.
        bottomPop?.dismiss()


    }


}
