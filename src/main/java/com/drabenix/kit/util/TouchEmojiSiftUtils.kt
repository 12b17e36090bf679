/*
 * Drives a press-and-slide emoji picker. A touch handler tells a tap, which goes to
 * Callback.onSingleTap, from a hold, which opens a PopupWindow holding one Lottie icon per emoji
 * from EmojiUtil. While the finger slides, setImgSize turns the raw x into an icon index, enlarges
 * that icon, shrinks the rest and places a title above it; leaving the strip resets them all. On
 * release setAnim closes the window, flies a small copy of the chosen icon along a curve to the
 * check-box view and reports the emoji id. setParams must run first: it stores the views and
 * callback, sets the screen scale and builds the parallel lists that every later index refers to.
 */
package com.drabenix.kit.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.marginStart
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableDouble

import com.airbnb.lottie.LottieAnimationView
import com.valsanor.basemode.log.PLog
import com.norsarex.community.data.LikeInfoData
import com.norsarex.community.utils.EmojiUtil
import com.drabenix.astronet.R
import com.drabenix.astronet.model.entity.LottieAnimationViewEntity
import com.drabenix.astronet.util.AppUtil
import com.drabenix.astronet.util.lottie.LoadLottie

class TouchEmojiSiftUtils {
    /**
     * All sizes here are design units for a 375-wide screen and are multiplied by widthRatio
     * before use as pixels. setParams overwrites this default with 38 + 4 × emoji count, so 5
     * emojis give 58 and 8 give 70.
     */
    var bigImgWidth = 58 //选中后图片尺寸
    val initImgWidth = 42 //刚出现未选中图片尺寸
    val smalImgWidth = 38 //未选中图片缩小尺寸
    val imgMarginStart = 8 //图片左右边距
    val imgMarginTop = 4 //上下边距
    /**
     * imgsString, imgsEmoji and imgs are parallel: entry i of each, and child i of myLin, describe
     * the same emoji, so an index from setImgSize is used in all four.
     */
    val imgsString = ObservableArrayList<String>() //所有罗盘acion集合的数据
    val imgsEmoji = ObservableArrayList<LikeInfoData>() //所有罗盘acion集合的数据
    val imgs = ArrayList<LottieAnimationViewEntity>() //所有罗盘acion集合的数据
    var mContext: Context? = null
    /**
     * myLin, tvTop, tvLongClick and con_bg stay null until showPop first inflates the popup
     * layout, so reads before the first long press see null.
     */
    var myLin: LinearLayout? = null //外层布局
    var tvTop: TextView? = null
    var tvLongClick: TextView? = null
    var con_bg: LinearLayout? = null
    /**
     * Pixel width of the icon strip at initial size, set in showPop. The horizontal bounds and the
     * type 1 index origin in setImgSize depend on it, and it is 0 before the popup is first built.
     */
    var paramsBottomLinWidth = 0 //底部布局widthDisp
    var widthDisp = 0
    var heightDisp = 0
    /**
     * Raw screen coordinates of the last ACTION_DOWN; maxX and maxY measure travel from this
     * point.
     */
    var downX = 0f
    var downY = 0f
    var maxX = 0f
    var maxY = 0f
    /**
     * -1 means no icon is highlighted. setImgSize sets it, setAnim reads it and ACTION_UP in
     * setTouchEvent puts it back to -1.
     */
    var scrollIndex = -1 //选中的数组index
    var popView: View? = null //罗盘actionpopview
    /**
     * True when showPop placed the popup above the anchor (isDown was true); setAnim uses it to
     * choose the flight's start height.
     */
    var popisUp = false //罗盘actionpop展开形式，向下向上
    var popupWindow: PopupWindow? = null
    var popHeight = 0 //罗盘actionpop高度
    /**
     * Time of the last ACTION_DOWN in milliseconds; a release or move within 200 ms of it is not
     * treated as a hold.
     */
    var time: Long = 0
    var countDownTimer: CountDownTimer? = null
    /**
     * Screen width in pixels divided by 375, set in setParams. A 1080 px wide screen gives 2.88,
     * so initImgWidth 42 becomes 120 px after toInt.
     */
    val widthRatio by lazy {
        ObservableDouble(0.0)
    }
    /**
     * Any value other than 0 is laid out by the type 1 branches in showPop, setInitImg and the
     * index formula, while the out-of-strip resets in setImgSize run only for exactly 0 or 1.
     */
    var type = 0 //0 左滑  1右滑
    /**
     * Window coordinates of mConBottomItem, filled in setParams and refreshed before each showing;
     * index 1 drives isDown and the vertical out-of-range test.
     */
    val viewPopLocation = IntArray(2) //纪录展开的popview 基于屏幕位置
    /**
     * Buffer reused by every animation frame in setAnim for PathMeasure.getPosTan.
     */
    private val mCurrentPosition = FloatArray(2)
    var mCon : ConstraintLayout? = null
    var myCheckBox : View? = null
    var mConBottomItem : ConstraintLayout? = null

