/*
 * Shows an editable signature field bound to the activity-scoped PersonalInfoNewVm, passing its
 * input through CharFilter.wnrCharFilter. Each time the fragment becomes visible, it writes its
 * own type and title into that shared vm.
 */
package com.ixvivio.community.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.databinding.FragmentChangeSignTxtBinding
import com.ixvivio.community.view.CharFilter
import com.ixvivio.community.vm.PersonalInfoNewVm

/**
 * A simple [Fragment] subclass.
 * Use the [ChangeSignTxtFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ChangeSignTxtFragment : BaseLazyLoadFragment() {
    /**
     * activityViewModels ties the vm to the host activity, so this fragment and its sibling
     * screens read and write the same instance.
     */
    val vm: PersonalInfoNewVm by activityViewModels()
    lateinit var binding: FragmentChangeSignTxtBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentChangeSignTxtBinding.inflate(inflater,container,false)
        binding.vm=vm
        // Assigning the array replaces any input filters set in the layout, so wnrCharFilter is
        // the only one applied.
        binding.edtSignature.filters =arrayOf( CharFilter.wnrCharFilter())
        return binding.root
    }


    override fun onFragmentResume() {
        super.onFragmentResume()

        // The type and title are set on every resume, not once, because sibling fragments
        // overwrite them; this screen writes 4 and CountySelectedFragment writes 5.
        vm.type.set(4)
        vm.titleName.set(getString(R.string.com_personal_info_signature))
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ChangeSignTxtFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ChangeSignTxtFragment().apply {

            }
    }
}
