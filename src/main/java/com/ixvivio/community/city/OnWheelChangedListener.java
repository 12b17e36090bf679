package com.ixvivio.community.city;

/**
 * The callbacks which will received when Wheel is changed
 */
public interface OnWheelChangedListener {
    
    /**
     * Callback method to be invoked while state of current wheel changed<br/>
     * The state is one of:
     * <ul>
     * <li><code>SCROLL_STATE_IDLE</code> not scroll</li>
     * <li><code>SCROLL_STATE_TOUCH_SCROLL</code> touch to scroll</li>
     * <li><code>SCROLL_STATE_FLING</code> fling with speed</li>
     * </ul>
     * @param view The wheel view whose scroll state is changing
     * @param state current state
     */
    void onWheelScrollStateChanged(WheelView view, int state);

    /**
     * Callback method to be invoked while the selected item of current wheel changed.
     * @param view The wheel view whose selected item changed
     * @param position the item position after scrolling, i.e. current position
     */
    void onWheelSelected(WheelView view, int position);

    /**
     * Callback method to be invoked while current loop scrolling finished.
     * @param view the wheel view whose loop finished
     */
    void onWheelLoopFinished(WheelView view);


    /**
     * Callback method to be invoked while finger scroll WheelView.
     *
     * @param view the view that scrolled.
     * @param distance The scroll distance.
     */
    void onWheelScrolled(WheelView view, int distance);

}
