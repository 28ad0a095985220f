package com.branezo.liveapp.score.football.detail.imdl.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Video controller of the replay screen. It reports every play state change to the screen, hands
 * the back key to the screen once the player itself has nothing to undo (lock, full screen), and
 * lets a tap retry the source after a playback error.
 */
public class ReplayVideoController extends StandardVideoController {

    private OnBackPressedListener onBackPressedListener;
    private OnPlayerStateListener onPlayerStateListener;
    /**
     * The address being played; a tap after an error replays it.
     */
    private String url;
    private int playState = VideoView.STATE_IDLE;

    public ReplayVideoController(@NonNull Context context) {
        super(context);
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener onPlayerStateListener) {
        this.onPlayerStateListener = onPlayerStateListener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        this.playState = playState;
        if (onPlayerStateListener != null) {
            onPlayerStateListener.onPlayStateChanged(playState);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (playState == VideoView.STATE_ERROR && !TextUtils.isEmpty(url) && mControlWrapper != null) {
            mControlWrapper.replay(true);
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }

    /**
     * The controller first undoes its own states (locked, full screen); only then does the back
     * key go to the listener.
     */
    @Override
    public boolean onBackPressed() {
        if (super.onBackPressed()) {
            return true;
        }
        if (onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
            return true;
        }
        return false;
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }

    public interface OnPlayerStateListener {
        /**
         * @param playState one of the VideoView.STATE_* values
         */
        void onPlayStateChanged(int playState);
    }
}
