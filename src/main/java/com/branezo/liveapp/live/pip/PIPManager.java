package com.branezo.liveapp.live.pip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Owner of the app's one live player and of its floating window (小窗播放). The player is created
 * here and registered in VideoViewManager under Tag.PIP, where screens pick it up. When a live
 * room is left with the float window on, the same player moves into a small draggable window over
 * other apps and keeps playing; tapping it reopens the room screen (setActClass) with the extras
 * kept by setBundle, the "×" closes and releases it. While the window shows, pause, resume and
 * reset leave the player alone, so the closing screen does not stop it.
 */
public class PIPManager {

    private static PIPManager instance;

    private final VideoView mVideoView;
    private FloatView mFloatView;
    private FloatController mFloatController;
    private boolean mIsShowing;
    private Class<?> mActClass;
    private Bundle mBundle;

    private PIPManager() {
        mVideoView = new VideoView(MyApp.getContext());
        VideoViewManager.instance().add(mVideoView, Tag.PIP);
    }

    public static PIPManager getInstance() {
        if (instance == null) {
            synchronized (PIPManager.class) {
                if (instance == null) {
                    instance = new PIPManager();
                }
            }
        }
        return instance;
    }

    /** Moves the player into the floating window; nothing happens while it already shows. */
    public void startFloatWindow() {
        if (mIsShowing) {
            return;
        }
        removeFromParent(mVideoView);
        if (mFloatView == null) {
            mFloatView = new FloatView(MyApp.getContext());
            mFloatController = new FloatController(MyApp.getContext());
        }
        mVideoView.setVideoController(mFloatController);
        mFloatController.setPlayState(mVideoView.getCurrentPlayState());
        mFloatController.setPlayerState(mVideoView.getCurrentPlayerState());
        mFloatView.addView(mVideoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFloatView.addToWindow();
        mIsShowing = true;
    }

    /**
     * Closes the floating window and takes the player out of it, still playing; the next screen
     * adds it to its own layout and sets its own controller.
     */
    public void stopFloatWindow() {
        if (!mIsShowing) {
            return;
        }
        mFloatView.removeFromWindow();
        removeFromParent(mVideoView);
        mIsShowing = false;
    }

    public boolean isStartFloatWindow() {
        return mIsShowing;
    }

    public void pause() {
        if (mIsShowing) {
            return;
        }
        mVideoView.pause();
    }

    public void resume() {
        if (mIsShowing) {
            return;
        }
        mVideoView.resume();
    }

    /** Releases the player and forgets the screen to return to, unless the float window shows. */
    public void reset() {
        if (mIsShowing) {
            return;
        }
        removeFromParent(mVideoView);
        mVideoView.setVideoController(null);
        mVideoView.release();
        mActClass = null;
    }

    /** Lets the player handle back (e.g. leave full screen); true when it did. */
    public boolean onBackPress() {
        return !mIsShowing && mVideoView.onBackPressed();
    }

    public void setActClass(Class<?> cls) {
        this.mActClass = cls;
    }

    /** Extras of the room screen the player belongs to; reopening from the window passes them on. */
    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Reopens the room screen from the floating window. */
    private void backToActivity() {
        if (mActClass == null) {
            return;
        }
        Context context = MyApp.getContext();
        Intent intent = new Intent(context, mActClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        context.startActivity(intent);
    }

    /**
     * Controller shown in the floating window: a close button in the top-right corner; a tap
     * anywhere else goes back to the room screen.
     */
    private class FloatController extends BaseVideoController {

        FloatController(Context context) {
            super(context);
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setTextSize(18);
            close.setGravity(Gravity.CENTER);
            int size = ResourceUtils.dp2px(28);
            addView(close, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
            close.setOnClickListener(v -> {
                stopFloatWindow();
                reset();
            });
            setOnClickListener(v -> backToActivity());
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }
    }

    /**
     * The floating window itself: a 16:9 frame over other apps that can be dragged around.
     */
    private static class FloatView extends FrameLayout {
        private final WindowManager mWindowManager;
        private final WindowManager.LayoutParams mParams;
        private final int mTouchSlop;
        private int mDownRawX;
        private int mDownRawY;
        private int mDownX;
        private int mDownY;

        FloatView(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            mParams = new WindowManager.LayoutParams();
            mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            mParams.format = PixelFormat.TRANSLUCENT;
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            mParams.gravity = Gravity.START | Gravity.TOP;
            mParams.width = ResourceUtils.getScreenWidth() * 3 / 5;
            mParams.height = mParams.width * 9 / 16;
            mParams.x = ResourceUtils.getScreenWidth() - mParams.width - ResourceUtils.dp2px(10);
            mParams.y = ResourceUtils.getScreenHeight() / 2;
        }

        void addToWindow() {
            if (mWindowManager != null && getParent() == null) {
                mWindowManager.addView(this, mParams);
            }
        }

        void removeFromWindow() {
            if (mWindowManager != null && getParent() != null) {
                mWindowManager.removeViewImmediate(this);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownRawX = (int) ev.getRawX();
                    mDownRawY = (int) ev.getRawY();
                    mDownX = mParams.x;
                    mDownY = mParams.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move past the slop becomes a drag of the window instead of a tap.
                    return Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop
                            || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop;
                default:
                    break;
            }
            return false;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mParams.x = mDownX + (int) event.getRawX() - mDownRawX;
                mParams.y = mDownY + (int) event.getRawY() - mDownRawY;
                if (getParent() != null) {
                    mWindowManager.updateViewLayout(this, mParams);
                }
            }
            return true;
        }
    }
}
