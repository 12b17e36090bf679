/*
 * Hosts the gender-editing step on the activity-scoped PersonalInfoNewVm. On each resume it writes
 * its own type value and title into that shared model. Its navigation actions, both forward and
 * back, pop the navigation back stack.
 */
package com.ixvivio.community.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.databinding.FragmentChangeSenderBinding
import com.ixvivio.community.view.NavAction
import com.ixvivio.community.vm.PersonalInfoNewVm

class ChangeSenderFragment : BaseLazyLoadFragment(),
    NavAction {
    lateinit var binding: FragmentChangeSenderBinding
    /**
     * Shared with the activity and its other fragments, so state changed here is seen by them.
     */
    val vm: PersonalInfoNewVm by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeSenderBinding.inflate(inflater,container,false)
        binding.vm = vm
        return binding.root
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Applied on every resume, since sibling fragments set their own type and title on the
        // same shared vm.
        vm.type.set(2)
        vm.titleName.set(getString(R.string.com_personal_info_sex_hint))
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ChangeSenderFragment()
    }

    /**
     * Moving forward does not open a new screen. It returns to the previous destination, just as
     * gotoBack does.
     */
    override fun gotoNext() {
        findNavController().popBackStack()
    }

    override fun gotoBack() {
        findNavController().popBackStack()
    }
}
