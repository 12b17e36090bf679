package com.ixvivio.asiair.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.VerticalRangeSeekBar
import com.ixvivio.asiair.R
import com.ixvivio.asiair.theme.ThemeLayoutKit
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.CrossHairView
import com.ixvivio.asiair.view.widget.ImageProcessView
import com.ixvivio.asiair.view.widget.LevelImageView
import com.ixvivio.asiair.view.widget.PreviewHistNewView
import com.ixvivio.asiair.view.widget.media.ZwoVideoPlayer2
import com.ixvivio.asiair.view.widget.scaleruler.view.VerticalSlideView
import com.ixvivio.asiair.vm.AirMainViewModel
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder

/**
 * Holds the preview screen's views, each bound lazily, plus the two guide star status icons.
 */
class PreviewFragment : BaseFragment(){
    // 导星头像
    private val guideIcon: Drawable by lazy {
        // The drawable is built on first read and reused afterwards. requireContext() throws
        // IllegalStateException if this runs before the fragment is attached, so the first read
        // must happen while attached. The colour is resolved from the theme attribute at that
        // moment and is not re-resolved if the theme changes later.
        MaterialDrawableBuilder.with(requireContext()) // provide a context
            .setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_CIRCLE) // provide an icon
            .setColor(ThemeLayoutKit.getColor(requireContext(), R.attr.color_404040)) // set the icon color
            .setToActionbarSize() // set the icon size
            .build()
    }
    // 导星丢失头像
    private val guideLostIcon: Drawable by lazy {
        // Same build rules as guideIcon. Only the icon differs (the outlined variant), so swapping
        // between the two keeps size and colour unchanged.
        MaterialDrawableBuilder.with(requireContext()) // provide a context
            .setIcon(MaterialDrawableBuilder.IconValue.ACCOUNT_CIRCLE_OUTLINE) // provide an icon
            .setColor(ThemeLayoutKit.getColor(requireContext(), R.attr.color_404040)) // set the icon color
            .setToActionbarSize() // set the icon size
            .build()
    }


    /**
     * Taken from the runtime class, so it follows the class name rather than a fixed string.
     */
    override val TAG = this::class.java.simpleName

    /**
     * Scoped to the host activity, so every fragment in that activity that uses activityViewModels
     * gets this same instance. Its state outlives this fragment's view. Reading it before the
     * fragment is attached throws.
     */
    val model: AirMainViewModel by activityViewModels()

    /**
     * Each view below is read from binding once, on first access, and that reference is kept for
     * the life of this fragment object. A later rebuilt binding is not picked up by a property
     * that was already read. First access must come after binding is set.
     */
    private val batteryProgressBar: ProgressBar by lazy { binding.batteryProgressBar }
    private val exitLayout: RelativeLayout by lazy { binding.exitLayout }
    private val ivBatteryChange: ImageView by lazy { binding.ivBatteryChange }
    private val ivHome: LevelImageView by lazy { binding.ivHome }
    private val llBattery: LinearLayout by lazy { binding.llBattery }
    private val overCurrentIv: TextView by lazy { binding.overCurrentIv }
    private val overTempIv: TextView by lazy { binding.overTempIv }
    private val power5vIv: TextView by lazy { binding.power5vIv }
    private val topAirIv: ImageView by lazy { binding.topAirIv }
    private val topEafIv: ImageView by lazy { binding.topEafIv }
    private val topCaaIv: ImageView by lazy { binding.topCaaIv }
    private val topEfwIv: ImageView by lazy { binding.topEfwIv }
    private val topEfwSubscriptTv: TextView by lazy { binding.topEfwSubscriptTv }
    private val topGuideCameraIv: ImageView by lazy { binding.topGuideCameraIv }
    private val topMainCameraIv: ImageView by lazy { binding.topMainCameraIv }
    private val topMountIv: ImageView by lazy { binding.topMountIv }
    private val tvAppFirmwareVersion: TextView by lazy { binding.tvAppFirmwareVersion }
    private val tvCmdCount: TextView by lazy { binding.tvCmdCount }
    private val tvRssi: TextView by lazy { binding.tvRssi }
    private val underVoltIv: TextView by lazy { binding.underVoltIv }
    private val fcpPlaceholderLayout: View by lazy { binding.fcpPlaceholderLayout }
    private val focusExpCheckBox: CheckBox by lazy { binding.focusExpCheckBox }
    private val focusExpDisplayTv: CheckedTextView by lazy { binding.focusExpDisplayTv }
    private val horizonSlideview: VerticalSlideView by lazy { binding.horizonSlideview }
    private val videoCtrlLl: LinearLayout by lazy { binding.videoCtrlLl }
    private val resolutionRecycleView: RecyclerView by lazy { binding.resolutionRecycleView }
    private val binRecycleView: RecyclerView by lazy { binding.binRecycleView }
    /**
     * Internal so that other classes in this module can reach this view. The once-only lazy rule
     * above applies to these internal views as well.
     */
    internal val mainExpState: TextView by lazy { binding.mainExpState }
    private val paExpCheckBox: CheckBox by lazy { binding.paExpCheckBox }
    private val paExpDisplayTv: CheckedTextView by lazy { binding.paExpDisplayTv }
    private val previewExpCheckBox: CheckBox by lazy { binding.previewExpCheckBox }
    private val previewExpDisplayTv: CheckedTextView by lazy { binding.previewExpDisplayTv }
    private val tiaojieCheckBox: CheckBox by lazy { binding.tiaojieCheckBox }
    private val binPickerLayout: LinearLayout by lazy { binding.binPickerLayout }
    private val binPickerRv: RecyclerView by lazy { binding.binPickerRv }
    private val btnCustomAutoCenterGo: RelativeLayout by lazy { binding.btnCustomAutoCenterGo }
    private val btnFcpAf: ImageButton by lazy { binding.btnFcpAf }
    private val btnFcpDown: ImageButton by lazy { binding.btnFcpDown }
    private val btnFcpFast: TextView by lazy { binding.btnFcpFast }
    private val btnFcpUp: ImageButton by lazy { binding.btnFcpUp }
    private val btnGotoTarget: Button by lazy { binding.btnGotoTarget }
    private val cameraVideo: FrameLayout by lazy { binding.cameraVideo }
    private val crossBtn: AirCheckedView by lazy { binding.crossBtn }
    private val crossHairView: CrossHairView by lazy { binding.crossHairView }
    private val expPickerLayout: LinearLayout by lazy { binding.expPickerLayout }
    private val expPickerRv: RecyclerView by lazy { binding.expPickerRv }
    private val fcpLayout: RelativeLayout by lazy { binding.fcpLayout }
    private val focusRoiBtn: AirCheckedView by lazy { binding.focusRoiBtn }
    private val focuserBtn: AirCheckedView by lazy { binding.focuserBtn }
    private val guideCompound: AirCheckedView by lazy { binding.guideCompound }
    private val guiderFrameLayout: FrameLayout by lazy { binding.guiderFrameLayout }
    private val guiderView: FrameLayout by lazy { binding.guiderView }
    private val histCompound: AirCheckedView by lazy { binding.histCompound }
    private val histLayout: PreviewHistNewView by lazy { binding.histLayout }
    private val hudView: TableLayout by lazy { binding.hudView }
    private val identifyBtn: AirCheckedView by lazy { binding.identifyBtn }
    private val ivCustomAutoCenter: ImageView by lazy { binding.ivCustomAutoCenter }
    private val ivIcBanner: ImageView by lazy { binding.ivIcBanner }
    private val ivSkyMap: ImageView by lazy { binding.ivSkyMap }
    private val leftCtrlLayout: FrameLayout by lazy { binding.leftCtrlLayout }
    internal val llMcpSpeed: LinearLayout by lazy { binding.llMcpSpeed }
    private val llMcpTracking: LinearLayout by lazy { binding.llMcpTracking }
    private val pageMenuLayout: LinearLayout by lazy { binding.pageMenuLayout }
    private val processBtn: AirCheckedView by lazy { binding.processBtn }
    private val processLayout: ImageProcessView by lazy { binding.processLayout }
    private val progressBarLayout: FrameLayout by lazy { binding.progressBarLayout }
    private val rvPageMenu: RecyclerView by lazy { binding.rvPageMenu }
    private val scopeMoveEast: ImageButton by lazy { binding.scopeMoveEast }
    private val scopeMoveLayout: RelativeLayout by lazy { binding.scopeMoveLayout }
    private val scopeMoveLayoutBody: ConstraintLayout by lazy { binding.scopeMoveLayoutBody }
    private val scopeMoveLayoutHandle: ImageView by lazy {  binding.scopeMoveLayoutHandle }
    private val scopeMoveLayoutHandle2: ImageView by lazy { binding.scopeMoveLayoutHandle2 }
    private val scopeMoveLayoutInner: RelativeLayout by lazy { binding.scopeMoveLayoutInner }
    private val scopeMoveNorth: ImageButton by lazy { binding.scopeMoveNorth }
    internal val scopeMoveRateTv: TextView by lazy { binding.scopeMoveRateTv }
    private val scopeMoveSouth: ImageButton by lazy { binding.scopeMoveSouth }
    private val scopeMoveWest: ImageButton by lazy { binding.scopeMoveWest }
    private val singleStackBtn: AirCheckedView by lazy { binding.singleStackBtn }
    private val skyMapLayout: RelativeLayout by lazy { binding.skyMapLayout }
    internal val speedRange: VerticalRangeSeekBar by lazy { binding.speedRange }
    private val starHfdMarkedBtn: AirCheckedView by lazy { binding.starHfdMarkedBtn }
    internal val starMarkedBtn: AirCheckedView by lazy { binding.starMarkedBtn }
    private val telescopeTargetDecVal: TextView by lazy { binding.telescopeTargetDecVal }
    private val telescopeTargetRaVal: TextView by lazy { binding.telescopeTargetRaVal }
    private val toastLl: LinearLayout by lazy { binding.toastLl }
    private val toastLlAction: TextView by lazy { binding.toastLlAction }
    private val toastLlMessage: TextView by lazy { binding.toastLlMessage }
    internal val tvMcpMoveSpeed: TextView by lazy { binding.tvMcpMoveSpeed }
    private val tvProcessShow: TextView by lazy { binding.tvProcessShow }
    private val tvTargetName: TextView by lazy { binding.tvTargetName }
    internal val tvToastText: TextView by lazy { binding.tvToastText }
    internal val videoPlayer: ZwoVideoPlayer2 by lazy { binding.videoPlayer }
    private val videoRoiBtn: AirCheckedView by lazy { binding.videoRoiBtn }

    private val videoRoiLayout: LinearLayout by lazy { binding.videoRoiLayout }
    private val videoTiaojieLayout: RelativeLayout by lazy { binding.videoTiaojieLayout }

    private val viewTrackingState: Button by lazy { binding.viewTrackingState }

    var planJsonForMosaic: String =""
}
