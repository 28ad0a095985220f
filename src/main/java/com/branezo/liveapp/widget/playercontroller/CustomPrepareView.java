/*
 * Overlay shown by a video player controller before playback: it inflates a layout with a play
 * button, a loading box holding a LiveLoadingView, a network-warning panel and a back button. Each
 * of the three constructors repeats the same inflation and listener setup. The player supplies its
 * ControlWrapper through attach and then drives the overlay through onPlayStateChanged, which
 * shows or hides each part. Both start paths, the status button and the whole-overlay click set up
 * by setClickStart, set the player manager's mobile-network flag and then call
 * mControlWrapper.start(), so attach must run before either can be tapped.
 */
package com.branezo.liveapp.widget.playercontroller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.branezo.liveapp.R;

/**
 * 准备播放界面
 */
public class CustomPrepareView extends PrepareView {

    private ImageView mStartPlay;
    private LinearLayout mLoading;
    private LiveLoadingView loadingView;
    private ViewGroup mNetWarning;
     /**
      * Assigned only in attach; the click handlers dereference it.
      */
     private ControlWrapper mControlWrapper;


    public CustomPrepareView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_prepare_view, this, true);
        mStartPlay = (ImageView) findViewById(R.id.start_play);
        mLoading =  findViewById(R.id.ll_loading);
         loadingView = findViewById(R.id.loading_view);
        mNetWarning = findViewById(R.id.net_warning_layout);
        // Back walks the view's context up to its Activity and finishes it; if no Activity is
        // found, nothing happens.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null ) {
                activity.finish();
            }
        });
        // Continue button on the network warning: hides the panel, sets the flag on the shared
        // VideoViewManager instance, then starts playback.
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetWarning.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }
        });
    }

    /**
     * Same setup as the single-argument constructor, with casts on the found views.
     */
    public CustomPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_prepare_view, this, true);
        mStartPlay = (ImageView) findViewById(R.id.start_play);
        mLoading = (LinearLayout) findViewById(R.id.ll_loading);
        loadingView = findViewById(R.id.loading_view);
        mNetWarning = (ViewGroup) findViewById(R.id.net_warning_layout);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null ) {
                activity.finish();
            }
        });
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetWarning.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }
        });
    }

    public CustomPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_prepare_view, this, true);
        mStartPlay = (ImageView) findViewById(R.id.start_play);
        mLoading = (LinearLayout) findViewById(R.id.ll_loading);
        loadingView = findViewById(R.id.loading_view);
        mNetWarning = (ViewGroup) findViewById(R.id.net_warning_layout);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null ) {
                activity.finish();
            }
        });
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetWarning.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }
        });
    }

    /**
     * 点击开始播放
     */
    @Override
    public void setClickStart() {
        Log.w("","点击播放");
        // The listener is put on the overlay itself, so a tap anywhere on it starts playback with
        // mobile-network play allowed.
        setOnClickListener(v -> {
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            mControlWrapper.start();
        });
    }

    /**
     * This overlay reacts only to play-state changes; player-state, progress, lock and visibility
     * callbacks are left empty.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Every state in which playback has begun, buffered, finished or failed hides the whole
        // overlay and stops the loading sweep.
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                loadingView.cancel();   //隐藏中间加载动画
                setVisibility(GONE);
                break;
            // Idle resets to the initial look: overlay visible and on top, only the play button
            // shown.
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                mLoading.setVisibility(View.GONE); //隐藏中间加载框
                loadingView.cancel();   //隐藏中间加载动画
                mNetWarning.setVisibility(GONE);//隐藏网络错误提示
                mStartPlay.setVisibility(VISIBLE);    //显示播放按钮
                break;
            // Preparing swaps the play button for the loading box and starts the sweep with a 1500
            // ms cycle.
            case VideoView.STATE_PREPARING:
                bringToFront();
                setVisibility(VISIBLE); //显示页面
                mStartPlay.setVisibility(GONE);   //隐藏播放按钮
                mNetWarning.setVisibility(View.GONE); //隐藏网络错误提示
                mLoading.setVisibility(VISIBLE);  //显示中间加载框
                loadingView.start(1500);  //显示加载动画
                break;
            // Start-abort only reveals the warning and leaves the other children as they were.
            case VideoView.STATE_START_ABORT:
                //显示网络提示
                setVisibility(VISIBLE);
                mNetWarning.setVisibility(View.VISIBLE);
                // The warning is raised above its siblings so it covers the play button or loading
                // box that may still be visible.
                mNetWarning.bringToFront();
                break;
            default:
                break;
        }
    }
}
