/*
 * Scans a QR code, either live through the HMS RemoteView camera view or from a gallery image, and
 * hands the first decoded value back to the caller as the "qr_result" extra with RESULT_OK. On
 * creation it binds to ASIService. Once bound, the connection callback gives the binder the
 * current Air IP and connects. Meanwhile it observes the service's guid, Wi-Fi and
 * connection-state LiveData to fill two status labels. Both scan paths end in dealScanResult,
 * which either finishes the activity or shows a failure toast and keeps scanning.
 */
package com.ixvivio.asiair.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.VibrateUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import java.io.IOException
import java.util.Locale

class QRScanActivity : BaseActivity() {

    private var frameLayout: FrameLayout? = null
    private var remoteView: RemoteView? = null
    private val backBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.back_btn) }
    private val btnVerifyFromAlbum: Button by lazy { findViewById<Button>(R.id.btn_verify_from_album) }
    private val flushBtn: ImageView by lazy { findViewById<ImageView>(R.id.flush_btn) }
    private val tvConnectState3: TextView by lazy { findViewById<TextView>(R.id.tv_connect_state_3) }
    private val tvWifiState3: TextView by lazy { findViewById<TextView>(R.id.tv_wifi_state_3) }
    var mScreenHeight = 0
    var mScreenWidth = 0
    private val TAG = "QRScanActivity"
    private var mBinder: ASIService.AirBinder? = null

    /**
     * Holds the last guid received while the service reported a connection; it is written only by
     * the guid observer.
     */
    var finalSN = ""
    var finalSNVerifyValue = ""

    /**
     * Captured once at construction so the state observer can skip a delivery equal to the last
     * known value. For example, if this starts as true and the LiveData re-delivers true on start,
     * nothing changes; only a switch to false shows the reconnect prompt.
     */
    var serviceConnectState:Boolean? = ASIService.serviceConnectStateLiveData.lastPostValue
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_qr_scan)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // BIND_AUTO_CREATE starts the service if needed; serverConnection does the IP setup once
        // the binder arrives.
        bindService(
            Intent(this, ASIService::class.java),
            serverConnection,
            Context.BIND_AUTO_CREATE
        )

        backBtn.setOnClickListener {
            finish()
        }

        // The icon shows the state after switching: a lit torch before the click means it is now
        // off, so the off icon is set.
        flushBtn.setOnClickListener {
            if (remoteView?.lightStatus == true) {
                remoteView?.switchLight()
                flushBtn.setImageResource(R.drawable.flashlight_off)
            } else {
                remoteView?.switchLight()
                flushBtn.setImageResource(R.drawable.flashlight_on)
            }
        }

        // The gallery path needs READ_MEDIA_IMAGES first. When it is granted, the picker result
        // comes back through onActivityResult under the gallery request code. When it is denied, a
        // rationale prompt is shown instead.
        btnVerifyFromAlbum.setOnClickListener {
            XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        val picIntent = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        picIntent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                        )
                        startActivityForResult(picIntent, Constants.REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        askForGetPermission(
                            this@QRScanActivity,
                            getString(R.string.access_external_storage_rationale)
                        )
                    }

                })
        }

        initVerifyLayout(savedInstanceState)

        // The serial line is updated only while the last posted connection state is true, and the
        // value is shown in upper case.
        ASIService.guid.observe(this){
            if(it == null) return@observe
            if (ASIService.serviceConnectStateLiveData.lastPostValue == true){
                finalSN = it
                tvConnectState3.text = getString(R.string.connect_process_sn, it.uppercase(Locale.getDefault()))
            }
        }

        ASIService.currentConnectedWifi.observe(this) {
            if (it == null) return@observe
            val wifiName = getString(R.string.connect_process_network)
            tvWifiState3.text = "$wifiName$it"
        }

        // On reconnect, the Wi-Fi value is re-posted so the network label refreshes. On
        // disconnect, the serial line is replaced by the auto-reconnect prompt.
        ASIService.serviceConnectStateLiveData.observe(this) {
            if(it == null) return@observe
            if(serviceConnectState == it) return@observe
            serviceConnectState = it
            if (it) {
                ASIService.currentConnectedWifi.rePostValue()
            } else {
                tvConnectState3.text = getString(R.string.prompt_auto_reconnect)
            }
        }
    }

    private fun initVerifyLayout(savedInstanceState: Bundle?) {
        frameLayout = findViewById(R.id.rim)
        val dm = resources.displayMetrics
        val density = dm.density
        mScreenWidth = resources.displayMetrics.widthPixels
        mScreenHeight = resources.displayMetrics.heightPixels
        // 200dp square scan box centred on the screen
        var scanFrameRect = Rect()
        // Worked example: density 2 on a 1920x1080 screen gives a half side of 200 px. That makes
        // left 760, right 1160, top 340 and bottom 740.
        scanFrameRect.left = (mScreenWidth / 2 - 200 * density / 2).toInt()
        scanFrameRect.right = (mScreenWidth / 2 + 200 * density / 2).toInt()
        scanFrameRect.top = (mScreenHeight / 2 - 200 * density / 2).toInt()
        scanFrameRect.bottom = (mScreenHeight / 2 + 200 * density / 2).toInt()
        remoteView =
            RemoteView.Builder().setContext(this).setBoundingBox(scanFrameRect).setFormat(0).build()
        // The flash button is only ever shown here, never hidden, so it stays visible once the
        // view reports a usable light.
        remoteView?.setOnLightVisibleCallback {
            if (it) {
                flushBtn.visibility = View.VISIBLE
            }
        }
        remoteView?.setOnResultCallback(OnResultCallback { scans ->
            dealScanResult(scans)
        })
        // The RemoteView must receive onCreate with the saved state before it is added and before
        // the lifecycle forwards below reach it.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        frameLayout?.addView(remoteView, params)
    }

    /**
     * Each lifecycle callback forwards to the RemoteView by a safe call, so nothing happens if the
     * view was never built.
     */
    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }


    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }


    /**
     * Only a successful gallery pick is handled; a cancelled picker or another request code is
     * ignored. The image is decoded in photo mode and passed to the same handler as live scans. An
     * IOException while loading the bitmap is only printed, so the user stays on the scan screen
     * with no toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            if (data != null) {
                try {
                    val uri = data.data
                    if (uri != null) {
                        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                        val scanOptions =
                            HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                        dealScanResult(ScanUtil.decodeWithBitmap(this, bitmap, scanOptions))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only the first result is used. An empty array or an empty originalValue shows a toast and
     * leaves scanning active. A success vibrates for 100 ms, returns the value and closes the
     * activity.
     */
    private fun dealScanResult(hmsScans: Array<HmsScan>) {
        if (hmsScans.isNotEmpty() && !TextUtils.isEmpty(hmsScans[0].originalValue)) {
            LogUtil.i("VerifyActivity", "---> result: ${hmsScans[0]}")
            VibrateUtils.vibrate(100L)
            val intent = Intent()
            intent.putExtra("qr_result", hmsScans[0]?.originalValue)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            LogUtil.i("VerifyActivity", "---> result=null 不做任何处理")
            ToastUtil.showToast(R.string.scan_fail_no_qr)
        }
    }

    /**
     * The cast assumes the service returns an AirBinder. If no Air IP is known, no connection is
     * attempted. The server IP is set before connectServer is called.
     */
    private var serverConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
            mBinder = binder as ASIService.AirBinder

            val ip = MacAddressUtils.getCurrentAirIp("@QRScanActivity")
            ip?.let {
                mBinder?.setServerIP(ip)
                mBinder?.connectServer(ip)
            }

        }

        // Nothing is reset on disconnect, so mBinder keeps the old reference.
        override fun onServiceDisconnected(name: ComponentName?) {
        }

    }
}
