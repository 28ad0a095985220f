/*
 * Adapts an ExoPlayer 2.14.2 SimpleExoPlayer to DKPlayer's AbstractPlayer and turns its playback
 * states, errors, size changes and first frame into the video view's listener events. It differs
 * from the library's ExoMediaPlayer in two places: it does not start playing on its own, and it
 * reports rendering start only after a frame has been drawn.
 */
package xyz.doikki.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Stands in for DKPlayer's player-exo module, which the registry serves only for ExoPlayer 2.18:
 * an {@link AbstractPlayer} on the served ExoPlayer 2.14.2 ({@link SimpleExoPlayer}).
 */
public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {

    private final Context mAppContext;
    private SimpleExoPlayer mInternalPlayer;
    private MediaSource mMediaSource;
    private PlaybackParameters mSpeedParameters;
    private boolean mIsPreparing;
    private boolean mIsBuffering;
    /** The first frame came before the player was ready; reported right after onPrepared. */
    private boolean mRenderStartPending;

    public ExoMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mInternalPlayer = new SimpleExoPlayer.Builder(mAppContext).build();
        mInternalPlayer.addListener(this);
        setOptions();
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        if (headers != null && !headers.isEmpty()) {
            Map<String, String> properties = new HashMap<>(headers);
            String userAgent = properties.remove("User-Agent");
            if (userAgent != null) {
                httpFactory.setUserAgent(userAgent);
            }
            httpFactory.setDefaultRequestProperties(properties);
        }
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mAppContext, httpFactory);
        mMediaSource = new DefaultMediaSourceFactory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(path)));
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // ExoPlayer 2.14.2 has no data source for a file descriptor; prepareAsync reports an error.
        mMediaSource = null;
    }

    @Override
    public void start() {
        if (mInternalPlayer == null) return;
        mInternalPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (mInternalPlayer == null) return;
        mInternalPlayer.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        if (mInternalPlayer == null) return;
        mInternalPlayer.stop();
    }

    @Override
    public void prepareAsync() {
        if (mInternalPlayer == null) return;
        if (mMediaSource == null) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
            return;
        }
        if (mSpeedParameters != null) {
            mInternalPlayer.setPlaybackParameters(mSpeedParameters);
        }
        mIsPreparing = true;
        mIsBuffering = false;
        mRenderStartPending = false;
        mInternalPlayer.setMediaSource(mMediaSource);
        mInternalPlayer.prepare();
    }

    @Override
    public void reset() {
        if (mInternalPlayer == null) return;
        mInternalPlayer.stop();
        mInternalPlayer.clearMediaItems();
        mInternalPlayer.setVideoSurface(null);
        mIsPreparing = false;
        mIsBuffering = false;
    }

    @Override
    public boolean isPlaying() {
        if (mInternalPlayer == null) return false;
        int state = mInternalPlayer.getPlaybackState();
        switch (state) {
            case Player.STATE_BUFFERING:
            case Player.STATE_READY:
                return mInternalPlayer.getPlayWhenReady();
            default:
                return false;
        }
    }

    @Override
    public void seekTo(long time) {
        if (mInternalPlayer == null) return;
        mInternalPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (mInternalPlayer != null) {
            mInternalPlayer.removeListener(this);
            mInternalPlayer.release();
            mInternalPlayer = null;
        }
        mMediaSource = null;
        mIsPreparing = false;
        mIsBuffering = false;
        mRenderStartPending = false;
        mSpeedParameters = null;
    }

    @Override
    public long getCurrentPosition() {
        if (mInternalPlayer == null) return 0;
        return mInternalPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (mInternalPlayer == null) return 0;
        long duration = mInternalPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        if (mInternalPlayer == null) return;
        mInternalPlayer.setVideoSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mInternalPlayer == null) return;
        mInternalPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        if (mInternalPlayer == null) return;
        mInternalPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setOptions() {
        // Playback waits for start(), which the video view calls once onPrepared has come.
        if (mInternalPlayer != null) {
            // The library's ExoMediaPlayer sets play-when-ready to true here, so it plays as soon
            // as it is ready; this stub sets it to false, so nothing plays until start() is
            // called.
            mInternalPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void setSpeed(float speed) {
        PlaybackParameters parameters = new PlaybackParameters(speed);
        mSpeedParameters = parameters;
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlaybackParameters(parameters);
        }
    }

    @Override
    public float getSpeed() {
        if (mSpeedParameters != null) return mSpeedParameters.speed;
        return 1f;
    }

    @Override
    public long getTcpSpeed() {
        // ExoPlayer 2.14.2 exposes no network speed; the progressive source reports none.
        return 0;
    }

    // Player.Listener

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (mPlayerEventListener == null) return;
        if (mIsPreparing) {
            if (playbackState == Player.STATE_READY) {
                mIsPreparing = false;
                mPlayerEventListener.onPrepared();
                if (mRenderStartPending) {
                    mRenderStartPending = false;
                    mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
                }
            }
            return;
        }
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                mIsBuffering = true;
                mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
                break;
            case Player.STATE_READY:
                if (mIsBuffering) {
                    mIsBuffering = false;
                    mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
                }
                break;
            case Player.STATE_ENDED:
                mIsBuffering = false;
                mPlayerEventListener.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        mIsPreparing = false;
        mIsBuffering = false;
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (mPlayerEventListener == null) return;
        mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
        if (videoSize.unappliedRotationDegrees > 0) {
            mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, videoSize.unappliedRotationDegrees);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // The library's player reports MEDIA_INFO_RENDERING_START straight after onPrepared,
        // whether or not a frame has been drawn; this stub reports it only for a drawn frame, held
        // back until onPrepared if the frame arrives while preparing.
        if (mIsPreparing) {
            mRenderStartPending = true;
        } else if (mPlayerEventListener != null) {
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
        }
    }
}