    /**
     * onPraiseSelected receives the id of the chosen emoji from setAnim; onSingleTap is called for
     * a release within 200 ms of the press.
     */
    interface Callback {
        fun onPraiseSelected(likeType: Int)
        fun onSingleTap()
    }
    /**
     * lateinit: a quick tap or a completed selection before setParams has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback

    /***
     * @param context
     * @param con           底层布局（便于做层级控制）
     * @param typeInt       左滑还是右滑
     * @param conBottomItem tab底部的长按图片显示的布局
     */
    fun setParams(
        context: Context,
        myCheckBox: View,
        con: ConstraintLayout,
        typeInt: Int,
        conBottomItem: ConstraintLayout,callback: Callback
    ) {
        this.callback = callback
        this.mContext = context
        this.myCheckBox = myCheckBox
        mCon = con
        this.type = typeInt
        mConBottomItem = conBottomItem
        // The display size is read once here; widthDisp also anchors the type 1 index and title
        // positions in setImgSize and setTopLocation.
        widthDisp = context.resources.displayMetrics.widthPixels
        heightDisp = context.resources.displayMetrics.heightPixels
        widthRatio.set(widthDisp / 375.0)
        mConBottomItem?.let{
            // Stores the anchor's window position now so isDown and the move test in setTouchEvent
            // have a value before the first popup is shown.
            it.getLocationInWindow(viewPopLocation)
            it.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
        }

        // initData must run before the next line, whose size grows with the emoji count, and
        // before initImgs, which creates one view per loaded JSON string.
        initData()
        // With 5 emojis this gives 38 + 4 × 5 = 58; an empty list gives 38.
        bigImgWidth = smalImgWidth + (initImgWidth - smalImgWidth) * imgsString.size
        PLog.e("dayindangqianzuidahzi" + bigImgWidth)
        initImgs()
    }

    /**
     * Clears both lists first, so repeated calls do not append duplicates, then fills them in the
     * same order, keeping index i of one aligned with index i of the other.
     */
    fun initData() {
        imgsString.clear()
        imgsEmoji.clear()
        for (string in EmojiUtil.emojiList) {
            imgsString.add(EmojiUtil.getEmojiJson(string.id))
            imgsEmoji.add(string)
        }
    }

