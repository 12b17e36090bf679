/*
 * Shows the home screen: a tab strip over a view pager of three feed pages, plus search and
 * message buttons. onCreateView inflates the binding, attaches usetInfoVM, and fills both the page
 * adapter and the tab mediator from the same three titles, so each tab index matches its page
 * index. Click handlers and the starting page are set only when the lazy-load base reports the
 * fragment first visible, and every fragment resume reapplies the status bar mode. Between
 * onViewCreated and onDestroyView the fragment listens on the default EventBus, where one string
 * event resets the shared homePos and returns the pager to the second page.
 */
package com.ixvivio.community.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.BarUtils
import com.cy.tablayoutniubility.FragPageAdapterVp
import com.cy.tablayoutniubility.TabAdapter
import com.cy.tablayoutniubility.TabMediatorVp
import com.cy.tablayoutniubility.TabViewHolder
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.activity.MessageActivity
import com.ixvivio.community.activity.SearchNewActivity
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.FragmentHomeBinding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.vm.MainViewModel
import com.ixvivio.community.vm.UsetInfoMessageModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.widget.SkinCompatTextView

/**
 * 首页
 */
class HomeFragment : BaseLazyLoadFragment() {
    private val TAG = HomeFragment::class.java.simpleName
    private var _binding: FragmentHomeBinding? = null
    /**
     * Obtained from the host activity, so homePos is the same instance other fragments of that
     * activity see.
     */
    val vm: MainViewModel by activityViewModels()

    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        )
    }

    private val fragmentPageAdapter: FragPageAdapterVp<String> by lazy {
        object : FragPageAdapterVp<String>(this.childFragmentManager, 1) {
            /**
             * Styles the tab's tv view for its state: the selected tab gets bold text, the level-1
             * colour and b_sp_17, the others normal text, the level-3 colour and b_dp_17. A null
             * holder or missing tv leaves the tab unstyled.
             */
            override fun bindDataToTab(
                holder: TabViewHolder?,
                position: Int,
                bean: String?,
                isSelected: Boolean
            ) {
                holder?.let {
                    it.getView<SkinCompatTextView>(R.id.tv)?.apply {
                        this.text = bean
                        if (isSelected) {
                            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@HomeFragment.resources.getDimension(R.dimen.b_sp_17))
                            this.setTextColorRes(R.color.com_text_level_1)
                            this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        } else {
                            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@HomeFragment.resources.getDimension(R.dimen.b_dp_17))
                            this.setTextColorRes(R.color.com_text_level_3)
                            this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                    }
                }
            }

            override fun getTabLayoutID(position: Int, bean: String?): Int {
                return R.layout.item_tab
            }

            /**
             * Maps pager position to page. Position 0 (the follow title) falls through to else and
             * gets TodayHighlightFragment with 3, position 1 gets TodayTypesHightFragment with 1,
             * and position 2 gets TodayHighlightFragment with 2. Any position above 2 would also
             * take the else branch.
             */
            override fun createFragment(bean: String?, position: Int): Fragment {

                when (position) {
                    1 -> {
                        return TodayTypesHightFragment.newInstance(1)
                    }
                    2 -> {
                        return TodayHighlightFragment.newInstance(2)
                    }
                    else -> {
                        return TodayHighlightFragment.newInstance(3)
                    }
                }
            }
        }
    }
    /**
     * First touched in onCreateView, where it links tablayout and viewPage through
     * fragmentPageAdapter. It reads binding, so it must not be accessed before _binding is set.
     */
    private var _tabAdapter: TabAdapter<String>? = null
    val tabAdapter: TabAdapter<String>
        get() = _tabAdapter ?: TabMediatorVp<String>(binding.tablayout, binding.viewPage)
            .setAdapter(fragmentPageAdapter).also { _tabAdapter = it }

    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView, because
     * _binding is null there.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    val usetInfoVM: UsetInfoMessageModel by lazy { UsetInfoMessageModel(this) }
    /**
     * The list order fixes the tab order: 0 follow, 1 newest, 2 today highlights. Both
     * createFragment and the setCurrentItem(1) calls rely on this order.
     */
    private val listStr by lazy {
        arrayListOf<String>(
            getString(R.string.com_home_follow),
            getString(R.string.com_home_newest),
            getString(R.string.com_home_today_highlights)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.vm = usetInfoVM
        // Flushes pending bindings so usetInfoVM values appear in the layout at once instead of on
        // a later frame.
        binding.executePendingBindings()
        if (fragmentPageAdapter.count == 0) fragmentPageAdapter.add(listStr)
        // Giving both adapters the same list keeps the tab count equal to the page count.
        tabAdapter.add(listStr)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits until the binding exists, because onEvent reads binding.viewPage.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering before _binding is cleared means no main-thread event can reach binding
        // while it is null.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        _binding?.unbind();
        _binding = null;
        _tabAdapter = null
    }

    private fun initView() {
        binding.btnSearch.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                // The search screen opens only when the token is neither null nor empty, and the
                // early return skips the login step. Otherwise the login screen opens, and nothing
                // happens if the fragment has no activity.
                if (PreferenceHelper.getToken() != null) {
                    val token = PreferenceHelper.getToken()
                    if (token.isNotEmpty()) {
                        val intent = Intent(activity, SearchNewActivity::class.java)
                        startActivity(intent)
                        return
                    }
                }
                activity?.let { StatusLogic.gotoLoginAc(it) }
            }
        })
        binding.btnMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                // Uses the same token rule as the search button, but opens the message screen.
                if (PreferenceHelper.getToken() != null) {
                    val token = PreferenceHelper.getToken()
                    if (token.isNotEmpty()) {
                        val intent = Intent(activity, MessageActivity::class.java)
                        startActivity(intent)
                        return
                    }
                }
                activity?.let { StatusLogic.gotoLoginAc(it) }
            }
        })

        // Index 1 is the newest tab, so the pager starts on the middle page. Passing false skips
        // the scroll animation.
        binding.viewPage.setCurrentItem(1, false)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initView();
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        // Light status-bar mode is on exactly when the app is not in dark mode, and it is
        // reapplied on every fragment resume.
        BarUtils.setStatusBarLightMode(requireActivity(), !UiUtils.isDarkMode(requireContext()));

    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        val eventType = event.eventType
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        // Only GOTO_COMMUNTITY_FG acts here: it sets homePos to 0 and shows page 1 without
        // animation. Every other string is ignored.
        if (str_event == "COM_LOGIN") {
        } else if (str_event == "GOTO_COMMUNTITY_FG") {
            vm.homePos.set(0)
            binding.viewPage.setCurrentItem(1, false)
        }
    }

}
