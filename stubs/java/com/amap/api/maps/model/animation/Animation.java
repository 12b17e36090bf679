// Stand-in for AMap maps (the served jar needs its native .so): an animation a marker plays, which reports its start and end.
package com.amap.api.maps.model.animation;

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
