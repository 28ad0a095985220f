/*
 * Acts as an overlay controller for a short-video player, drawing a cover image, a play button, a
 * seek bar, a mobile-network warning and the uploader's info and action buttons over the video.
 * The player hands it a ControlWrapper through attach and then pushes playback states into
 * onPlayStateChanged and positions into setProgress, while taps and seek-bar drags call back
 * through the same wrapper. setVideo fills the info views from a ShortVideo, and setClickListener
 * routes taps on the action views to one outside listener. The mIsDragging flag is shared between
 * the seek-bar listener and setProgress, so that player updates do not move the bar while the user
 * holds it.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.L;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 仿抖音短视频控制器
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private String TAG = getClass().getSimpleName();
    /**
     * Null until attach runs. onStartTrackingTouch and the mobile-network button call it without a
     * null check, so attach must run before either can fire.
     */
    private ControlWrapper mControlWrapper;
    private ImageView thumb;//封面
    private ImageView mPlayBtn;
    private LinearLayout net_warning_layout;
    private View startPlayForMobile;

    private CircleImageView icon;//用户头像
    private TextView tvAttention;
    private TextView tvLike;
    private TextView tvComment;
    private TextView tvShare;
    private SeekBar mSeekBar;

    private TextView tvUserName;//用户名
    private TextView tvDesc;//描述

    private int mScaledTouchSlop;//touch最小有效值
    /**
     * Touch-down position, which onTouchEvent compares with the touch-up position to tell a tap
     * from a drag.
     */
    private int mStartX;
    private int mStartY;
    private boolean mIsDragging;//进度条是否正在拖动，解决和touch的冲突

    /**
     * Inflates the controller layout into this view, looks up every child view and wires the tap,
     * seek-bar and mobile-network listeners; the two other constructors repeat the same steps, so
     * a change here has to be copied to them.
     */
    public TikTokView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        net_warning_layout = findViewById(R.id.net_warning_layout);
        startPlayForMobile = findViewById(R.id.status_btn);
        mPlayBtn = findViewById(R.id.play_btn);
        icon = findViewById(R.id.icon_user);
        tvAttention = findViewById(R.id.tv_add_attention);
        tvLike = findViewById(R.id.tv_like_count);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        mSeekBar = findViewById(R.id.progress_bar_short_video);
        tvUserName = findViewById(R.id.tv_user_name);
        tvDesc = findViewById(R.id.tv_title);

        // Reached through performClick in onTouchEvent for taps that no child view handled, and
        // toggles between playing and paused.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();//调用播放或暂停
            }
        });

        if(onClickListener!=null) {
            tvShare.setOnClickListener(onClickListener);
            tvAttention.setOnClickListener(onClickListener);
            tvLike.setOnClickListener(onClickListener);
            tvComment.setOnClickListener(onClickListener);
        }

        // The system touch slop in pixels, the largest movement onTouchEvent still counts as a
        // tap.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
                // Stops the periodic progress updates so the player does not push the bar back
                // while the user drags; onStopTrackingTouch restarts them.
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
                // The thumb drawable is shown only during a drag; onStopTrackingTouch removes it
                // again.
                mSeekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.thumb_short_video));
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                mSeekBar.setThumb(null);
                if (mControlWrapper != null) {
                    // The bar's max was set to getDuration at STATE_PREPARED, so progress uses the
                    // same units as the player; with max 60000, releasing at 30000 seeks halfway.
                    mControlWrapper.seekTo(seekBar.getProgress());
                    mControlWrapper.startProgress();
                    mControlWrapper.startFadeOut();
                }
            }
        });


        startPlayForMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns on mobile-network playback in the shared VideoViewManager singleton before
                // starting, then hides the warning layout.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
                net_warning_layout.setVisibility(GONE);
            }
        });
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        net_warning_layout = findViewById(R.id.net_warning_layout);
        startPlayForMobile = findViewById(R.id.status_btn);
        mPlayBtn = findViewById(R.id.play_btn);
        icon = findViewById(R.id.icon_user);
        tvAttention = findViewById(R.id.tv_add_attention);
        tvLike = findViewById(R.id.tv_like_count);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        mSeekBar = findViewById(R.id.progress_bar_short_video);
        tvUserName = findViewById(R.id.tv_user_name);
        tvDesc = findViewById(R.id.tv_title);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();//调用播放或暂停
            }
        });

        if(onClickListener!=null) {
            tvShare.setOnClickListener(onClickListener);
            tvAttention.setOnClickListener(onClickListener);
            tvLike.setOnClickListener(onClickListener);
            tvComment.setOnClickListener(onClickListener);

        }

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
                mSeekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.thumb_short_video));
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                mSeekBar.setThumb(null);
                if (mControlWrapper != null) {
                    mControlWrapper.seekTo(seekBar.getProgress());
                    mControlWrapper.startProgress();
                    mControlWrapper.startFadeOut();
                }
            }
        });


        startPlayForMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
                net_warning_layout.setVisibility(GONE);
            }
        });
    }

    /**
     * Same setup as the single-argument constructor, with a default style attribute.
     */
    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        net_warning_layout = findViewById(R.id.net_warning_layout);
        startPlayForMobile = findViewById(R.id.status_btn);
        mPlayBtn = findViewById(R.id.play_btn);
        icon = findViewById(R.id.icon_user);
        tvAttention = findViewById(R.id.tv_add_attention);
        tvLike = findViewById(R.id.tv_like_count);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        mSeekBar = findViewById(R.id.progress_bar_short_video);
        tvUserName = findViewById(R.id.tv_user_name);
        tvDesc = findViewById(R.id.tv_title);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null)
                    mControlWrapper.togglePlay();//调用播放或暂停
            }
        });

        if(onClickListener!=null){
            tvShare.setOnClickListener(onClickListener);
            tvAttention.setOnClickListener(onClickListener);
            tvLike.setOnClickListener(onClickListener);
            tvComment.setOnClickListener(onClickListener);
        }

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
                mSeekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.thumb_short_video));
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                mSeekBar.setThumb(null);
                if (mControlWrapper != null) {
                    mControlWrapper.seekTo(seekBar.getProgress());
                    mControlWrapper.startProgress();
                    mControlWrapper.startFadeOut();
                }
            }
        });


        startPlayForMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
                net_warning_layout.setVisibility(GONE);
            }
        });
    }


    /**
     * Returning true on ACTION_DOWN makes this view receive the rest of the gesture. On ACTION_UP
     * it clicks only if the finger moved less than the slop on both axes: with a slop of 16, a
     * move of 10 px by 3 px is a tap, but 20 px across is not. Every other action returns false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //有进度条的存在，为了避免和move冲突需要有此处理
        int x;
        int y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;

            case MotionEvent.ACTION_UP:
                x = (int) event.getX();
                y = (int) event.getY();
                if (Math.abs(x - mStartX) < mScaledTouchSlop && Math.abs(y - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;

    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        // Stores the wrapper that every playback call in this view goes through.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * The cover stays visible only while idle. Prepared sets the seek-bar range from the duration,
     * cast to int. Playing hides the play button and starts progress updates, which drive
     * setProgress. Paused shows the play button again, and error shows a short toast.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                thumb.setVisibility(GONE);
                mSeekBar.setMax((int) mControlWrapper.getDuration());
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                Toast.makeText(getContext(),R.string.dkplayer_error_message,Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Only the position is applied; the bar's range already came from the duration at
     * STATE_PREPARED. While the user drags, the update is dropped so the thumb stays under the
     * finger.
     */
    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }

        if (mSeekBar != null) {
            mSeekBar.setProgress(position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Set only by setClickListener.
     */
    private OnClickListener onClickListener;

    /**
     * One listener receives taps from share, attention, like, comment and the avatar, so it has to
     * tell them apart through the View it is given.
     */
    public void setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;

        tvShare.setOnClickListener(onClickListener);
        tvAttention.setOnClickListener(onClickListener);
        tvLike.setOnClickListener(onClickListener);
        tvComment.setOnClickListener(onClickListener);


        icon.setOnClickListener(onClickListener);
    }


    /**
     * The video must be non-null, because its getters are called directly. A count of 0 shows a
     * text label instead of "0": starsNum 12 shows "12", starsNum 0 shows the like label. The
     * follow button shows only when hasFollow is 0, and the like view is selected only when
     * hasStars is 1.
     */
    public void setVideo(ShortVideo video) {

        if (tvUserName != null)
            tvUserName.setText("@" + video.getNickName());
        if (tvComment != null) {
            tvComment.setText(video.getCommentNum() == 0 ? ResourceUtils.getString(R.string.comment) : String.valueOf(video.getCommentNum()));
        }
        if (tvDesc != null) {
            tvDesc.setText(video.getTitle());
        }
        if (icon != null)
            ImageUtils.loadImage(icon, video.getHeadImage(), R.mipmap.icon_user_header);
        if (tvAttention != null) {
            tvAttention.setVisibility(video.getHasFollow() == 0 ? VISIBLE : GONE);
        }
        if (tvLike != null) {
            tvLike.setSelected(video.getHasStars() == 1);
            tvLike.setText(video.getStarsNum() == 0 ? ResourceUtils.getString(R.string.title_like) : String.valueOf(video.getStarsNum()));
        }

    }

    /**
     * Hides the follow button without reading any data, the same result setVideo gives when
     * hasFollow is not 0.
     */
    public void refreshAttention() {
        if (tvAttention != null) {
            tvAttention.setVisibility(GONE);
        }
    }

    /**
     * Applies the same like rules as setVideo, so the selected state and the count text change
     * together.
     */
    public void refreshLike(ShortVideo video) {
        if (tvLike != null) {
            tvLike.setSelected(video.getHasStars() == 1);
            tvLike.setText(video.getStarsNum() == 0 ? ResourceUtils.getString(R.string.title_like) : String.valueOf(video.getStarsNum()));
        }
    }


}
