/*
 * Shows the personal info screen, bound to a PersonalInfoNewVm that is shared at activity scope,
 * so any fragment of the host activity that asks for it the same way gets the same state. The
 * layout receives both the view model and this fragment. Each edit handler copies the saved value
 * into the vm's working field before it navigates to that field's editor.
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
import com.ixvivio.community.databinding.FragmentPersonInfoBinding
import com.ixvivio.community.view.NavAction
import com.ixvivio.community.vm.PersonalInfoNewVm

import kotlin.jvm.JvmStatic

class PersonInfoFragment : BaseLazyLoadFragment(), NavAction {
    lateinit var binding: FragmentPersonInfoBinding
    /**
     * The activity owns this instance, so it outlives this fragment while the user moves between
     * screens of the same activity.
     */
    val vm : PersonalInfoNewVm by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentPersonInfoBinding.inflate(inflater, container, false)
        binding.vm = vm
        // The fragment is exposed so that the layout can call the edit handlers below.
        binding.fg = this
        // Pending bindings are flushed so that the first frame returned already shows the vm's
        // values.
        binding.executePendingBindings()
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(

        ) = PersonInfoFragment()
    }

    /**
     * 编辑昵称
     */
    fun editNickName() {
        // The handler runs only while this screen is the current destination. A second quick tap,
        // made after navigation has begun, finds another destination and is ignored, because
        // navigating by this action from elsewhere would throw.
        if (findNavController().currentDestination != null && findNavController().currentDestination!!.id ==R.id.personInfoFragment){

            // The editor starts from the saved nickname, and saveStatus is set to true before the
            // editor opens.
            vm.nikeNameNew.set(vm.nikeName.get())
            vm.saveStatus.set(true)
            findNavController().navigate(R.id.action_personInfoFragment_to_changeNameFragment)

        }


    }


    /**
     * 编辑性别
     */
    fun editGender() {
        if (findNavController().currentDestination != null && findNavController().currentDestination!!.id ==R.id.personInfoFragment){

            vm.genderNew.set(vm.gender.get())
            // A negative gender counts as not chosen. For example, a gender of -1 gives a
            // saveStatus of false, and 0 gives true.
            vm.saveStatus.set(if (vm.genderNew.get() < 0) false else true )
            findNavController().navigate(R.id.action_personInfoFragment_to_changeSenderFragment)

        }

    }

    /**
     * 编辑国家
     */
    fun editCounty(){
        if (findNavController().currentDestination != null && findNavController().currentDestination!!.id ==R.id.personInfoFragment){
            // All three country fields are restored from their Old copies, which drops any earlier
            // pick that was not saved.
            vm.CountryId.set(vm.CountryIdOld.get())
            vm.CountryName.set(vm.CountryNameOld.get())
            vm.CountryCode.set(vm.CountryCodeOld.get())
            findNavController().navigate(R.id.action_personInfoFragment_to_countyselectedfragment)
        }

    }

    /**
     * 编辑个人签名
     */
    fun editSignTxt(){
        if (findNavController().currentDestination != null && findNavController().currentDestination!!.id ==R.id.personInfoFragment){
            vm.signStrNew.set(vm.signStr.get())
            vm.saveStatus.set(true)
            findNavController().navigate(R.id.action_personInfoFragment_to_changeSignTxtFragment)
        }

    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        // This runs each time the screen becomes visible again, so coming back from an editor
        // restores this screen's title and type 1 in the shared vm.
        vm.titleName.set(vm.mContext.getString(R.string.com_personal_info))
        vm.type.set(1)
        binding.executePendingBindings()
    }


    override fun gotoBack() {

    }

    override fun gotoNext() {

    }
}
