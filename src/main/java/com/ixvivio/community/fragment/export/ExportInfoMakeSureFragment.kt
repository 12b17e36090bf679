/*
 * Asks the user to confirm the export details held in the activity-scoped ExportInfoVM, then
 * submits them. gotoNext calls vm.sub and moves to the completion screen only from inside its
 * callback. gotoBack pops this step off the back stack. The layout receives the VM and this
 * fragment as its NavAction, so its buttons trigger these two paths.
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
import com.ixvivio.community.databinding.FragmentExportInfoMakeSureBinding
import com.ixvivio.community.view.NavAction
import com.ixvivio.community.vm.ExportInfoVM

class ExportInfoMakeSureFragment : BaseLazyLoadFragment(), NavAction {
    lateinit var binding: FragmentExportInfoMakeSureBinding
    /**
     * Shared with the other export fragments through the activity, so the values confirmed here
     * are the ones entered in earlier steps.
     */
    val vm: ExportInfoVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExportInfoMakeSureBinding.inflate(inflater, container, false)
        binding.vm = vm
        binding.action = this
        return binding.root
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun gotoNext() {
        // If sub never invokes the callback, the completion screen is not shown.
        vm.sub {
            findNavController().navigate(R.id.action_exportInfoMakeSureFragment_to_exportCompleteFragment)
        }
    }

    override fun gotoBack() {
        // Returns to whichever destination sits beneath this one in the navigation back stack.
        findNavController().popBackStack()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = ExportInfoMakeSureFragment()
    }
}