     /**
      * Handles raw touches on the press target and always returns true, consuming the whole
      * gesture; requestDisallowInterceptTouchEvent keeps the parent from intercepting the rest of
      * it. A null event throws through the !! below.
      */
     fun setTouchEvent(v:View,event: MotionEvent?): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            downX = event.rawX
            downY = event.rawY
            PLog.e("打印按下的x坐标" + downX + "\n" + downY)
            time = System.currentTimeMillis()
            // A one-shot timer of 1000 ms whose ticks are ignored; if it finishes it opens the
            // popup. ACTION_UP cancels it, so a release before one second never reaches onFinish.
            countDownTimer = object : CountDownTimer(1000, 500) {
                override fun onFinish() { //规定时间结束
                    if (myCheckBox != null && mConBottomItem != null) {
                        changeLongClickState(2)
                        showPop(
                            myCheckBox!!,
                            mConBottomItem!!
                        )
                    }
                }

                override fun onTick(millisUntilFinished: Long) {}
            }
            countDownTimer!!.start()
        }
        if (MotionEvent.ACTION_MOVE == event.action) {
            PLog.e("打印按下的x坐标最大=====" + event.rawY)
            // Moves within 200 ms of the press are ignored here. Later ones open the popup as soon
            // as rawY is above the anchor's top plus mCon's height; showPop only shows a window
            // that is absent or hidden, so repeated moves do not stack popups. mCon must be set or
            // !! throws.
            if (System.currentTimeMillis() - time > 200) {
                if (event.rawY < viewPopLocation[1] + mCon!!.height) {
                    if (myCheckBox != null && mConBottomItem != null) {
                        changeLongClickState(2)
                        showPop(myCheckBox!!, mConBottomItem!!)
                    }
                }
            }
            // maxX/maxY hold the largest travel from the down point so far. ACTION_UP sets both
            // back to zero for the next gesture.
            maxX = Math.max(
                maxX,
                Math.abs(downX - event.rawX)
            )
            maxY = Math.max(
                maxY,
                Math.abs(downY - event.rawY)
            )
            PLog.e("打印按下的x坐标最大" + maxX + "\n" + maxY)
        }
        // Runs for every action, not only moves, using the largest travel so far: once the finger
        // has gone more than 32 units (92 px at ratio 2.88) on either axis, each event feeds
        // setImgSize. ACTION_DOWN never passes, because UP zeroes both values.
        if (maxX > 32 * widthRatio.get() || maxY > 32 * widthRatio.get()) {
            if (imgs.size != 0) {
                setImgSize(event.rawX, event.rawY)
            }
        }
        if (MotionEvent.ACTION_UP == event.action) {
            if (countDownTimer != null) {
                countDownTimer!!.cancel() //手指抬起时，取消定时器
            }
            // A release within 200 ms of the press counts as a tap and only calls onSingleTap;
            // longer ones are sorted by highlight and travel below.
            if (System.currentTimeMillis() - time > 200) {
                if (myCheckBox != null && mCon != null) {
                    PLog.e("打印当前滑动的数据" + scrollIndex + "\n" + maxY + "\n" + maxX)
                    // With nothing highlighted, travel under 16 units on both axes (46 px at ratio
                    // 2.88) is a plain hold and sets label state 3.
                    if (scrollIndex == -1 && maxX < 16 * widthRatio.get() && maxY < 16 * widthRatio.get()) { //短按
                        changeLongClickState(3)
                    } else if (scrollIndex == -1 && maxX > 16 * widthRatio.get() && maxY < 16 * widthRatio.get()) { //超出区域
                        changeLongClickState(0)
                        if (popupWindow != null && popupWindow!!.isShowing) {
                            if (popupWindow != null) {
                                popupWindow!!.dismiss()
                            }
                        }
                    } else { //长按退出了罗盘
                        // setAnim always dismisses the popup and only flies an icon and reports a
                        // choice when scrollIndex is not -1.
                        changeLongClickState(0)
                        setAnim(myCheckBox!!, mCon!!)
                    }
                }

            } else {
                callback.onSingleTap()
            }
            // Runs after the branches above have read these values, so the next gesture starts
            // with no highlight and zero travel.
            scrollIndex = -1
            maxX = 0f
            maxY = 0f
        }
        return true
    }

    /**
     * Creates one LottieAnimationView per JSON string, inflated without a parent and sized to
     * initImgWidth; setInitImg later places them in the strip. Without mContext imgs stays empty,
     * and setTouchEvent then never calls setImgSize.
     */
    fun initImgs() {
        imgs.clear()
        if (mContext != null) {
            for (string in imgsString) {
                val img = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_lottie_view, null).findViewById<LottieAnimationView>(R.id.lottie)
                val params = LinearLayout.LayoutParams(
                    (initImgWidth * widthRatio.get()).toInt(),
                    (initImgWidth * widthRatio.get()).toInt()
                )
                img.layoutParams = params
                imgs.add(
                    LottieAnimationViewEntity(
                        img,
                        (initImgWidth * widthRatio.get()).toInt()
                    )
                )
            }
        }
    }


    /**
     * Ends a selection: closes the popup and, when an icon is highlighted, animates a copy of it
     * toward the check box and reports the emoji id.
     */
    fun setAnim(checkBox: View, con: ConstraintLayout) {
        PLog.e("打印动画$scrollIndex")
        // The captured index selects the same emoji from imgsString, imgs and imgsEmoji.
        val it = scrollIndex
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        if (it != -1) {
            // A new 28-unit view is created and added to con for the flight; the strip's icons
            // stay in myLin.
            val imgNew = LottieAnimationView(mContext)
            loadDivImg(imgNew, imgsString[it])
            val newparams = RelativeLayout.LayoutParams(
                (28 * widthRatio.get()).toInt(),
                (28 * widthRatio.get()).toInt()
            )
            con.addView(imgNew, newparams)
            val parentLocation = IntArray(2)
            con.getLocationInWindow(parentLocation)
            val startLoc = IntArray(2)
            checkBox.getLocationInWindow(startLoc)
            val endLoc = IntArray(2)
            // When the popup opened above, the start is lifted by the check box height plus
            // bigImgWidth scaled by heightDisp / 812 (58 on a 2400 px tall screen is about 171
            // px); otherwise the start is just below the check box.
            if (popisUp) {
                startLoc[1] =
                    (startLoc[1] - checkBox.height - bigImgWidth * (heightDisp / 812.0)).toInt()
            } else {
                startLoc[1] += checkBox.height
            }
            //偏移量动态设置 计算控件x坐标—左右间距*2（间距） +20（起始距离）
            startLoc[0] -=
                (((imgsString.size - it) * 2 + 1) * 20 * widthRatio.get()).toInt()
            checkBox.getLocationInWindow(endLoc)
            // Subtracting con's window position puts all points in con's coordinate space, the
            // space in which the new child's translation is applied.
            val beginX =
                (startLoc[0] - parentLocation[0]).toFloat()
            val beginY =
                (startLoc[1] - parentLocation[1]).toFloat()
            PLog.e("打印起始坐标" + "endLoc[0]==" + endLoc[0] + "\nendLoc[1]==" + endLoc[1] + "\nparentLocation[0]==" + parentLocation[0] + "\nparentLocation[1]==" + parentLocation[1] + "\n" + "imgs[endSureEmoile].getwidthDisp()==" + imgs[it].width
                    + "\nimgs[endSureEmoile].getheightDisp()==" + imgs[it].width)
            // The end point is the check box's position moved up and left by half its height and
            // width.
            val endX =
                (endLoc[0] - parentLocation[0] - checkBox.width / 2f).toFloat()
            val endY =
                (endLoc[1] - parentLocation[1] - checkBox.height / 2f).toFloat()
            val path = Path()
            path.moveTo(beginX, beginY)
            // The control point shares beginY, so the icon leaves horizontally and then bends
            // toward the end point.
            path.quadTo(
                (beginX + endX) / 2,
                beginY,
                endX,
                endY
            ) // 二阶贝塞尔，实现ValueAnimator的关键，控制点信息下面是这样解释的。
            //mX,mY:要更新的点的坐标 R :贝塞尔曲线的Path T:动画过程中的百分比（0.00-1.00） P1:起点 P2：控制点 P3:终点
            val pathMeasure = PathMeasure(path, false)

            // Animates the distance along the path from 0 to its full length in 300 ms at constant
            // speed; each frame turns that distance into a point and moves the icon there.
            val valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length)
            valueAnimator.duration = 300
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { animation ->
                // mStart - mStop的取值 (0-总进度)
                val value = animation.animatedValue as Float
                // 获取当前点坐标封装到mCurrentPosition
                pathMeasure.getPosTan(value, mCurrentPosition, null)
                // 当前点的实际位置
                imgNew.translationX = mCurrentPosition[0]
                imgNew.translationY = mCurrentPosition[1]
            }

            valueAnimator.start()

            // 动画结束后移除飞行的图标
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    con.removeView(imgNew)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            // The choice is reported as soon as the flight starts, not when it ends.
            callback.onPraiseSelected(imgsEmoji[it].id)
        }
    }

    /**
     * Maps a raw touch point to a highlight in three stages, each of which may return early: a
     * vertical out-of-range test, a horizontal out-of-range test per type, then index selection.
     */
    fun setImgSize(rawX: Float, rawY: Float) {
        // When the popup is above the anchor, a finger below the anchor's bottom resets; otherwise
        // a finger above the anchor's top resets. A reset clears the highlight, hides the title,
        // sets every icon back to initImgWidth with centered margins and restores con_bg's height.
        if (mConBottomItem != null && (isDown() && rawY > viewPopLocation[1] + mConBottomItem!!.height
            ||!(isDown())  && rawY < viewPopLocation[1])
        ) { if (type == 0) {
            scrollIndex = -1
            if (tvTop != null) {
                tvTop!!.visibility = View.GONE
            }
            for (i in imgs.indices) {
                val img = myLin?.get(i) as LottieAnimationView?
                if (img!=null&&img.width != (initImgWidth * widthRatio.get()).toInt()) {
                    val params = LinearLayout.LayoutParams(
                        (initImgWidth * widthRatio.get()).toInt(),
                        (initImgWidth * widthRatio.get()).toInt()
                    )
                    params.width = (initImgWidth * widthRatio.get()).toInt()
                    params.height = (initImgWidth * widthRatio.get()).toInt()
                    params.gravity = Gravity.CENTER
                    params.marginStart = (imgMarginStart * widthRatio.get()).toInt()
                    params.topMargin = (imgMarginTop * widthRatio.get()).toInt()
                    params.bottomMargin = (imgMarginTop * widthRatio.get()).toInt()
                    img.layoutParams = params
                    loadDivImg(img, imgsString[i])
                    img.requestLayout()
                    imgs[i].mWidth = (initImgWidth * widthRatio.get()).toInt()
                    val bgParams = con_bg?.layoutParams
                    bgParams?.height =
                        ((imgMarginTop * 2 + initImgWidth) * widthRatio.get()).toInt()
                    bgParams?.width = paramsBottomLinWidth
                    con_bg?.layoutParams = bgParams
                    changeLongClickState(1)
                }
            }
        } else if (type == 1) {
            scrollIndex = -1
            if (tvTop != null) {
                tvTop!!.visibility = View.GONE
            }
            for (i in imgs.indices) {
                val img = myLin?.get(i) as LottieAnimationView?
                if (img!=null&&img.width != (initImgWidth * widthRatio.get()).toInt()) {
                    val params = LinearLayout.LayoutParams(
                        (initImgWidth * widthRatio.get()).toInt(),
                        (initImgWidth * widthRatio.get()).toInt()
                    )
                    params.width = (initImgWidth * widthRatio.get()).toInt()
                    params.height = (initImgWidth * widthRatio.get()).toInt()
                    params.gravity = Gravity.CENTER
                    params.marginEnd = (imgMarginStart * widthRatio.get()).toInt()
                    params.topMargin = (imgMarginTop * widthRatio.get()).toInt()
                    params.bottomMargin = (imgMarginTop * widthRatio.get()).toInt()
                    img.layoutParams = params
                    loadDivImg(img, imgsString[i])
                    img.requestLayout()
                    imgs[i].mWidth = (initImgWidth * widthRatio.get()).toInt()
                    val bgParams = con_bg?.layoutParams
                    bgParams?.height =
                        ((imgMarginTop * 2 + initImgWidth) * widthRatio.get()).toInt()
                    bgParams?.width = paramsBottomLinWidth
                    con_bg?.layoutParams = bgParams
                    changeLongClickState(1)
                }
            }
        }
            // Label state 1 is set on every vertical reset, even when no icon needed resizing.
            changeLongClickState(1)
            return
        }
         // For type 0 the strip spans from 20 units to 20 units plus paramsBottomLinWidth; outside
         // it the same reset runs, but only while myLin is null or has children.
         if (type == 0) {
            if (rawX < (20 * widthRatio.get()).toInt() || rawX > (20 * widthRatio.get() + paramsBottomLinWidth).toInt()) {
                if (myLin == null || myLin!!.childCount != 0) {
                    scrollIndex = -1
                    if (tvTop != null) {
                        tvTop!!.visibility = View.GONE
                    }
                    for (i in imgs.indices) {
                        val img = myLin?.get(i) as LottieAnimationView?
                        if (img!=null&&img.width != (initImgWidth * widthRatio.get()).toInt()) {
                            val params = LinearLayout.LayoutParams(
                                (initImgWidth * widthRatio.get()).toInt(),
                                (initImgWidth * widthRatio.get()).toInt()
                            )
                            params.width = (initImgWidth * widthRatio.get()).toInt()
                            params.height = (initImgWidth * widthRatio.get()).toInt()
                            params.gravity = Gravity.CENTER
                            params.marginStart = (imgMarginStart * widthRatio.get()).toInt()
                            params.topMargin = (imgMarginTop * widthRatio.get()).toInt()
                            params.bottomMargin = (imgMarginTop * widthRatio.get()).toInt()
                            img.layoutParams = params
                            loadDivImg(img, imgsString[i])
                            img.requestLayout()
                            imgs[i].mWidth = (initImgWidth * widthRatio.get()).toInt()
                        }
                    }
                    val bgParams = con_bg?.layoutParams
                    bgParams?.height = ((imgMarginTop * 2 + initImgWidth) * widthRatio.get()).toInt()
                    bgParams?.width = paramsBottomLinWidth
                    con_bg?.layoutParams = bgParams
                    changeLongClickState(1)
                    return
                }
            }
        } else if (type == 1) {
            // The type 1 strip is measured from the right edge: outside widthDisp − 16 units −
            // strip width to widthDisp − 20 units, the icons reset.
            if (rawX > widthDisp - (20 * widthRatio.get()).toInt() || rawX < widthDisp - (16 * widthRatio.get()).toInt() - paramsBottomLinWidth) {
                if (myLin == null || myLin!!.childCount != 0) {
                    scrollIndex = -1
                    if (tvTop != null) {
                        tvTop!!.visibility = View.GONE
                    }
                    for (i in imgs.indices) {
                        val img = myLin?.get(i) as? LottieAnimationView
                        if (img!=null&&img.width != (initImgWidth * widthRatio.get()).toInt()) {
                            val params = LinearLayout.LayoutParams(
                                (initImgWidth * widthRatio.get()).toInt(),
                                (initImgWidth * widthRatio.get()).toInt()
                            )
                            params.width = (initImgWidth * widthRatio.get()).toInt()
                            params.height = (initImgWidth * widthRatio.get()).toInt()
                            params.gravity = Gravity.CENTER
                            params.marginEnd = (imgMarginStart * widthRatio.get()).toInt()
                            params.topMargin = (imgMarginTop * widthRatio.get()).toInt()
                            params.bottomMargin = (imgMarginTop * widthRatio.get()).toInt()
                            img.layoutParams = params
                            loadDivImg(img, imgsString[i])
                            img.requestLayout()
                            imgs[i].mWidth = (initImgWidth * widthRatio.get()).toInt()
                        }
                    }
                    //设置背景barlayoutparams
                    val bgParams = con_bg?.layoutParams
                    bgParams?.height = ((imgMarginTop * 2 + initImgWidth) * widthRatio.get()).toInt()
                    bgParams?.width = paramsBottomLinWidth
                    con_bg?.layoutParams = bgParams
                    changeLongClickState(1)
                    return
                }
            }
        }

        // 依据x坐标和图片显示外观等计算选中的是第几个
        val it =
            ((if (type == 0) (rawX - imgMarginStart / 2.0 * widthRatio.get() - 16 * widthRatio.get()) else
                ((rawX - (widthDisp - (16 * widthRatio.get() + paramsBottomLinWidth) - imgMarginStart / 2.0 * widthRatio.get()))))
                    / ((initImgWidth + imgMarginStart) * widthRatio.get())).toInt()
        PLog.e("打印当前index$it")
        for ((i, img) in imgs.withIndex()) {
            // The matching icon is rebuilt at bigImgWidth only when its laid-out width differs, so
            // while the finger stays on one icon it is not reloaded on every move.
            if (it == i && i < (myLin?.childCount ?: 0)) {
                val imgSelect = myLin?.get(i) as LottieAnimationView
                if (imgSelect.width != (bigImgWidth * widthRatio.get()).toInt()) {
                    PLog.e("打印当前宽度" + img.width + "\n" + (bigImgWidth * widthRatio.get()).toInt())
                    PLog.e("当前滑行路程" + i + "\n" + (bigImgWidth * widthRatio.get()).toInt())
                    val params = LinearLayout.LayoutParams(
                        (bigImgWidth * widthRatio.get()).toInt(),
                        (bigImgWidth * widthRatio.get()).toInt()
                    )
                    params.width = (bigImgWidth * widthRatio.get()).toInt()
                    params.height = (bigImgWidth * widthRatio.get()).toInt()
                    params.gravity = Gravity.CENTER
                    params.bottomMargin = (imgMarginTop * widthRatio.get()).toInt()
                    params.topMargin = (imgMarginTop * widthRatio.get()).toInt()
                    if (type == 0) {
                        params.marginStart = (imgMarginStart * widthRatio.get()).toInt()
                    } else {
                        params.marginEnd = (imgMarginStart * widthRatio.get()).toInt()
                    }
                    imgSelect.layoutParams = params
                    imgSelect.requestLayout()
                    if (myLin != null) myLin!!.requestLayout()
                    loadDivImg(imgSelect, imgsString[it])
                    scrollIndex = i
                    PLog.e("打印选中宽度" + imgSelect.width)
                    // mWidth records the requested size at once, while width only changes after
                    // the next layout pass; the shrink branch below compares against mWidth.
                    imgs[i].mWidth = (bigImgWidth * widthRatio.get()).toInt()

                    //设置上面字体
                    setTopLocation(imgSelect.width, i)
                    //设置背景barlayoutparams
                    val bgParams = con_bg?.layoutParams
                    // While an icon is highlighted the background bar drops to the small-icon
                    // height, (4 × 2 + 38) units; resets restore (4 × 2 + 42).
                    bgParams?.height =
                        ((imgMarginTop * 2 + smalImgWidth) * widthRatio.get()).toInt()
                    bgParams?.width = paramsBottomLinWidth
                    con_bg?.layoutParams = bgParams
                }
            } else if (img.mWidth != (smalImgWidth * widthRatio.get()).toInt()) { //判断是否当前为预设置宽度smalImgWidth，不是才变回去
                if (i < imgs.size && i < (myLin?.childCount ?: 0)) {
                    val imgSelect = myLin?.get(i) as LottieAnimationView
                    if (imgSelect!=null&&imgSelect.width != (smalImgWidth * widthRatio.get()).toInt()) {
                        val params = LinearLayout.LayoutParams(
                            (smalImgWidth * widthRatio.get()).toInt(),
                            (smalImgWidth * widthRatio.get()).toInt()
                        )
                        if (isDown()) {
                            params.gravity = Gravity.BOTTOM
                            params.bottomMargin = (imgMarginTop * widthRatio.get()).toInt()
                        } else {
                            params.gravity = Gravity.TOP
                            params.topMargin = (imgMarginTop * widthRatio.get()).toInt()
                        }
                        if (type == 0) {
                            params.marginStart = (imgMarginStart * widthRatio.get()).toInt()
                        } else {
                            params.marginEnd = (imgMarginStart * widthRatio.get()).toInt()
                        }
                        loadDivImg(imgSelect, imgsString[i])
                        imgSelect.layoutParams = params
                        imgSelect.requestLayout()
                        imgs[i].mWidth = (smalImgWidth * widthRatio.get()).toInt()
                        if (myLin != null) myLin!!.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Sets tvTop to the emoji's Chinese or English title and moves its start margin over the
     * highlighted icon. The label width is the measured text plus 16 units, and distanceX is half
     * its difference from the enlarged icon width.
     */
    fun setTopLocation(imgwidthDisp1: Int, index: Int) {
        // 设置上面字体，tvTop根据字数设置对应的布局
        val bigWidth = (bigImgWidth * widthRatio.get()).toInt()
        if (AppUtil.isChineseEnv(mContext)) {
            tvTop?.text = imgsEmoji[index].title.zh
        } else {
            tvTop?.text = imgsEmoji[index].title.en
        }
        val imgTopWidth = (tvTop?.paint?.measureText(tvTop?.text as String?)
            ?.plus(16 * widthRatio.get()))
        val distanceX: Double =
            imgTopWidth?.minus(bigWidth)?.let { Math.abs(it) }?.div(2) ?: 0.0 //二分之一

        // When the measured width is null or rounds to 0 the margins are left as they are, but
        // tvTop is still made visible at the end.
        if (imgTopWidth != null && imgTopWidth.toInt() != 0) {
            val params = tvTop?.layoutParams as ConstraintLayout.LayoutParams
            // The icon's offset is ((index + 1) × 8 + index × 38) units for type 0; for other
            // types widthDisp − strip width − 32 units is added. At ratio 2.88, index 1, type 0
            // gives 54 × 2.88 = 155.52 px.
            val index = if (type == 0) ((index + 1) * imgMarginStart + index * smalImgWidth) * widthRatio.get()
                else widthDisp - paramsBottomLinWidth - 32 * widthRatio.get() +
                (index + 1) * imgMarginStart * widthRatio.get() +
                index * smalImgWidth * widthRatio.get()

            // When the popup is not above the anchor, the title is tied to con_root's bottom and
            // start.
            if (!isDown()) {
                params.bottomToBottom = R.id.con_root
                params.startToStart = R.id.con_root
            }
            PLog.e("打印当前距离数据1" + distanceX + "\n" + index + "\n" + bigWidth)
            // A label wider than the icon moves left by distanceX to center it; if that would pass
            // the start, type 0 clamps to 16 units and type 1 to 0. The branch is skipped when
            // tvTop's current margin already equals the compared value.
            if (imgTopWidth - bigWidth > 0 && tvTop?.marginStart != (index - distanceX).toInt()) { //说明比原来更大
                PLog.e("-------大于0打印当前距离数据1" + distanceX + "\n" + index)
                if (type == 0) {
                    if (distanceX - index > 0) {
                        params.marginStart = (16 * widthRatio.get()).toInt()
                    } else {
                        params.marginStart =
                            (16 * widthRatio.get() + index - distanceX).toInt()
                    }
                } else {
                    if (distanceX - index > 0) {
                        params.marginStart = 0
                    } else {
                        params.marginStart = (index - distanceX).toInt()
                    }
                }
            } else if (tvTop?.marginStart != (index + distanceX).toInt()) {
                PLog.e("-------小于0打印当前距离数据1" + distanceX + "\n" + index)
                if (type == 0) {
                    params.marginStart =
                        (16 * widthRatio.get() + index + distanceX).toInt()
                } else {
                    params.marginStart = (index + distanceX).toInt()
                }
            }
            tvTop?.layoutParams = params
        }
        tvTop?.visibility = View.VISIBLE
    }

    /**
     * Every icon load in this class goes through here with the JSON string at the emoji's index.
     */
    fun loadDivImg(lottieAnimationView: LottieAnimationView, jsonDir: String): LottieAnimationView {
        return LoadLottie.loadLottie(lottieAnimationView, null, jsonDir)
    }

    /**
     * Fills myLin with the prebuilt icons in list order at initial size, with the side margin at
     * the start for type 0 and at the end otherwise. The same view objects are reused each time
     * the popup is rebuilt.
     */
    fun setInitImg(myLin: LinearLayout?) {
        myLin?.removeAllViews()
        myLin?.orientation = LinearLayout.HORIZONTAL
        for ((index, img) in imgs.withIndex()) {
            if (img.img.parent != null) {
                myLin?.removeAllViews()
            }
            val imgNew: LottieAnimationView = loadDivImg(img.img, imgsString[index])
            val params = LinearLayout.LayoutParams(
                (initImgWidth * widthRatio.get()).toInt(),
                (initImgWidth * widthRatio.get()).toInt()
            )
            if (type == 0) {
                params.marginStart = (imgMarginStart * widthRatio.get()).toInt()
            } else {
                params.marginEnd = (imgMarginStart * widthRatio.get()).toInt()
            }
            params.topMargin = (imgMarginTop * widthRatio.get()).toInt()
            params.bottomMargin = (imgMarginTop * widthRatio.get()).toInt()
            params.gravity = Gravity.CENTER
            imgNew.layoutParams = params
            // A view can have only one parent and addView throws IllegalStateException otherwise,
            // so the icon is removed from whatever parent still holds it first.
            val parent = imgNew.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeAllViews()
            }
            myLin?.addView(imgNew)
        }
    }

    /**
     * True when the anchor's top lies more than 300 units down the window, 864 px at ratio 2.88;
     * showPop then opens the popup above the anchor and setImgSize pins small icons to the bottom.
     */
    fun isDown(): Boolean {
        return viewPopLocation[1] > (300 * widthRatio.get()).toInt()
    }

    /**
     * Sets tvLongClick to one of three strings for states 1, 2 and 3; any other value, including
     * 0, leaves the text as it is.
     */
    fun changeLongClickState(isLongClick: Int) {
        when (isLongClick){
            1 -> {
                tvLongClick?.text = mContext?.getString(R.string.com_emoji_trpe_1)
            }
            2 -> {
                tvLongClick?.text = mContext?.getString(R.string.com_emoji_trpe_2)
            }
            3 -> {
                tvLongClick?.text = mContext?.getString(R.string.com_emoji_trpe_3)
            }
        }
    }

    /**
     * @param viewAll
     * @param con          长按时popview需要显示在的布局
     */
    private fun showPop(viewAll: View, con: ConstraintLayout) {
        // The popup is built only while popupWindow is null; the dismiss listener sets it back to
        // null, so each dismissal makes the next call inflate a fresh layout and reattach the
        // shared icons.
        if (popupWindow == null) {
            popView = LayoutInflater.from(mContext).inflate(R.layout.pop_lottie_scroll_sift, null)
            myLin = popView?.findViewById<LinearLayout>(R.id.my_linear)
            tvTop = popView?.findViewById<TextView>(R.id.tv_top)
            con_bg = popView?.findViewById<LinearLayout>(R.id.con_bg)
            tvLongClick = popView?.findViewById<TextView>(R.id.tv_longclick_show)
            tvLongClick?.visibility = View.GONE
            // Strip width for n icons at initial size with n + 1 gaps: 5 icons give 6 × 8 + 5 × 42
            // = 258 units, 743 px at ratio 2.88.
            paramsBottomLinWidth = ((((imgs.size + 1) * imgMarginStart + imgs.size * initImgWidth) * widthRatio.get()).toInt())
            val conBgHeight = ((imgMarginTop * 2 + initImgWidth) * widthRatio.get()).toInt()
            val tvTopPram = ConstraintLayout.LayoutParams(tvTop?.layoutParams)
            val paramsBottomLin = ConstraintLayout.LayoutParams(con_bg?.layoutParams)
            val paramsLin = ConstraintLayout.LayoutParams(myLin?.layoutParams)
            paramsBottomLin.width = paramsBottomLinWidth
            paramsBottomLin.height = conBgHeight
            // Type 0 pins the bar and strip to con_root's start with a 16-unit margin; otherwise
            // both are pinned to its end with no margin.
            if (type == 0) {
                paramsBottomLin.startToStart = R.id.con_root
                paramsLin.startToStart = R.id.con_root
                paramsBottomLin.marginStart = (16 * widthRatio.get()).toInt()
                paramsLin.marginStart = (16 * widthRatio.get()).toInt()
            } else {
                paramsBottomLin.endToEnd = R.id.con_root
                paramsLin.endToEnd = R.id.con_root
            }
            // When the popup goes above the anchor the strip sits above tv_longclick_show;
            // otherwise it sits below it and the title moves to con_root's bottom.
            if (isDown()) {
                paramsBottomLin.bottomToTop = R.id.tv_longclick_show
                paramsLin.bottomToTop = R.id.tv_longclick_show
                paramsLin.bottomMargin = (16 * widthRatio.get()).toInt()
                paramsBottomLin.bottomMargin = (16 * widthRatio.get()).toInt()
            } else {
                tvTopPram.bottomToBottom = R.id.con_root
                paramsBottomLin.topToTop = R.id.my_linear
                paramsLin.topToBottom = R.id.tv_longclick_show
                paramsLin.topMargin = (16 * widthRatio.get()).toInt()
                tvTop?.layoutParams = tvTopPram
            }
            con_bg?.layoutParams = paramsBottomLin
            myLin?.layoutParams = paramsLin
            setInitImg(myLin)
            // Touches that land on the strip itself also drive highlighting, and lifting there
            // ends the selection with setAnim.
            myLin?.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {}
                    MotionEvent.ACTION_MOVE -> {}
                }
                if (imgs.size != 0) {
                    setImgSize(event.rawX, event.rawY)
                }
                if (MotionEvent.ACTION_UP == event.action) {
                    setAnim(viewAll, con)
                }
                true
            }
            popupWindow = PopupWindow(popView).apply { setFocusable(true) }
            if (popupWindow != null) {
                // The window is 24 units narrower than the screen on each side.
                popupWindow!!.width =
                    (widthDisp - 24 * 2 * widthRatio.get()).toInt()
            }
            // With bigImgWidth 58 this is 4 + 50 + 4 + 58 = 116 units, 334 px at ratio 2.88.
            popHeight = (((imgMarginTop + 50 + 4 + bigImgWidth) * widthRatio.get()).toInt())
            if (popupWindow != null) {
                popupWindow!!.height = popHeight
            }
            if (popupWindow != null) {
                popupWindow!!.isOutsideTouchable = false
            }
            if (popupWindow != null) {
                popupWindow!!.setOnDismissListener {
                    popupWindow = null
                    changeLongClickState(0)
                }
            }
        }
        // Shows only when no window is visible; the anchor's position is refreshed first because
        // isDown and the y offset below read it.
        if (popupWindow == null || !popupWindow!!.isShowing) {
            if (mConBottomItem != null) mConBottomItem!!.getLocationInWindow(viewPopLocation)
            if (popView != null) {
                popView!!.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
            }
            if (mConBottomItem != null) {
                mConBottomItem!!.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
            }
            PLog.e("打印按下的x坐标最大=====打印当前的y坐标" + heightDisp + "\n" + viewPopLocation[1] + "\n" + con.height)
            // Above the anchor, y is its top minus popHeight plus a third of con's height, for
            // example 1800 − 334 + 150 / 3 = 1516; otherwise the popup's top-left is placed at the
            // anchor's window position.
            if (isDown()) {
                popisUp = true
                if (popupWindow != null) {
                    popupWindow!!.showAtLocation(
                        mConBottomItem,
                        Gravity.NO_GRAVITY,
                        0,
                        viewPopLocation[1] - popHeight + con.height / 3
                    )
                }
            } else {
                popisUp = false
                if (popupWindow != null) {
                    popupWindow!!.showAtLocation(
                        mConBottomItem,
                        Gravity.NO_GRAVITY,
                        viewPopLocation[0],
                        viewPopLocation[1]
                    )
                }
            }
        }
    }
}
