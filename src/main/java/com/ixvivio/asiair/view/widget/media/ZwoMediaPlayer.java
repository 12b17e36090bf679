/*
 * Declares what a video view offers to callers: playing a URI or path through the ijkplayer
 * library, with pause, suspend, resume, background playback and live mode, plus snapshots, size,
 * fps and duration queries, a HUD table, a zoom matrix listener, and starting and stopping a
 * recording to a path.
 */
package com.ixvivio.asiair.view.widget.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.ixvivio.asiair.view.widget.media.gesture.OnMatrixChangedListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public interface ZwoMediaPlayer {

    void setLive(boolean live);

    void setHudView(TableLayout tableLayout);

    IjkMediaPlayer getIjkMediaPlayer();

    void setVideoURI(Uri uri);

    void setVideoPath(String url);

    void setAspectRatio(int aspectRatio);

    boolean isPlaying();

    void setOnPreparedListener(IMediaPlayer.OnPreparedListener l);

    void setOnCompletionListener(IMediaPlayer.OnCompletionListener l);

    void setOnInfoListener(IMediaPlayer.OnInfoListener listener);

    void setOnErrorListener(IMediaPlayer.OnErrorListener l);

    void pause();

    void stopPlayback();

    void stopBackgroundPlay();

    void setEnableBackgroundPlay(boolean enable);

    void start();

    void stopRecord();

    void release(boolean clearTarget);

    void setOnMatrixChangeListener(OnMatrixChangedListener onMatrixChangedListener);

    void suspend();

    void resume();

    void enterBackground();

    /**
     * The recording target is given as a file path; isRecording reports whether a recording is
     * running and stopRecord ends it.
     */
    void startRecord(String path);

    boolean isBackgroundPlayEnabled();

    void setScaleType(ImageView.ScaleType scaleType);

    int getVideoWidth();

    int getVideoHeight();

    /**
     * Declared as a boxed Float, so an implementation may return null.
     */
    Float getFps() ;

    Bitmap snapshotPicture();

    int getDuration();

    Uri getUri();

    boolean isRecording();

    void update();

}
