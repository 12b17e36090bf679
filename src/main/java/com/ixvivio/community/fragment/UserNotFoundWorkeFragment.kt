/*
 * Shows a page whose layout gets only the page number as its bound data. The binding is inflated
 * lazily from the inflater and container that onCreateView stores beforehand. That makes the order
 * of steps in onCreateView required.
 */
package com.ixvivio.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.databinding.FragmentUserNotFoundWorkNewBinding

class UserNotFoundWorkeFragment : BaseLazyLoadFragment() {


    companion object {

        const val PARAM_PAGE = "page_no"

        @JvmStatic
        fun newInstance(pageNo: Int) =
                UserNotFoundWorkeFragment().apply {
                    arguments = Bundle().apply {
                        putInt(PARAM_PAGE, pageNo)

                    }
                }
    }

    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }


    var pageNo = 0
    /**
     * Reading this before onCreateView has assigned infa throws, because infa is lateinit.
     */
    val binding: FragmentUserNotFoundWorkNewBinding by lazy {
        FragmentUserNotFoundWorkNewBinding.inflate(infa, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // pageNo stays 0 when no arguments are supplied.
            pageNo = it.getInt(PARAM_PAGE)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.container = container
        // Must be assigned before the next line, whose first access to binding triggers inflation.
        infa = inflater
        binding.vmdata = pageNo
        binding.lifecycleOwner = this
        // Applies pageNo to the views at once, before the root is returned.
        binding.executePendingBindings()
        return binding.root
    }


    var container: ViewGroup? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    lateinit var infa: LayoutInflater
    override fun onResume() {
        super.onResume()
    }


}
