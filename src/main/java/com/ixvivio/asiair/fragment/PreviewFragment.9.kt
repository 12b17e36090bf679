package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.MenuBean
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.ixvivio.asiair.view.widget.FocusView
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PreviewFragment : BaseFragment() {
	private var currentFragment: Fragment? = null

	internal var previewInPreviewFragment: Fragment? = null
	private var focusInPreviewFragment: Fragment? = null
	private var autoRunInPreviewFragment: Fragment? = null
	private var paInPreviewFragment: Fragment? = null
	private var planInPreviewFragment: Fragment? = null
	private var liveInPreviewFragment: Fragment? = null
	private var videoInPreviewFragment: Fragment? = null
	private var whichPage: AirLiveData<Int>? = null
	private var isSettingOpened = false//是否打开设置

	private fun hideAllFragment(ft: FragmentTransaction) {
		if (previewInPreviewFragment != null) {
			ft.hide(previewInPreviewFragment!!)
		}
		if (focusInPreviewFragment != null) {
			ft.hide(focusInPreviewFragment!!)
		}
		if (autoRunInPreviewFragment != null) {
			ft.hide(autoRunInPreviewFragment!!)
		}
		if (paInPreviewFragment != null) {
			ft.hide(paInPreviewFragment!!)
		}
		if (liveInPreviewFragment != null) {
			ft.hide(liveInPreviewFragment!!)
		}
		if (videoInPreviewFragment != null) {
			ft.hide(videoInPreviewFragment!!)
		}
		if (planInPreviewFragment != null) {
			ft.hide(planInPreviewFragment!!)
		}
	}

	private fun gotoFragment(fm: Fragment, tag: String) {
		// Switching to the page already shown does nothing, not even hiding the custom center
		// view.
		if (currentFragment === fm) {
			return
		}
		hideCustomCenterSelectedView()
		val transaction = childFragmentManager.beginTransaction()
		currentFragment?.let {
			transaction.hide(it)
		}
		// A page is added only the first time and then just shown, so it keeps its state between
		// switches.
		if (!fm.isAdded) {
			transaction.add(R.id.fragment_container, fm, tag)
		} else {
			transaction.show(fm)
		}
		// commitAllowingStateLoss lets the switch go through even after the state is saved, where
		// commit() would throw; such a switch may not survive a restore.
		transaction.commitAllowingStateLoss()

		// currentFragment changes at once, though the transaction runs later, so the identity
		// check above already sees the new page.
		currentFragment = fm
	}

	private fun requestApi2ChangeAirPageMode(bean: MenuBean) {
		mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
			override fun onSuccess(json: String) {
				//相机页面切换成功,再切换到对应的UI布局的fragment，保证切换的页面仪器已执行该页面的App业务
				ThreadUtils.runOnUiThread {
					// These indexes match the values each goto method posts to whichPage; any
					// other index changes nothing.
					when (bean.index) {
						0 -> {
						gotoPreviewPage()
						}
						1 -> {
							gotoFocusPage()
						}
						2 -> {
							gotoAutoRunPage()
						}
						3 -> {
							gotoPAPage()
						}
						4 -> {
							gotoLivePage()
						}
						5 -> {
							gotoVideoPage()
						}
						6 -> {
							gotoPlanPage()
						}
					}
				}
			}

			override fun onFail(errCode: Int, errMsg: String) {
				// errMsg must be a JSON object, or this constructor throws JSONException.
				val json = JSONObject(errMsg)
				val code = json.optInt("code")
				val error = json.optString("error")
				ThreadUtils.runOnUiThread {
					// Code 206 gets the local "forbidden" text; any other code shows the error
					// text from the reply.
					if (code == 206) {
						ToastUtil.showToast(getString(R.string.tip_change_page_mode_forbid))
					} else {
						ToastUtil.showToast(error)
					}
				}
			}
		}, "set_page", bean.tag)
	}

	fun gotoFocusPage() {
		if (focusInPreviewFragment == null) {
			focusInPreviewFragment = FocusInPreviewFragment()
		}
		focusInPreviewFragment?.let {
			gotoFragment(it, "focus")
			whichPage?.postValue(1)
			showOrHideStateBar(true)
			// The app state is fetched only when the device page mode is "focus".
			if (pageMode == "focus") {
				(it as FocusInPreviewFragment).getAppState()
			}
		}
	}

	fun gotoPAPage(appStateBean: AppStateBean? = null) {
		if (paInPreviewFragment == null) {
			paInPreviewFragment = PaInPreviewFragment()
		}
		paInPreviewFragment?.let {
			val bundle = Bundle()
			if (appStateBean != null) {
				bundle.putSerializable("polar_align", appStateBean as Serializable)
				// arguments can only be set before the fragment is added
				if (!it.isAdded) {
					it.arguments = bundle
				}
			}
			gotoFragment(it, "pa")
			whichPage?.postValue(3)
			showOrHideStateBar(true)
		}
	}

	fun gotoPreviewPage(lapsed: Int = 0) {
		if (previewInPreviewFragment == null) {
			previewInPreviewFragment = PreviewInPreviewFragment()
		}
		previewInPreviewFragment?.let {
			gotoFragment(it, "preview")
			whichPage?.postValue(0)
			showOrHideStateBar(true)
			// A lapsed value of 0 leaves the preview page's lapsed time as it was.
			if (lapsed != 0) {
				(it as PreviewInPreviewFragment).setLapsedFromStartApp(lapsed)
			}
		}
	}

	fun gotoAutoRunPage() {
		if (autoRunInPreviewFragment == null) {
			autoRunInPreviewFragment = AutoRunInPreviewFragment()
		}
		autoRunInPreviewFragment?.let {
			gotoFragment(it, "autosave")
			whichPage?.postValue(2)
			showOrHideStateBar(true)
		}
	}

	fun gotoPlanPage() {
		if (planInPreviewFragment == null) {
			planInPreviewFragment = PlanInPreviewFragment()
		}
		planInPreviewFragment?.let {
			gotoFragment(it, "plan")
			whichPage?.postValue(6)
			showOrHideStateBar(true)
		}
	}

	private fun gotoLivePage() {
		if (liveInPreviewFragment == null) {
			liveInPreviewFragment = StackInPreviewFragment()
		}
		liveInPreviewFragment?.let {
			gotoFragment(it, "stack")
			whichPage?.postValue(4)
			showOrHideStateBar(true)
		}
	}

	fun gotoVideoPage() {
		if (videoInPreviewFragment == null) {
			videoInPreviewFragment = VideoInPreviewFragment()
		}
		videoInPreviewFragment?.let {
			gotoFragment(it, "rtmp")
			whichPage?.postValue(5)
			showOrHideStateBar(true)
		}
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		setGuiderGraphVisibility(!hidden);
	}

	private fun setGuiderGraphVisibility(isVisible: Boolean) {
		// The graph shows only when the caller allows it, settings are closed, this fragment is
		// not hidden and the guide switch is checked.
		guiderGraphLayout?.visibility =
				if (isVisible && !isSettingOpened && !isHidden && getGuideCompound()?.isChecked == true) View.VISIBLE else View.GONE

	}

	private var mainCb: ServerCallBack? = null
	private var guiderCb: ServerCallBack? = null
	internal var mBinder: ASIService.AirBinder? = null
	private var serverConnection: ServiceConnection? = null

	private var guiderGraphLayout: View? = null

	private fun disconnectService() {
		if (serverConnection != null) {
			mActivity?.unbindService(serverConnection!!)
		}
		// The callbacks are removed only while a binder is still held.
		if (mainCb != null && mBinder != null) {
			mBinder?.removeMainCtrlCb(mainCb!!)
		}
		if (guiderCb != null && mBinder != null) {
			mBinder?.removeGuiderCtrlCb(guiderCb!!)
		}
	}

	override fun onDetach() {
		super.onDetach()
		LogUtil.e("生命周期", "onDetach")
	}

	override fun onDestroy() {
		EventBus.getDefault().unregister(this)
		super.onDestroy()
		disconnectService()
		airImgServer.removeImgDownloadProgressListener()
		// stopConnect is queued before shutdown, which still runs tasks already queued, so it runs
		// after any pending commands. Nothing can be queued after shutdown.
		sendCmdThread.execute {
			airImgServer.stopConnect()
		}
		sendCmdThread.shutdown()
		writeFrameThread.shutdown()

		if (mActivity is AirActivity) {
			(mActivity as? AirActivity)?.setOnTopLayoutVisibilityChangeListenner(null)
		}
	}

	private var tvStateInMiniBox: TextView? = null

	private var cameraImageView: AirSubsamplingScaleImageView? = null
	private var focusView: FocusView? = null

	fun changeDisplayView(view: View) {
		cameraImageView?.visibility = View.INVISIBLE
		// This drops image updates that are queued but not started, so none are applied after the
		// switch.
		updateImgThread.queue.clear()
		// The view must be a FocusView, or this cast throws.
		focusView = view as FocusView
	}

	fun resetDisplayView() {
		// 恢复显示图像
		cameraImageView?.visibility = View.VISIBLE
	}


	internal var pageMode: String? = null
	private var currentState: String? = null
	private lateinit var airImgServer: AirImgServer
	private lateinit var sendCmdThread: ExecutorService
	private lateinit var writeFrameThread: ExecutorService
	private lateinit var updateImgThread: ThreadPoolExecutor


	fun getStackSingleBtnState(): Boolean {
		// False when the single stack button is absent.
		return getSingleStackBtn()?.isChecked ?: false
	}

	fun getStackedImg() {
		sendCmdThread.execute {
			airImgServer.getStackedImg()
		}
	}

	// 启动单次获取图像程序(单帧图像)
	fun getSingleImg() {
		sendCmdThread.execute {
			LogUtil.f("DHY__", "------ getSingleImg(): currentState="+ currentState)
			// currentState is read when the task runs on sendCmdThread, not when getSingleImg is
			// called.
			if("close"!= currentState) {
				airImgServer.getImg()
			}
		}
		// This runs on the calling thread at once, before the queued getImg.
		clearExpTime2SP()
	}

	// 启动单次获取图像程序(单帧图像)
	private fun getSingleImgFocus() {
		sendCmdThread.execute {
			if("close"!= currentState) {
				airImgServer.getImg()
			}
		}
	}

	//开始拉流
	fun startImgStream() {
		sendCmdThread.execute {
			airImgServer.startStream()
		}
	}

	// 停止获取图像流程序(视频流)
	fun stopImgStream() {
		sendCmdThread.execute {
			airImgServer.stopStream()
		}
	}

	/**
	 * 获取小虚拟盒子里显示的文字
	 */
		fun getGuideStateInMiniBox(): String {
			tvStateInMiniBox?.let {
				// Empty string when there is no text view or its text is null.
				return it.text?.toString()?:""
			}
			return ""
		}
	
	
}
