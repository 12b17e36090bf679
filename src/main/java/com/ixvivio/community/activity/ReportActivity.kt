/*
 * Shows a report form where the user picks one of five reasons and submits a report for an item
 * whose id arrives in the launching intent. Five boolean flags mirror five tappable rows. Each
 * row's handler either clears its own flag or sets it and clears the other four, then repaints the
 * row backgrounds to match. The submit button refuses to send when no flag is set. Otherwise it
 * builds a ReportModel, wraps it in BaseData and BaseRequest, hands the API observable to
 * BaseSetVm, and closes the screen on a successful response.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityReportBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.model.ReportModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.functions.Consumer

class ReportActivity:BaseActivity(){

    /**
     * The five flags form a one-of-five choice: every handler that sets one clears the rest, so at
     * most one is true at a time, and all false means nothing is selected.
     */
    private var checkboxGg : Boolean = false
    private var checkboxCf : Boolean = false
    private var checkboxEy : Boolean = false
    private var checkboxQt : Boolean = false
    private var checkboxWg : Boolean = false
    private lateinit var binding: ActivityReportBinding
    /**
     * Filled from intent extras in onCreate; workId becomes the report's threadid on submit.
     */
    private var workId: String? = null
    private var userId: String? = null
    private var comment_ru: String? = null
    private var type:String? = null
    /**
     * Lifecycle provider bound to this activity, created lazily on first access and passed into
     * BaseSetVm.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        )
    }
    /**
     * Built lazily, so it exists only once submit first calls setData.
     */
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife,this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding . inflate (layoutInflater)
        val root: View = binding.root
        setContentView(root)
        initView()
        // The extras are read after initView, which works because the handlers read these fields
        // only when clicked, after onCreate has returned.
        workId = intent.getStringExtra(PARAM_ID)
        userId = intent.getStringExtra(PAGE_ID)
        comment_ru = intent.getStringExtra(COMM_ID)
        type = intent.getStringExtra(TYPE_ID)
    }

    /**
     * Wires the back arrow, the five reason rows and the submit button; all of them share the flag
     * fields declared above.
     */
    private fun initView() {
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        // Toggle rule: tapping a selected row deselects only that row. Tapping an unselected row
        // selects it and resets the other flags and drawables. For example, with Cf selected,
        // tapping Gg leaves only checkboxGg true, and checkboxCf is repainted with
        // release_default.
        binding.layoutCheckboxGg.setOnClickListener(View.OnClickListener {
            if (checkboxGg){
                checkboxGg = false
                binding.checkboxGg.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxGg = true
                checkboxCf = false
                checkboxEy = false
                checkboxQt = false
                checkboxWg = false

                binding.checkboxGg.setBackgroundResource(R.drawable.release_select)
                binding.checkboxCf.setBackgroundResource(R.drawable.release_default)
                binding.checkboxEy.setBackgroundResource(R.drawable.release_default)
                binding.checkboxQt.setBackgroundResource(R.drawable.release_default)
                binding.checkboxWg.setBackgroundResource(R.drawable.release_default)
            }
        })

        // Same toggle pattern as the Gg row, with Cf as the row being selected.
        binding.layoutCheckboxCf.setOnClickListener(View.OnClickListener {
            if (checkboxCf){
                checkboxCf = false
                binding.checkboxCf.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxGg = false
                checkboxCf = true
                checkboxEy = false
                checkboxQt = false
                checkboxWg = false

                binding.checkboxGg.setBackgroundResource(R.drawable.release_default)
                binding.checkboxCf.setBackgroundResource(R.drawable.release_select)
                binding.checkboxEy.setBackgroundResource(R.drawable.release_default)
                binding.checkboxQt.setBackgroundResource(R.drawable.release_default)
                binding.checkboxWg.setBackgroundResource(R.drawable.release_default)
            }
        })

        // Same toggle pattern, with Ey as the row being selected.
        binding.layoutCheckboxEy.setOnClickListener(View.OnClickListener {
            if (checkboxEy){
                checkboxEy = false
                binding.checkboxEy.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxGg = false
                checkboxCf = false
                checkboxEy = true
                checkboxQt = false
                checkboxWg = false

                binding.checkboxGg.setBackgroundResource(R.drawable.release_default)
                binding.checkboxCf.setBackgroundResource(R.drawable.release_default)
                binding.checkboxEy.setBackgroundResource(R.drawable.release_select)
                binding.checkboxQt.setBackgroundResource(R.drawable.release_default)
                binding.checkboxWg.setBackgroundResource(R.drawable.release_default)
            }
        })

        // Same toggle pattern, with Qt as the row being selected; this row's reason later comes
        // from the text field.
        binding.layoutCheckboxQt.setOnClickListener(View.OnClickListener {
            if (checkboxQt){
                checkboxQt = false
                binding.checkboxQt.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxGg = false
                checkboxCf = false
                checkboxEy = false
                checkboxQt = true
                checkboxWg = false

                binding.checkboxGg.setBackgroundResource(R.drawable.release_default)
                binding.checkboxCf.setBackgroundResource(R.drawable.release_default)
                binding.checkboxEy.setBackgroundResource(R.drawable.release_default)
                binding.checkboxQt.setBackgroundResource(R.drawable.release_select)
                binding.checkboxWg.setBackgroundResource(R.drawable.release_default)
            }
        })

        // Same toggle pattern, with Wg as the row being selected.
        binding.layoutCheckboxWg.setOnClickListener(View.OnClickListener {
            if (checkboxWg){
                checkboxWg = false
                binding.checkboxWg.setBackgroundResource(R.drawable.release_default)
            }else{
                checkboxGg = false
                checkboxCf = false
                checkboxEy = false
                checkboxQt = false
                checkboxWg = true

                binding.checkboxGg.setBackgroundResource(R.drawable.release_default)
                binding.checkboxCf.setBackgroundResource(R.drawable.release_default)
                binding.checkboxEy.setBackgroundResource(R.drawable.release_default)
                binding.checkboxQt.setBackgroundResource(R.drawable.release_default)
                binding.checkboxWg.setBackgroundResource(R.drawable.release_select)
            }
        })

        binding.btnMenul.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                // With no reason chosen, a prompt toast is shown and no request is built or sent.
                if(!checkboxGg && !checkboxCf && !checkboxEy && !checkboxQt && !checkboxWg){
                    ToastUtils.show(getString(R.string.com_changrep))
                    return
                }
                val request: BaseRequest<BaseData<ReportModel>> = BaseRequest()
                val data = ReportModel()
                // The stored user id and the intent's workId are both parsed as Int, so a null or
                // non-numeric value throws here before any request goes out.
                data.userId = PreferenceHelper.getUserId()!!.toInt()
                data.threadid = workId!!.toInt()
                data.type = 2
                // Only one flag can be true, so the order of this chain never decides between
                // reasons. Each fixed choice maps to a string resource, while Qt takes whatever
                // the user typed into etContent, which may be empty.
                if (checkboxGg){
                    data.reason = getString(R.string.com_guangai)
                }else if(checkboxWg){
                    data.reason = getString(R.string.com_report_illegal_content)
                }else if(checkboxEy){
                    data.reason = getString(R.string.com_report_piracy_infringement)
                }else if(checkboxCf){
                    data.reason = getString(R.string.com_report_bad_picture)
                }else if(checkboxQt){
                    data.reason = binding.etContent.text.toString()
                }
                data.reason
                // The nesting is ReportModel as attributes of BaseData, which becomes the data of
                // BaseRequest, matching the request type that createuReport takes.
                val base: BaseData<ReportModel> = BaseData()
                base.attributes = data
                request.data = base
                val observable = ApiClient.getInstance().apiService.createuReport(request)
                // BaseSetVm receives the observable together with a success consumer and an error
                // consumer.
                vm.setData(
                    observable,
                    Consumer{
                        // Only a successful response shows the confirmation toast and finishes the
                        // activity. Any other response leaves the form open with no message.
                        if (it.isSuccessful) {
                            val dataResponse = it.body()!!
                            ToastUtils.show(getString(R.string.com_extij))
                            finish()
                        }
                    },
                    Consumer{
                        // Failures are printed and shown to the user, who can tap submit again.
                        it.printStackTrace()
                        ToastUtils.show(it.localizedMessage ?: it.toString())
                    })
            }
        })
    }

    /**
     * Intent extra keys that callers use to pass the item id, user id, comment and type into this
     * screen.
     */
    companion object {
        const val PARAM_ID = "id"
        const val PAGE_ID = "userid"
        const val COMM_ID = "commm"
        const val TYPE_ID = "type"
    }
}
