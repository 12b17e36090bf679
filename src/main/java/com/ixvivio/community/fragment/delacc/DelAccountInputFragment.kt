/*
 * First step of account deletion. The fragment inflates a data-bound layout and gives it the
 * activity-scoped DelAccountVm and this fragment as its NavAction. When gotoNext is called, it
 * asks the view model to check the code. It moves to DelAccountSubFragment only if that check runs
 * its callback.
 */
package com.ixvivio.community.fragment.delacc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.databinding.FragmentDelAccountInputBinding
import com.ixvivio.community.view.NavAction
import com.ixvivio.community.vm.DelAccountVm

class DelAccountInputFragment : BaseLazyLoadFragment(), NavAction {

    lateinit var binding: FragmentDelAccountInputBinding
    /**
     * Scoped to the host activity, so DelAccountSubFragment gets this same instance and sees
     * whatever is entered here.
     */
    val vm: DelAccountVm by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentDelAccountInputBinding.inflate(inflater, container, false)
        binding.vm = vm
        // Lets the layout reach this fragment's gotoNext and gotoBack through the NavAction
        // interface.
        binding.action = this
        return binding.root
    }


    companion object {
        @JvmStatic
        fun newInstance(): DelAccountInputFragment {
            val fragment = DelAccountInputFragment()
            return fragment
        }
    }

    override fun gotoNext() {
        // Navigation sits inside the callback, so if checkCode never invokes it, the user stays on
        // this screen.
        vm.checkCode{
            findNavController().navigate(R.id.action_delAccountInputFragment_to_delAccountSubFragment)
        }
    }

    override fun gotoBack() {
    }

}
