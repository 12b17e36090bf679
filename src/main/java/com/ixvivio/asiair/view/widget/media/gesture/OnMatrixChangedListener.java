package com.ixvivio.asiair.view.widget.media.gesture;

import android.graphics.Matrix;

import com.ixvivio.asiair.view.widget.media.ZwoMediaPlayer;

/**
 * Told when the player's picture is zoomed or moved, with the matrix now applied to it.
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(ZwoMediaPlayer player, Matrix matrix);
}
