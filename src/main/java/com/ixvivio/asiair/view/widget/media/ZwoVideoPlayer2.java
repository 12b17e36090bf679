/*
 * Wraps an IjkMediaPlayer that is rebuilt each time a video is opened. openVideo releases any old
 * player, wires the stored listeners into a new one, attaches the texture surface if it already
 * exists and starts preparing asynchronously. The listener setters store the callback for later
 * players and also hand it to the current player when there is one. The surface reaches the player
 * from whichever runs second, openVideo or onSurfaceTextureAvailable. Two-finger touches feed the
 * scale detector, which grows suppMatrix and pushes it to the texture through update.
 */
package com.ixvivio.asiair.view.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.ixvivio.asiair.view.widget.media.gesture.OnMatrixChangedListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view for the live stream and for playback: an IjkMediaPlayer drawing on a TextureView.
 * The picture can be zoomed with two fingers; the zoom matrix is reported to the matrix listener.
 * Recording only marks the state and the target path: the caller writes the frames it takes with
 * snapBitmap().
 */
public class ZwoVideoPlayer2 extends FrameLayout implements ZwoMediaPlayer {

    private final TextureView textureView;
    /**
     * This holds the zoom accumulated over all pinch gestures; nothing here resets it.
     */
    private final Matrix suppMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private IjkMediaPlayer mediaPlayer;
    private Uri uri;
    private boolean live;
    /**
     * This is this class's own flag, set by start and cleared by pause, stopPlayback, release,
     * completion and enterBackground; it is never read back from the player.
     */
    private boolean playing;
    private boolean backgroundPlayEnabled;
    private boolean recording;
    private String recordPath;
    private TableLayout hudView;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private int aspectRatio;
    /**
     * A value of 0 means no frame has been seen yet, so the first frame only records its time.
     */
    private long lastFrameTime;
    private Float fps;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private OnMatrixChangedListener onMatrixChangedListener;

    public ZwoVideoPlayer2(Context context) {
        this(context, null);
    }

    public ZwoVideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Each new picture on the texture counts as a rendered frame: the info listener is told
        // with what = 4, and the frame rate is taken from the time between frames.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    // This covers the case where openVideo ran before the texture existed.
                    mediaPlayer.setSurface(new Surface(surface));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                long now = System.currentTimeMillis();
                // Frames 40 ms apart give 1000 / 40 = 25 fps. A clock that did not advance keeps
                // the previous fps, so there is no division by zero.
                if (lastFrameTime > 0 && now > lastFrameTime) {
                    fps = 1000f / (now - lastFrameTime);
                }
                lastFrameTime = now;
                if (onInfoListener != null && mediaPlayer != null) {
                    onInfoListener.onInfo(mediaPlayer, 4, 0);
                }
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale builds on the existing zoom around the fingers' focus, so two factors
                // of 1.1 make 1.21.
                suppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                update();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any multi-touch event is consumed by the pinch and never reaches the normal handling.
        if (event.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(event);
            return true;
        }
        // Claiming ACTION_DOWN keeps the gesture coming to this view, so a second finger that
        // lands later reaches the scale detector.
        return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void setLive(boolean live) {
        this.live = live;
    }

    @Override
    public void setHudView(TableLayout tableLayout) {
        this.hudView = tableLayout;
    }

    @Override
    public IjkMediaPlayer getIjkMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        openVideo();
    }

    @Override
    public void setVideoPath(String url) {
        setVideoURI(Uri.parse(url));
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    private void openVideo() {
        // With no target nothing is opened, and any current player is left as it is.
        if (uri == null) {
            return;
        }
        // release(false) drops the old player but keeps uri, which the new player reads below.
        release(false);
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        // The wrapper clears playing before the caller's callback runs. It reads
        // onCompletionListener when playback ends, so a later setOnCompletionListener still takes
        // effect.
        mediaPlayer.setOnCompletionListener(mp -> {
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnInfoListener(onInfoListener);
        mediaPlayer.setOnErrorListener(onErrorListener);
        if (textureView.isAvailable()) {
            mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
        mediaPlayer.setDataSource(uri.toString());
        // start can call mediaPlayer.start right after this returns, before the prepared listener
        // has fired.
        mediaPlayer.prepareAsync();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
        if (mediaPlayer != null) mediaPlayer.setOnPreparedListener(l);
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        // This only stores the listener; the completion wrapper in openVideo looks it up at the
        // end of playback.
        onCompletionListener = l;
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
        if (mediaPlayer != null) mediaPlayer.setOnInfoListener(listener);
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
        if (mediaPlayer != null) mediaPlayer.setOnErrorListener(l);
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        // playing is cleared even when there is no player.
        playing = false;
    }

    @Override
    public void stopPlayback() {
        playing = false;
        // release(true) also forgets uri, so a later start finds no target: openVideo returns at
        // once and mediaPlayer stays null.
        release(true);
    }

    @Override
    public void stopBackgroundPlay() {
        backgroundPlayEnabled = false;
    }

    @Override
    public void setEnableBackgroundPlay(boolean enable) {
        backgroundPlayEnabled = enable;
    }

    /**
     * A live stream is opened again from its address, so it plays from now, not from where it was
     * paused.
     */
    @Override
    public void start() {
        // A paused stream that is not live keeps its player and continues from where it stopped.
        if (mediaPlayer == null || (live && !playing)) {
            openVideo();
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // playing becomes true at once, whether or not preparation has finished.
            playing = true;
        }
    }

    @Override
    public void stopRecord() {
        recording = false;
    }

    @Override
    public void release(boolean clearTarget) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
        if (clearTarget) {
            uri = null;
        }
    }

    @Override
    public void setOnMatrixChangeListener(OnMatrixChangedListener onMatrixChangedListener) {
        this.onMatrixChangedListener = onMatrixChangedListener;
    }

    @Override
    public void suspend() {
        // uri is kept, so resume can build a new player for the same target.
        release(false);
    }

    @Override
    public void resume() {
        openVideo();
    }

    @Override
    public void enterBackground() {
        // The player goes on playing in the background; the page does not start it again.
        playing = false;
    }

    @Override
    public void startRecord(String path) {
        recordPath = path;
        recording = true;
    }

    @Override
    public boolean isBackgroundPlayEnabled() {
        return backgroundPlayEnabled;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    @Override
    public int getVideoWidth() {
        // This is 0 while there is no player.
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    /**
     * Null until two frames have been shown.
     */
    @Override
    public Float getFps() {
        return fps;
    }

    @Override
    public Bitmap snapshotPicture() {
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    public Bitmap snapBitmap() {
        return snapshotPicture();
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    /**
     * Copies the current zoom matrix into matrix.
     */
    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    /**
     * Applies the zoom matrix to the picture and tells the matrix listener.
     */
    @Override
    public void update() {
        textureView.setTransform(suppMatrix);
        textureView.invalidate();
        if (onMatrixChangedListener != null) {
            // The listener gets its own copy, so changing it does not alter the zoom.
            onMatrixChangedListener.onMatrixChanged(this, new Matrix(suppMatrix));
        }
    }
}
