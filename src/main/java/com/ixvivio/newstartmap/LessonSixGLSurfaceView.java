/*
 * GLSurfaceView that turns touch input into calls on its renderer, which must implement Action.
 * onTouchEvent opens a drag on a one-finger down and sends each move through dealMoveGestures. On
 * lift it closes the drag with the tracked velocity or ends a pinch. dealMoveGestures switches
 * between single-finger dragging and two-finger pinch zoom, sharing the anchor point, finger
 * spacing, mode and the move flag across events. Progress is reported through touchCall codes and
 * fovChangeCall.
 */
package com.ixvivio.newstartmap;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import com.valsanor.basemode.interf.MyCallBack;
import com.valsanor.basemode.log.PLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LessonSixGLSurfaceView extends GLSurfaceView {

    private float mDensity;

    public static final int NONE = 0;                        //不做任何操作
    public static final int PRESS = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int UP = 4;
    public static final int DOWN = 5;
    public static final int LONG_PRESS = 6;
    public static final int AMPLIFICATION = 7;
    public static final int NARROW = 8;

    /**
     * Threshold in pixels with two uses: the change in finger spacing needed before a zoom step,
     * and, when skyoCan is set, the drag distance needed before a move step.
     */
    private static final float MIN_MOVE_DISTANCE = 45f;
    public MyCallBack<Float> fovChangeCall;
    /**
     * Receives the integer codes declared below, including CAN_NOT_IN_USED, as gestures start,
     * move, zoom and end.
     */
    public MyCallBack<Integer> touchCall;
    /**
     * Anchor point of the current drag or pinch; single-finger moves reset it after each step they
     * forward.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Position of the last handled event, used to close an open drag at that point when a second
     * finger arrives.
     */
    private float mPreviousX;
    private float mPreviousY;
    private VelocityTracker velocityTracker;
    /**
     * Time of the finger-down or of the last zoom step, used to keep zoom steps at least 50 ms
     * apart.
     */
    private long mStartTime;
    /**
     * Finger spacing at the last zoom step; 0 means no spacing has been measured yet for this
     * pinch.
     */
    private float mFingerSpace;
    private int mTouchMode;
    private Action mRenderer;
    /**
     * True while a single-finger drag has been opened with PRESS on the renderer and not yet
     * closed with code 3.
     */
    private boolean move = false;
    private boolean canUsed = true;
    /**
     * When true, single-finger moves are forwarded only after travelling more than
     * MIN_MOVE_DISTANCE from the anchor.
     */
    private boolean skyoCan= false;

    public LessonSixGLSurfaceView(Context context) {
        super(context);
    }

    public LessonSixGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final int CAN_NOT_IN_USED = 2;
    public static final int MOTION_EVENT_ACTION_DOWN = 1;
    public static final int MOTION_EVENT_ACTION_UP = 0;
    public static final int MOTION_EVENT_ACTION_MOVE_ZOOM = 3;  //两指移动：缩放
    public static final int MOTION_EVENT_ACTION_MOVE_4 = 4;
    public static final int MOTION_EVENT_ACTION_MOVE_5 = 5;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still reports CAN_NOT_IN_USED for each event, then hands the event to
        // the default handling.
        if (!canUsed ) {
            if (touchCall != null) touchCall.callBack(CAN_NOT_IN_USED);
        }
        if (event != null && canUsed){
            float x = event.getX();
            float y = event.getY();
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    if (touchCall != null) touchCall.callBack(MOTION_EVENT_ACTION_DOWN);
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }

                    if (mRenderer != null) {
                        mTouchMode = PRESS;
                        mFingerSpace = 0;
                        mStartX = x;
                        mStartY = y;
                        mStartTime = System.currentTimeMillis();
                        //就一个点
                        if (event.getPointerCount() == 1) {
                            move = true;

                            mRenderer.setDelta(x, y, PRESS, System.currentTimeMillis(), 0, 0);
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Only move events feed the tracker, so the lift velocity comes from the moves
                    // since the last down.
                    velocityTracker.addMovement(event);
                    if (mRenderer != null) {
                        dealMoveGestures(event);
                    }

                    break;

                case MotionEvent.ACTION_UP: {
                    if(fovChangeCall != null) fovChangeCall.callBack(getCurrentFov());
                    if (touchCall != null &&event.getPointerCount() == 1) touchCall.callBack(0);
                    // computeCurrentVelocity(30) gives velocities in pixels per 30 ms, and any
                    // component no larger than this threshold is zeroed. Example: a minimum fling
                    // velocity of 150 gives a threshold of 5.
                    final float SCROLL_FACTOR = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity() / 30f;
                    velocityTracker.computeCurrentVelocity(30);
                    float yVelocity = velocityTracker.getYVelocity();
                    float xVelocity = velocityTracker.getXVelocity();
                    yVelocity = Math.abs(yVelocity) > SCROLL_FACTOR ? yVelocity : 0;
                    xVelocity = Math.abs(xVelocity) > SCROLL_FACTOR ? xVelocity : 0;
                    if (mRenderer != null) {
                        // A plain drag is closed once with code 3 and the filtered velocities. The
                        // move flag keeps a drag that a pinch already closed from being closed
                        // twice.
                        if(mTouchMode==PRESS){
                            mTouchMode=NONE;
                            if(move){
                                mRenderer.setDelta(x, y, 3, System.currentTimeMillis(), xVelocity, yVelocity);
                                move = false;
                            }
                        }else if(mTouchMode==NARROW || mTouchMode ==AMPLIFICATION){
                            mRenderer.setDelta(mStartX, mStartY, 3, System.currentTimeMillis(), xVelocity, yVelocity);
                            endNarrow();
                            PLog.INSTANCE.e("wsss event.getPointerCount()= " + event.getPointerCount());
                            if(event.getPointerCount() == 2){

                                mTouchMode = PRESS;
                                mRenderer.setDelta(event.getX(0), event.getY(0), PRESS, System.currentTimeMillis(), xVelocity, yVelocity);
                            }
                        }
                    }
                    break;
                }
            }

            mPreviousX = x;
            mPreviousY = y;
            // Handled events are consumed, so default GLSurfaceView handling runs only when the
            // view is disabled or the event is null.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCanUsed(Boolean canUsed){
        this.canUsed = canUsed;
    }
    public void setCanSkyo(Boolean skyoCan){
        this.skyoCan = skyoCan;
    }
    //处理移动手势
    private void dealMoveGestures(MotionEvent event) {
        // With two or more fingers, any open drag is closed first, then the spacing between the
        // first two pointers drives zoom.
        if (event.getPointerCount() >= 2) { //两指捏合
            if (move) {
                mRenderer.setDelta(mPreviousX, mPreviousY, 3, System.currentTimeMillis(), 0, 0);
                move = false;
            }

            float xSpace = event.getX(0) - event.getX(1);
            float ySpace = event.getY(0) - event.getY(1);
            float mFingerSpaceRight = (float) Math.sqrt(xSpace * xSpace + ySpace * ySpace);
            if (mFingerSpace != 0) {
                // Zoom steps are limited to one per 50 ms and need a spacing change above 45 px.
                // Example: with a baseline of 200, a new spacing of 260 gives a change of 60, so
                // setNarrow(60, ...) runs and the baseline becomes 260. A later spacing of 230
                // then gives -30 and is ignored.
                if (System.currentTimeMillis() - mStartTime > 50) {                  //距上次处理不足50ms则不执行
                    // The mode is AMPLIFICATION for both directions; the sign of change carries
                    // whether the fingers spread or closed.
                    mTouchMode = AMPLIFICATION;                                          //放大

                    float change = mFingerSpaceRight - mFingerSpace;
                    if (Math.abs(change) > MIN_MOVE_DISTANCE) {
                        mStartTime = System.currentTimeMillis();
                        mRenderer.setNarrow(change , getWidth() / 2, getHeight() / 2);
                        mFingerSpace = mFingerSpaceRight;
                        if(touchCall != null) {
                            touchCall.callBack(MOTION_EVENT_ACTION_MOVE_ZOOM);
                            // Repeats the zoom code on the main thread two seconds after each zoom
                            // step.
                            Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {

                                    touchCall.callBack(MOTION_EVENT_ACTION_MOVE_ZOOM);
                                }
                            });

                        }
                    }
                }
            } else {
                mFingerSpace = mFingerSpaceRight;
            }
        } else {
            // When one finger is left after a pinch, the pinch is closed and the field of view
            // applied, then a fresh drag starts from the remaining finger.
            if(mTouchMode == NARROW || mTouchMode == AMPLIFICATION){
                mRenderer.setDelta(mStartX, mStartY, 3, System.currentTimeMillis(), 0, 0);
                endNarrow();
                PLog.INSTANCE.e("wsss event.getPointerCount()= " + event.getPointerCount());
                float x = event.getX(0);
                float y = event.getY(0);
                mTouchMode = PRESS;
                mFingerSpace = 0;
                mStartX = x;
                mStartY = y;
                mRenderer.setDelta(mStartX, mStartY, PRESS, System.currentTimeMillis(), 0, 0);
                move = true;

            }
            if (mTouchMode == PRESS) {
                float x = event.getX();
                float y = event.getY();
                if(!skyoCan ) {

                    mRenderer.setDelta(x, y, MotionEvent.ACTION_MOVE, System.currentTimeMillis(), 0, 0);
                    if(touchCall != null){
                        touchCall.callBack(MOTION_EVENT_ACTION_MOVE_5);
                    }
                    mStartX = x;
                    mStartY = y;
                }else{
                    // With skyoCan set, a step waits for more than 45 px of travel. Example:
                    // anchor (100,100) and finger (130,140) give 50 and are forwarded, while
                    // finger (120,120) gives about 28.3 and is skipped.
                    float disWithStar = (float) Math.sqrt((x - mStartX) * (x - mStartX) + (y - mStartY) * (y - mStartY));
                    if (disWithStar > MIN_MOVE_DISTANCE) {
                        mRenderer.setDelta(x, y, MotionEvent.ACTION_MOVE, System.currentTimeMillis(), 0, 0);

                        if(touchCall != null){
                            touchCall.callBack(MOTION_EVENT_ACTION_MOVE_4);
                        }
                        if(touchCall != null){
                            touchCall.callBack(MOTION_EVENT_ACTION_MOVE_5);
                        }
                        mStartX = x;
                        mStartY = y;
                    }
                }
            }
        }
    }

    /**
     * The field of view is read after setFov(true), so the callback gets the value as it stands
     * after that call.
     */
    private void endNarrow() {
        if (mRenderer != null) {
            mRenderer.setFov(true);
            PLog.INSTANCE.e("fov endNarrow:" + mRenderer.getCurrentFov());
            if (fovChangeCall != null) fovChangeCall.callBack(mRenderer.getCurrentFov());
        }
    }

    public float getCurrentFov() {
        return mRenderer.getCurrentFov();
    }

    /**
     * The renderer is cast to Action before it is passed on, so one that does not implement Action
     * fails with ClassCastException before super.setRenderer runs.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer, float density) {
        this.mRenderer = (Action) renderer;
        mDensity = density;
        super.setRenderer(renderer);
    }

}
