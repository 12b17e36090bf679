// Stand-in for the GL thread of the sky map's surface view (there is no EGL under Robolectric): a shadow of
// LessonSixGLSurfaceView whose setRenderer, after the view's own, hands the renderer the surface (created,
// then changed to the view's size, or the screen's before layout) and then a frame every 100 ms on the main
// thread from when the view is attached to a window until it leaves it, as GLSurfaceView's thread would.
package stub.natives;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.ixvivio.newstartmap.LessonSixGLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(value = LessonSixGLSurfaceView.class, isInAndroidSdk = false)
public class ShadowLessonSixGLSurfaceView extends ShadowGLSurfaceView {
    private static final long FRAME_MS = 100;

    @RealObject
    private LessonSixGLSurfaceView view;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer, float density) {
        reflector(ViewReflector.class, view).setRenderer(renderer, density);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            renderer.onSurfaceCreated(null, null);
            int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
            int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
            renderer.onSurfaceChanged(null, width, height);
            main.post(new Runnable() {
                private boolean attached;

                @Override
                public void run() {
                    if (view.isAttachedToWindow()) {
                        attached = true;
                        renderer.onDrawFrame(null);
                    } else if (attached) {
                        return; // the view has left its window: the thread ends
                    }
                    main.postDelayed(this, FRAME_MS);
                }
            });
        });
    }

    @ForType(LessonSixGLSurfaceView.class)
    interface ViewReflector {
        @Direct
        void setRenderer(GLSurfaceView.Renderer renderer, float density);
    }
}
