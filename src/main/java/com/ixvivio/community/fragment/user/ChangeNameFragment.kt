/*
 * Hosts the nickname-editing step on a view model shared with the hosting activity. Each time the
 * fragment resumes it writes its own type value and title into that shared model.
 */
package com.ixvivio.community.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.databinding.FragmentChangeNameBinding
import com.ixvivio.community.vm.PersonalInfoNewVm

class ChangeNameFragment : BaseLazyLoadFragment() {
    lateinit var binding: FragmentChangeNameBinding

    /**
     * Scoped to the activity, so sibling fragments read and write the same instance.
     */
    val vm: PersonalInfoNewVm by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeNameBinding.inflate(inflater,container,false)
        binding.vm = vm
        return binding.root
    }


    override fun onFragmentResume() {
        super.onFragmentResume()
        // Set on every resume rather than once, because other fragments that share vm overwrite
        // type and titleName.
        vm.type.set(3)
        vm.titleName.set(getString(R.string.com_personal_info_set_nick_name))
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ChangeNameFragment()
    }
}
