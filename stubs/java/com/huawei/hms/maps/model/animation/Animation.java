// Stand-in for HMS Map Kit (not served by any registry): an animation a marker plays, which reports its start and end.
package com.huawei.hms.maps.model.animation;

public abstract class Animation {
    private AnimationListener listener;

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void run() {
        if (listener != null) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
