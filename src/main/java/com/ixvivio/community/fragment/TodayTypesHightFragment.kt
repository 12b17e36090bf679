/*
 * Shows a tag pager for one page type and keeps it in step with an activity-wide tag cache.
 * onCreate reads the page number from the arguments. onCreateView inflates the binding, hands the
 * binding and page number to TagsFgVm, and binds that object as the layout's data. On each lazy
 * resume, tags are fetched only when none are held locally: from the shared MainViewModel cache if
 * it has entries, otherwise by a first load. EventBus string events and the shared homePos flag
 * can both send the pager back to its first page.
 */
package com.ixvivio.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.databinding.FragmentTodayTypesHightBinding
import com.ixvivio.community.vm.MainViewModel
import com.ixvivio.community.vm.TagsFgVm
import com.ixvivio.community.vm.base.BaseSetVm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TodayTypesHightFragment : BaseLazyLoadFragment() {

    companion object {
        const val PAGE_NUM = 10
        const val PARAM_PAGE = "page_no"

        @JvmStatic
        fun newInstance(pageNo: Int) =
                TodayTypesHightFragment().apply {
                    arguments = Bundle().apply {
                        putInt(PARAM_PAGE, pageNo)
                    }
                }
    }
    /**
     * A single lifecycle provider tied to this fragment is handed to both helper objects.
     */
    private val rxLife = AndroidLifecycle.createLifecycleProvider(this)
    val vmData: BaseSetVm by lazy {
        BaseSetVm(rxLife, requireContext())
    }
    val vm: MainViewModel by activityViewModels()

    // Loaded tags are cached in the shared activity view model
    val tagsFgVm: TagsFgVm by lazy {
        // Lazy creation lets requireContext run only once the fragment is attached. The callback
        // clears and refills the shared list, so the cache always holds exactly the latest load.
        TagsFgVm(requireContext(), this, {
            vm.listTags.clear()
            vm.listTags.addAll(it)

        }, rxLife)
    }

    /**
     * Falls back to 0 when no arguments are supplied.
     */
    private var typeNo = 0
    private var binding: FragmentTodayTypesHightBinding? = null
    private var container: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            typeNo = it.getInt(PARAM_PAGE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.container = container
        binding = FragmentTodayTypesHightBinding.inflate(layoutInflater, container, false)
        // Binding and typeNo are set on tagsFgVm before it becomes vmdata, so bound expressions
        // see both values.
        tagsFgVm.binding = binding
        tagsFgVm.typeNo = typeNo
        binding?.vmdata = tagsFgVm
        initView()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initView() {

    }


    override fun onFragmentResume() {
        super.onFragmentResume()
        // Loading is skipped once tagsFgVm holds a non-empty list, so later resumes reuse what is
        // already shown.
        if (tagsFgVm.list == null || tagsFgVm.list!!.isEmpty()) {
            // An empty shared cache triggers a real load, whose callback then fills vm.listTags.
            // Otherwise the cached tags are processed without a fetch.
            if (vm.listTags.size == 0) {
                tagsFgVm.firstLoading(false)
            } else {
                tagsFgVm.dealwith(vm.listTags)
            }
        }
        // homePos acts as a one-shot request. With typeNo 1 and homePos 0, the pager jumps to page
        // 0 without animation, then homePos is set to -1 so the jump is not repeated.
        if (typeNo == 1 && vm.homePos.get() == 0) {
            binding?.vp?.setCurrentItem(0, false)
            vm.homePos.set(-1)
        }
    }

    override fun onResume() {
        super.onResume()
        PLog.e("vp" + TAG1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread, so touching the pager here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        if (str_event == "GOTO_COMMUNTITY_FG") {
            binding?.vp?.setCurrentItem(0, false)
        }
    }

}
