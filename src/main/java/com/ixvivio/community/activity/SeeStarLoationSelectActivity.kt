/*
 * Shows a list of SeeStar locations fetched from the API, newest update first, and highlights the
 * location passed in as a JSON extra. Tapping a row returns that location as JSON in the result
 * intent and closes the screen. The menu button opens the edit screen through addLauncher, and a
 * successful return reloads the list. Long-pressing a row opens a popup whose action deletes the
 * location and then reloads. Every load rebuilds the shared dataList that dataAdapter displays.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivitySeeStarLocationSelectBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.entity.SeeStarBean
import com.ixvivio.community.util.yyUtil.CommonPopupWindow
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.view.adapter.SeeStarLocationSelectAdapter
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

class SeeStarLoationSelectActivity : BaseActivity() {
    private val TAG = SeeStarLoationSelectActivity::class.java.simpleName

    private lateinit var binding: ActivitySeeStarLocationSelectBinding

    /**
     * Lifecycle provider handed to BaseSetVm so that its requests are tied to this activity's
     * lifecycle; it is created lazily on first use of vm.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife, this) }

    private val pageInfo = PageInfo()
    private val dataList = mutableListOf<SeeStarBean>()
    /**
     * The adapter is built around dataList itself, so requestData refills this same list and then
     * notifies the adapter rather than replacing the list.
     */
    private val dataAdapter = SeeStarLocationSelectAdapter(dataList)

    /**
     * The location passed in by the caller; it is used only to mark the matching row as selected,
     * and stays null when the extra is empty or missing.
     */
    private var currentSeeStarBean: SeeStarBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeStarLocationSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val locationStr: String? =
            intent.getStringExtra(PARAM_SEE_STAR_LOCATION)
        if (!TextUtils.isEmpty(locationStr)) {
            this.currentSeeStarBean =
                JSON.parseObject(locationStr, SeeStarBean::class.java)
        }
        initView()
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.btnMenu.setOnClickListener {
            val intent = Intent(this, SeeStarLoationEditActivity::class.java)
            addLauncher.launch(intent)
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        initAdapter()
        initRefreshLayou()
        // Turns the spinner on by hand, because setting isRefreshing in code does not fire the
        // swipe listener that would otherwise start the first load.
        binding.swipeRefreshLayout.isRefreshing = true
        refreshData()
    }

    private fun initAdapter() {
        dataAdapter.run {
            animationEnable = true
            isAnimationFirstOnly = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)

            setOnItemClickListener { adapter, view, i ->
                val intent = Intent()
                // The result uses the same extra key as the incoming intent, so the caller reads
                // the chosen location back in the same JSON form it sent.
                intent.putExtra(PARAM_SEE_STAR_LOCATION, JSON.toJSONString(dataList[i]))
                setResult(RESULT_OK, intent)
                finish()
            }
            setOnItemLongClickListener { adapter, view, i ->
                if (popupWindow != null) {
                    if (popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                    }
                }
                //创建普通PopupWindow
                popupWindow = CommonPopupWindow.Builder(this@SeeStarLoationSelectActivity)
                    .setView(R.layout.activity_mess_popwin)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutsideTouchable(true)
                    .create()
                //处理popWindow 显示内容
                val contentView: View = popupWindow!!.contentView
                zhiding = contentView.findViewById<View>(R.id.select_small_main) as TextView
                if (popupWindow != null) {
                    popupWindow!!.showAsDropDown(view, 430, -100)
                }
                // The listener captures the position from the long press and reads the row from
                // dataAdapter.data, which is the same list as dataList.
                zhiding.setOnClickListener(object : OnSingleClickListener() {
                    override fun onClicked(v: View?) {
                        popupWindow!!.dismiss()
                        val seeStarBean = dataAdapter.data[i]
                        detaleData(seeStarBean.id!!)
                    }
                })

                // Returning true consumes the long press, so the item click that would select the
                // row and finish does not also fire.
                true
            }
        }

        binding.rvList.adapter = dataAdapter

    }

    private fun initRefreshLayou() {
        binding.swipeRefreshLayout.run {
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    val addLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.resultCode
            val data = result.data
            // Only RESULT_OK triggers a reload, and the returned data is not read; any other
            // result leaves the list as it is.
            if (resultCode == RESULT_OK) {
                binding.swipeRefreshLayout.setRefreshing(true)
                refreshData()
            }
        }

    private fun refreshData() {
        pageInfo.reset()
        requestData()
    }

    private fun requestData() {
        val observable =
            ApiClient
                .getInstance()
                .getApiService()
                .getSeeStarLocationList(
                    null,
                    null,
                    null,
                    "-updatedAt"
                )
        // The first lambda handles responses and the second handles errors. Both turn the spinner
        // off, so it never stays on after a request finishes.
        vm.setData(observable, {
            if (it.isSuccessful) {
                dataList.clear()
                // Each API record is flattened into a new SeeStarBean built from its id and
                // attributes. For example, a record whose id matches currentSeeStarBean's id gets
                // isSelected set to true.
                it.body()!!.data.forEach {
                    val bean = SeeStarBean()
                    bean.isSelected = it.id == currentSeeStarBean?.id
                    bean.id = it.id
                    bean.address = it.attributes.address
                    bean.description = it.attributes.description
                    bean.isPublic = it.attributes.isPublic
                    bean.latitude = it.attributes.latitude
                    bean.longitude = it.attributes.longitude
                    bean.name = it.attributes.name
                    bean.sort = it.attributes.sort
                    dataList.add(bean)
                }
                dataAdapter.notifyDataSetChanged()
            }
            // On an unsuccessful response the earlier rows are kept, because dataList is cleared
            // only on success.
            binding.swipeRefreshLayout.isRefreshing = false
        }, {
            it.printStackTrace()
            binding.swipeRefreshLayout.isRefreshing = false
        })
    }

    var popupWindow: CommonPopupWindow? = null
    lateinit var zhiding: TextView

    fun detaleData(id: String){
        val observable =
            ApiClient
                .getInstance()
                .getApiService()
                .deleteSeeStarLocationById(
                    id
                )
        // After a successful delete, the whole list is reloaded rather than the one row being
        // removed locally. A failed delete is only logged and the list is left as it is.
        vm.setData(observable, {
            if (it.isSuccessful) {
                refreshData()
            }
        }, {
            it.printStackTrace()
        })
    }

    companion object {
        /**
         * Key for the location JSON, both in the incoming intent and in the result intent.
         */
        const val PARAM_SEE_STAR_LOCATION: String = "param_see_star_location"
    }

}
