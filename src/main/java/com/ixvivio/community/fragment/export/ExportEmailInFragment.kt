/*
 * Collects a code during the export flow and moves on to the confirmation step only once
 * ExportInfoVM accepts it. The layout is bound to the shared VM and to this fragment as NavAction,
 * so its controls reach gotoNext.
 */
package com.ixvivio.community.fragment.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ExportEmailInFragmentBinding
import com.ixvivio.community.view.NavAction
import com.ixvivio.community.vm.ExportInfoVM

class ExportEmailInFragment : BaseLazyLoadFragment(), NavAction {
    lateinit var binding: ExportEmailInFragmentBinding
    /**
     * Scoped to the activity, so the code checked here stays available to the later export steps.
     */
    val vm: ExportInfoVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExportEmailInFragmentBinding.inflate(inflater, container, false)
        binding.vm = vm
        binding.action = this
        return binding.root
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun gotoNext() {
        // Navigation sits inside the callback, so it runs only if checkCode invokes it. Otherwise
        // the user stays on this screen.
        vm.checkCode {
            findNavController().navigate(R.id.action_exportEmailInFragment_to_exportInfoMakeSureFragment)
        }
    }

    override fun gotoBack() {
    }

    companion object {
        fun newInstance() = ExportEmailInFragment()
    }
}
