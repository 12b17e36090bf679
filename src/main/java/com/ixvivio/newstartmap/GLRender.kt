/*
 * Drives a sky map drawn by native code in the "newstartmap" library through a GLSurfaceView
 * renderer, forwarding UI, gesture and sensor input to JNI functions. Display toggles, location,
 * camera size and start coordinates live in Kotlin fields so they can be set at any time. While
 * `ready` is false they are only stored, and on the first drawn frame initEvent pushes them all to
 * native code and then runs the Runnables queued in initList. Drawing runs on the GL thread and
 * drag input on an Rx single thread, and both hold `lock` around their native call. The `status`
 * value set by setDelta also steers onDrawFrame.
 */
package com.ixvivio.newstartmap

import android.app.Activity
import android.opengl.GLSurfaceView
import android.util.Log
import com.hjq.language.MultiLanguages
import com.ixvivio.newstartmap.bean.EquatorialCoordinates
import com.ixvivio.newstartmap.utils.ConsMap
import com.valsanor.basemode.log.PLog
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GLRender(val mActivity: Activity) : GLSurfaceView.Renderer, Action {

    /**
     * The library loads once, when the class is first initialized, before any external function on
     * this class can be called.
     */
    companion object {
        init {
            System.loadLibrary("newstartmap")
        }
    }

    /**
     * The last gesture status given to setDelta. onDrawFrame treats -2 as a request to run init
     * once and -1 as a request to skip the frame, and setSenser drops q0 == 1 updates while it is
     * 1.
     */
    var status = 0
    /**
     * Becomes true only after a frame has been drawn, so setters called earlier store their value
     * for initEvent instead of calling native code.
     */
    var ready = false
    /**
     * Records surface progress: 1 after creation, 2 after a size change, 3 after a reinit
     * triggered from onDrawFrame.
     */
    var suStatus = 0
    var mountStatus = false
    var cameraStatus = false
    var caaStatus = false
    var alignMosaic = false
    /**
     * Set to the current time in milliseconds only when nativeGotoCenter reports success.
     */
    var lastGotoTime:Long = 0
    /**
     * Defaults set in init until setLocation replaces them. The sign of lat picks which pole
     * initEvent faces when no start coordinates are set.
     */
    var lat = 0.0
    var lng = 0.0

    external fun nativeCamera(width: Int, height: Int)
    /**
     * Camera values stored by changeCamera. A width of 0 means no camera, and initEvent and
     * halfFov then skip the camera and field-of-view setup.
     */
    var width = 0.0f
    var height = 0.0f
    var focus = 0.0f
    var angle = 0.0f
    /**
     * Surface size from onSurfaceChanged. A quarter of each is passed to nativeGetFov.
     */
    var widthWin = 0
    var heightWin = 0
    /**
     * Start coordinates from initRaDec. Both being exactly 0 means none, and initEvent then goes
     * to a pole.
     */
    var ra_init=0.0
    var dec_init=0.0
    /**
     * Keeps nativeDrawFrame and nativeSetDelta from running at the same time on their two threads.
     */
    val lock: Lock = ReentrantLock()

    /**
     * Volatile so a request written by setFov is seen by the GL thread, which reads and clears it
     * in onDrawFrame.
     */
    @Volatile
    private var needFov = false
    /**
     * Visibility flags loaded from preferences in init, updated by the setters below and replayed
     * to native code by initEvent.
     */
    private var landscapes = false
    private var equatorialGrid = false
    private var azimuthalGrid = false
    private var meridian = false
    private var eclipticLine = false
    private var ecliptic = false
    private var constellationsPicture = false
    private var constellationsLine = false
    private var constellationsLabels = false
    /**
     * Work queued while not ready. Every access is wrapped in synchronized(initList), and
     * initEvent drains it.
     */
    private var initList=ArrayList <Runnable>()

    init {
        landscapes = InterProcessPreferenceHelper.getLandscapesVisible()
        equatorialGrid = InterProcessPreferenceHelper.getEquatorialGridVisible()
        azimuthalGrid = InterProcessPreferenceHelper.getAzimuthalGridVisible()
        meridian = InterProcessPreferenceHelper.getMeridianVisible()
        eclipticLine = InterProcessPreferenceHelper.getEquatorLineVisible()
        ecliptic = InterProcessPreferenceHelper.getEclipticVisible()
        constellationsPicture = InterProcessPreferenceHelper.getConstellationsPictureVisible()
        constellationsLine = InterProcessPreferenceHelper.getConstellationsLinesVisible()
        constellationsLabels = InterProcessPreferenceHelper.getConstellationsLabelsVisible()
        initList= ArrayList()
        lat = 31.261363
        lng = 120.719814
    }

    /**
     * The language is set before nativeSurfaceCreate loads data from the ConsMap.PATH_SKYMAP_DATA
     * path.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        Log.e("render", "onSurfaceCreated")
        val assetManager = ConsMap.PATH_SKYMAP_DATA
        PLog.e(assetManager)
        val preference = InterProcessPreferenceHelper.getGlobalLanguage()
        // an empty preference falls back to the system language
        val sLanguage = if (preference == "") MultiLanguages.getSystemLanguage().language else preference
        // The flag is true for every code except "zh", so "en" or "ja" gives true and "zh" gives
        // false.
        nativeSetLanguage(sLanguage != "zh")
        nativeSurfaceCreate(assetManager)
        suStatus = 1
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        Log.e("render", "onSurfaceChanged width= $width height=$height")
        widthWin = width
        heightWin = height
        nativeSurfaceChange(width, height)
        suStatus = 2
    }

    override fun onDrawFrame(gl: GL10?) {
        // A -2 status re-runs init, which goes ahead because status is non-zero. Status then
        // becomes 3 so the reinit happens only once.
        if (status == -2) {
            init()
            status = 3
            suStatus = 3
        }
        // A -1 status skips drawing and leaves `ready` unchanged.
        if (status == -1) {
            return
        }
        // Each setFov(true) request raises a current field of view below 1 to 1, once, on the GL
        // thread.
        if (needFov) {
            if (getCurrentFov() < 1) {
                nativeSetFov(1.0f)
            }
            needFov = false
        }
        lock.lock()
        try {
            nativeDrawFrame()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            lock.unlock()
        }
        // The first drawn frame replays all stored state. `ready` is set only afterwards, so
        // setters before this point just store their values.
        if (!ready) {
            initEvent()
        }
        ready = true
    }

    external fun nativeInit()
    external fun nativeDestroy()
    external fun nativeSurfaceCreate(assetManager: String?)
    external fun nativeSetLanguage(isEn: Boolean)
    external fun nativeSurfaceChange(width: Int, height: Int)
    external fun nativeDrawFrame()
    external fun nativeSetDelta(x: Float, y: Float, status: Int, time: Long, speedx: Double, speedy: Double)
    external fun nativeGetFov(width: Int, height: Int): Float
    external fun nativeSetFov(fov: Float)
    external fun nativeGetCurrentFov(): Float
    external fun nativeGetCurrentFov2()
    external fun nativeGetCurrentFov2X(): Float
    external fun nativeGetCurrentFov2Y(): Float
    external fun nativeSetGyro(open: Boolean)
    external fun nativeSetSenser(q1: Float, q2: Float, q3: Float, q0: Int)
    external fun nativeSetSenserMatrix(q1: FloatArray?, q0: Int)
    external fun nativeSetSenser1(accele0: Float, accele1: Float, accele2: Float, magnetic0: Float, magnetic1: Float, magnetic2: Float, status: Int)
    external fun nativeZoomIn(): Boolean
    external fun nativeZoomOut(): Boolean
    external fun nativeSetLocation(latitude: Float, longitude: Float, elevation: Float)
    external fun nativeGotoCenter(): Boolean
    external fun nativeSetRaDec(ra: Float, dec: Float)
    external fun nativeSetNarrow(narrow: Float, x: Float, y: Float)
    external fun nativeGoToPostion(ra: Float, dec: Float, delta: Float)
    external fun nativeGoToPostionAndName(ra: Float, dec: Float, name: String): String
    external fun nativeUnSelect()
    external fun nativeSetDisplayEquatorial(open: Boolean)
    external fun nativeSetDisplayCamera(open: Boolean)
    external fun nativeSetCaaOpen(open: Boolean)
    external fun nativeSetCaaAlignMosaic(auto: Boolean)
    external fun nativeLockFovTarget(ra: Double, dec: Double)
    external fun nativeSetLandscapes(display: Boolean)
    external fun nativeSetEquatorialGrid(display: Boolean)
    external fun nativeSetAltazCoordinates(display: Boolean)
    external fun nativeSetMeridian(display: Boolean)
    external fun nativeSetEcliptic(display: Boolean)
    external fun nativeSetEquatorLine(display: Boolean)
    external fun nativeSetConstellationLine(display: Boolean)
    external fun nativeSetConstellationPicture(display: Boolean)
    external fun nativeSetConstellationLable(display: Boolean)
    external fun nativeSetRotateComposition(open: Boolean)
    external fun nativeSetCamrea(width: Float, height: Float, foucus: Float, angle: Float)
    external fun nativeSetMulObjJson(json: String)

    private external fun nativeSetRotateCarmeraParameter(refAngle:Double)
    external fun nativeSetRotateScopeParameter(ra: Double, dec: Double, angle: Double)
    private external fun nativeEditTragetRotationAngle(refAngle:Double)
    private external fun nativeEditScopeRotationAngle(refAngle:Double)
    private external fun nativeEditSelectObj(objId:Int)
    private external fun nativeEditSelectObjAngle(angle:Double)
    private external fun nativeApplyEditSelectObj()
    private external fun nativeCancelEditSelectObj()

    /**
     * 开始拼图
     *
     * @param rows int
     * @param cols int
     * @param overlap float
     * @return double
     */
    external fun setPlanMosaic(rows: Int, cols: Int, overlap: Float): Double
    external fun closePlanMosaic()
    external fun getPlanMosaicJson(): String
    external fun getRotateDeltaAngle(): Double

    //获取标尺信息
    external fun getMsg(): String
    /**
     * Does nothing while status is 0. Otherwise it rebuilds the native scene with nativeInit and
     * replays the stored state.
     */
    fun init() {
        Log.e("wss", "init $status")
        if (status == 0) {
            return
        }
        Log.e("wss", "init ")
        nativeInit()
        initEvent()
    }

    /**
     * Order: location, camera and field of view, view position, display toggles, then queued work.
     */
    fun initEvent() {
        nativeSetLocation(lat.toFloat(), lng.toFloat(), 0.0f)
        if (width != 0.0f){
            Log.e("wss", "nativeSetCamrea angle $angle height $height")
            nativeSetCamrea(width, height, focus, angle)
            // The field of view comes from a quarter of the window, with a floor of 1. For
            // example, a 1080x2400 surface calls nativeGetFov(270, 600).
            nativeSetFov(Math.max(1.0f, nativeGetFov((widthWin / 4), (heightWin / 4))))
        }
        
        PLog.e("BusMsg $ra_init + $dec_init")
        // With no start coordinates, the view faces the celestial pole of the observer's
        // hemisphere. lat 31.26 gives dec 90, and lat -33 gives dec -90.
        if (ra_init == 0.000000 && dec_init == 0.000000) {
            if (lat < 0) {
                nativeGoToPostion(0f, -90f, 1f)
            } else {
                nativeGoToPostion(0f, 90f, 1f)
            }
        } else {
            PLog.e("BusMsg $ra_init + $dec_init")
            nativeSetRaDec(ra_init.toFloat(), dec_init.toFloat())
            nativeGoToPostion(ra_init.toFloat(), dec_init.toFloat(), 1f)
        }
        nativeSetDisplayEquatorial(mountStatus)
        nativeSetDisplayCamera(cameraStatus)
        nativeSetCaaOpen(caaStatus)
        nativeSetCaaAlignMosaic(alignMosaic)
        nativeSetRotateComposition(rotateComposition)
        nativeSetLandscapes(landscapes)
        nativeSetEquatorialGrid(equatorialGrid)
        nativeSetAltazCoordinates(azimuthalGrid)
        nativeSetMeridian(meridian)
        nativeSetEquatorLine(eclipticLine)
        nativeSetEcliptic(ecliptic)
        nativeSetConstellationPicture(constellationsPicture)
        nativeSetConstellationLine(constellationsLine)
        nativeSetConstellationLable(constellationsLabels)
        // The queue is copied and cleared under its lock, and the Runnables then run outside it.
        // Anything queued after the copy waits for a later initEvent call.
        val pending = synchronized(initList) { ArrayList(initList).also { initList.clear() } }
        for (item in pending){
            item.run()
        }
    }

    /**
     * Ignored before the first frame or without a camera width. It sets the same quarter-window
     * field of view that initEvent uses.
     */
    fun halfFov() {
        if (!ready) return
        if (width != 0.000000f) {
            nativeSetFov(Math.max(1f, nativeGetFov(widthWin / 4, heightWin / 4)))
        }
    }

    external fun nativeRelease()

    fun onResume() {}
    fun release() {}
    /**
     * Native resources are released before the native scene is destroyed.
     */
    fun destroy() {
        nativeRelease()
        nativeDestroy()
    }

    override fun setDelta(deltaX: Float, deltaY: Float, status: Int, time: Long, speedx: Double, speedy: Double) {
        Log.e("wss", "setDelta status $status  deltaX $deltaX deltaY $deltaY speedx $speedx speedy $speedy")
        // Before the first frame the status is not stored either.
        if (!ready) return
        this.status = status
        // The native call runs on Schedulers.single(), so drags reach native code one at a time
        // and in order. The lock keeps each one from overlapping a frame draw. Exceptions are
        // caught inside map, so the empty subscriber never sees an error.
        Observable.just(1)
                .map {
                    try {
                        lock.lock()
                        nativeSetDelta(deltaX, deltaY, status, time, speedx, speedy)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        lock.unlock()
                    }
                }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { }
    }

    override fun setNarrow(narrow: Float, deltaX: Float, deltaY: Float) {
        if (!ready) return
        Log.e("wss", "narrow " + narrow + " deltaX " + deltaX + " deltaY" + deltaY)
        // The pinch value is scaled down by 40, so 20 arrives as 0.5.
        nativeSetNarrow(narrow / 40, deltaX, deltaY)
    }

    override fun setSenser(q1: Float, q2: Float, q3: Float, q0: Int) {
        Log.e("wss", "setSenser q1 $q1 q2 $q2 q3= $q3 q0 $q0")
        if (!ready) return
        // While status is 1, sensor updates with q0 == 1 are dropped.
        if (status == 1 && q0 == 1) return
        nativeSetSenser(q1, q2, q3, q0)
    }
    /**
     * Unlike most setters, this one calls native code at once, with no ready check and no stored
     * copy.
     */
    fun setRaDec(ra:Float,dec:Float){
        Log.e("wss", "setRaDec ra $ra dec $dec")
        nativeSetRaDec(ra, dec)
    }
    /**
     * Stored so initEvent can replay the setting.
     */
    private var rotateComposition = false
    fun setRotateComposition(open:Boolean){
        Log.e("wss", "setRotateComposition  ")
        if (ready) {
            nativeSetRotateComposition(open)
        }
        rotateComposition=open
    }
    /**
     * When ready and not both zero, the view jumps at once. The values are always stored, and
     * storing (0, 0) makes a later initEvent go to a pole.
     */
    fun initRaDec(ra:Double,dec:Double){
        Log.e("wss", "changeCamera width $width height $height")
        if (ready) {
            if(ra!=0.00000||dec!=0.0000){
                nativeSetRaDec(ra.toFloat(),dec.toFloat())
                nativeGoToPostion(ra.toFloat(),dec.toFloat(),1f)
            }
        }
        ra_init = ra
        dec_init = dec
    }
    /**
     * A width of 0 is never sent to native code. All four values are kept for initEvent and
     * halfFov.
     */
    fun changeCamera(width: Float, height: Float, focus: Float, angle: Float) {
        Log.e("wss", "changeCamera width $width height $height")
        if (ready) {
            if (width != 0.000000f) {
                Log.e("wss", "nativeSetCamrea angle $angle height $height")
                nativeSetCamrea(width, height, focus, angle)
            }
        }
        this.width = width
        this.height = height
        this.focus = focus
        this.angle = angle
    }

    override fun setSenser(
        accele0: Float,
        accele1: Float,
        accele2: Float,
        magnetic0: Float,
        magnetic1: Float,
        magnetic2: Float,
        status: Int
    ) {
        if (!ready) return
        nativeSetSenser1(accele0, accele1, accele2, magnetic0, magnetic1, magnetic2, status)
    }

    override fun setSenserMatrix(matrix: FloatArray, status: Int) {
        if (!ready) return
        nativeSetSenserMatrix(matrix, status)
    }

    /**
     * This and the CAA edit methods below only log and pass the value to native code, with no
     * ready check.
     */
    fun setRotateCarmeraValue(value:Double){
        PLog.e("setRotateCarmeraValue $value")
        nativeSetRotateCarmeraParameter(value)
    }
    fun editTragetRotationAngle(value:Double){
        PLog.e("CAA editTragetRotationAngle $value")
        nativeEditTragetRotationAngle(value)
    }
    fun editScopeRotationAngle(value:Double){
        PLog.e("CAA editScopeRotationAngle $value")
        nativeEditScopeRotationAngle(value)
    }
    /**
     * The value returned by setPlanMosaic is applied as the field of view and also returned to the
     * caller. Callers pass the across count first, so it goes to native as the columns.
     */
    fun setPlanMosaicWithFov(rows: Int, cols: Int, overlap: Float):Double{
        // For example, setPlanMosaicWithFov(2, 3, 0.1f) calls setPlanMosaic(3, 2, 0.1f).
        val value= setPlanMosaic(cols, rows, overlap)
        nativeSetFov(value.toFloat())
        return value
    }
    fun editSelectObj(objId: Int){
        PLog.e("CAA editSelectObj $objId")
        nativeEditSelectObj(objId)
    }
    fun editSelectObjAngle(value:Double){
        PLog.e("CAA editSelectObjAngle $value")
        nativeEditSelectObjAngle(value)
    }
    fun cancelEditSelectObj(){
        PLog.e("CAA cancelEditSelectObj")
        nativeCancelEditSelectObj()
    }
    fun applyEditSelectObj(){
        PLog.e("CAA applyEditSelectObj")
        nativeApplyEditSelectObj()
    }
    override fun getCurrentFov():Float{
        return nativeGetCurrentFov()
    }
    override fun getCurrentFov2():Unit{
        return nativeGetCurrentFov2()
    }
    override fun getCurrentFov2X():Float{
        return nativeGetCurrentFov2X()
    }
    override fun getCurrentFov2Y():Float{
        return nativeGetCurrentFov2Y()
    }

    /**
     * Only records the request. onDrawFrame applies it on the next frame.
     */
    override fun setFov(fov: Boolean) {
        needFov = fov
    }
    /**
     * Before the first frame, the JSON is captured in a queued Runnable and sent from initEvent.
     */
    fun setMulObjJson(json: String){
        if(ready){
            nativeSetMulObjJson(json)
        }else{
            synchronized(initList) { initList.add(Runnable {
                nativeSetMulObjJson(json)
            }) }
        }
    }
    /**
     * This and the next three setters always store the flag, so initEvent replays the latest value
     * even if it changed before the first frame.
     */
    fun setDisplayEquatorial(open: Boolean){
        if(ready){
            nativeSetDisplayEquatorial(open)
        }
        mountStatus=open
    }
    fun setDisplayCamera(open: Boolean){
        if(ready){
            nativeSetDisplayCamera(open)
        }
        cameraStatus=open
    }
    fun setCaaOpen(open: Boolean){
        if(ready){
            nativeSetCaaOpen(open)
        }
        caaStatus=open
    }
    fun setCaaAlignMosaic(auto: Boolean){
        if(ready){
            nativeSetCaaAlignMosaic(auto)
        }
        alignMosaic = auto
    }
    fun centerFov(){
        if (nativeGotoCenter()) lastGotoTime = System.currentTimeMillis()
    }
    /**
     * A null ra or dec becomes 0.0. The resolved values are captured by the queued Runnable when
     * not ready.
     */
    fun lockFovTarget(it: EquatorialCoordinates){
        val ra = it.ra ?: 0.0
        val dec = it.dec ?: 0.0
        if (ready){
            nativeLockFovTarget(ra, dec)
        } else{
            synchronized(initList) { initList.add(Runnable {
                nativeLockFovTarget(ra, dec)
            }) }
        }
    }

    /**
     * The flag is stored before the ready check, so a value set before the first frame is still
     * applied by initEvent. The grid, line and constellation setters below follow the same rule.
     */
    override fun setLandscapes(display:Boolean){
        //纯色背景显示
        landscapes = display
        if (!ready) return
        nativeSetLandscapes(display)
    }
    override fun setEquatorialGrid(display:Boolean){
        //赤道坐标显示
        equatorialGrid = display
        if (!ready) return
        nativeSetEquatorialGrid(display)
    }
    override fun setAltazCoordinates(display:Boolean){
        //地平坐标显示
        azimuthalGrid = display
        if (!ready) return
        nativeSetAltazCoordinates(display)
    }
    override fun setMeridian(display:Boolean){
        //子午线显示
        meridian = display
        if (!ready) return
        nativeSetMeridian(display)
    }
    override fun setEcliptic(display:Boolean){
        //黄道显示
        ecliptic = display
        if (!ready) return
        nativeSetEcliptic(display)
    }
    override fun setEquatorLine(display:Boolean){
        //赤道线
        eclipticLine = display
        if (!ready) return
        nativeSetEquatorLine(display)
    }
    override fun setConstellationsLine(display:Boolean){
        //星座线显示
        constellationsLine = display
        if (!ready) return
        nativeSetConstellationLine(display)
    }
    override fun setConstellationsLable(display:Boolean){
        //星座名字显示
        constellationsLabels = display
        if (!ready) return
        nativeSetConstellationLable(display)
    }
    override fun setConstellationsPicture(display:Boolean){
        //星座图片显示
        constellationsPicture = display
        if (!ready) return
        nativeSetConstellationPicture(display)
    }
    /**
     * Elevation is always sent as 0. The stored values are used by initEvent and also decide which
     * pole it faces.
     */
    fun setLocation(lat:Double,lng:Double){
        if (ready) nativeSetLocation(lat.toFloat(), lng.toFloat(), 0.0f)
        this.lat = lat
        this.lng = lng
    }

    //addInitList
    fun addInitList(function:Runnable){
        if(ready){
            function.run()
        }else{
            synchronized(initList) { initList.add(function) }
        }
    }


}
