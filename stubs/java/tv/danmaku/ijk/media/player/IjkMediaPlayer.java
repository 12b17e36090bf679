// Stand-in for ijkplayer (not served by any registry; its decoder is native): there is no decoder here: a prepared source reports prepared and then, on start, complete, on the main thread; a live stream (rtmp, rtsp) has no end and plays, showing nothing, until released.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;

    /** The native libraries are not loaded: there are none on this machine. */
    public static void loadLibrariesOnce(IjkLibLoader loader) {
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        handler.post(() -> {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (dataSource != null && (dataSource.startsWith("rtmp:") || dataSource.startsWith("rtsp:"))) return;
        handler.post(() -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        });
    }

    /** There is no decoder, so nothing is drawn on the surface. */
    public void setSurface(Surface surface) {
    }

    /** Nothing plays, so there is nothing to hold. */
    public void pause() {
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
