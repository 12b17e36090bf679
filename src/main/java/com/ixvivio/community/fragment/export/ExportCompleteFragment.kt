/*
 * Shows the final screen of the export flow. It binds the activity-scoped ExportInfoVM and this
 * fragment, as NavAction, to the layout. The layout reads its state from the shared VM, and its
 * next action closes the hosting activity instead of moving within the navigation graph.
 */
package com.ixvivio.community.fragment.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.databinding.FragmentExportCompleteBinding
import com.ixvivio.community.view.NavAction
import com.ixvivio.community.vm.ExportInfoVM

class ExportCompleteFragment : BaseLazyLoadFragment(), NavAction {
    lateinit var binding: FragmentExportCompleteBinding
    /**
     * Scoped to the hosting activity, so this is the same instance the earlier export steps filled
     * in.
     */
    val vm: ExportInfoVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExportCompleteBinding.inflate(inflater, container, false)
        binding.vm = vm
        binding.action = this
        return binding.root
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun gotoNext() {
        // Ends the whole flow. The safe call does nothing if the fragment is no longer attached to
        // an activity.
        activity?.finish()
    }

    override fun gotoBack() {
    }

    companion object {
        @JvmStatic
        fun newInstance() = ExportCompleteFragment()
    }
}
