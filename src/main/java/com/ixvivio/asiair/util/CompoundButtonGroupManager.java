/*
 * Keeps one view per compound button and lets only one pair be open at once: checking a button
 * shows its view and unchecks every other button, unchecking it hides its view. A listener hears
 * true after any button is checked and false when the last shown one is unchecked.
 */
package com.ixvivio.asiair.util;

import android.view.View;
import android.widget.CompoundButton;

import com.ixvivio.asiair.socket.callback.OnVisibilityChangeListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 多个按钮在一起使用，同一时间只显示一个显示了的按钮
 */
public class CompoundButtonGroupManager {
    private List<CompoundButton> compoundButtons=new ArrayList<>();
    private List<View> views=new ArrayList<>();
    private CompoundButton lastShowed;
    private OnVisibilityChangeListener onVisibilityChangeListener;

    public void  add(CompoundButton compoundButton, View view){
        map.put(compoundButton,view);
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }

    public void notifyVisibility(boolean visible) {
        if (onVisibilityChangeListener != null) {
            onVisibilityChangeListener.onVisibilityChange(null, visible);
        }
    }


    /**
     * choose expects every button it receives to have been registered through add first.
     */
    private Map<CompoundButton,View> map=new Hashtable<>();

    public synchronized boolean isShowing() {
        if (lastShowed == null) {
            return false;
        } else {
            return lastShowed.isChecked();
        }
    }

    public synchronized void choose(CompoundButton compoundButton){
        // INVISIBLE hides the view but keeps its space in the layout.
        if(!compoundButton.isChecked()){
            map.get(compoundButton).setVisibility(View.INVISIBLE);

            // Unchecking a button that is not the current one hides its view silently, without
            // notifying the listener.
            if (lastShowed != null && lastShowed == compoundButton) {
                notifyVisibility(false);
            }

            return;
        }

        for(Map.Entry<CompoundButton,View> entry:map.entrySet()){
            CompoundButton cb=entry.getKey();
            View view=entry.getValue();

            if(cb==compoundButton){
                lastShowed=cb;
                view.setVisibility(View.VISIBLE);
            }else {
                // Other buttons are only unchecked here; their views are not hidden in this loop.
                cb.setChecked(false);
            }
        }

        notifyVisibility(true);
    }

    public void closeAll() {
        for(Map.Entry<CompoundButton,View> entry:map.entrySet()){
            CompoundButton cb = entry.getKey();
            View view = entry.getValue();
            cb.setChecked(false);
        }
    }
}
