package com.branezo.liveapp.widget.playercontroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.live.entity.TextChatMessage;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Danmaku (bullet comments) layer of the live-room player. Each chat message runs once from the
 * right edge to beyond the left edge in one of the rows that fit the view's height, the row
 * that was used longest ago. One's own messages get a white outline. Hidden, the layer drops
 * messages; it pauses and resumes with playback and clears when the player goes idle.
 */
public class LiveRoomDanmakuView extends FrameLayout implements IControlComponent {

    /** Time a danmaku takes to cross the view, in ms. */
    private static final long DURATION = 7000;

    private final List<ObjectAnimator> running = new ArrayList<>();
    private long[] rowUsedAt = new long[0];
    private final int rowHeight;
    private boolean showing = true;
    private boolean paused;

    public LiveRoomDanmakuView(@NonNull Context context) {
        this(context, null);
    }

    public LiveRoomDanmakuView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoomDanmakuView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = ResourceUtils.dp2px(26);
        setClickable(false);
    }

    /**
     * Adds one message. Safe to call from any thread; dropped while hidden or when it has no text.
     */
    public void addDanmaku(TextChatMessage message, boolean isSelf) {
        if (message == null || TextUtils.isEmpty(message.getContent())) {
            return;
        }
        post(() -> {
            if (!showing || getWidth() == 0) {
                return;
            }
            launch(message.getContent(), isSelf);
        });
    }

    private void launch(String content, boolean isSelf) {
        int rows = Math.max(1, getHeight() / rowHeight);
        if (rowUsedAt.length != rows) {
            rowUsedAt = new long[rows];
        }
        int row = 0;
        for (int i = 1; i < rows; i++) {
            if (rowUsedAt[i] < rowUsedAt[row]) {
                row = i;
            }
        }
        rowUsedAt[row] = System.currentTimeMillis();

        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setTextSize(15);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        if (isSelf) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(ResourceUtils.dp2px(1), Color.WHITE);
            border.setCornerRadius(ResourceUtils.dp2px(3));
            textView.setBackground(border);
            textView.setPadding(ResourceUtils.dp2px(4), 0, ResourceUtils.dp2px(4), 0);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = row * rowHeight;
        addView(textView, params);

        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X,
                getWidth(), -textView.getMeasuredWidth());
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animator);
                removeView(textView);
            }
        });
        running.add(animator);
        animator.start();
        if (paused) {
            animator.pause();
        }
    }

    public void show() {
        showing = true;
        setVisibility(VISIBLE);
    }

    /** Hides the layer and clears what is on screen. */
    public void hide() {
        showing = false;
        clear();
        setVisibility(GONE);
    }

    private void clear() {
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            animator.cancel();
        }
        running.clear();
        removeAllViews();
    }

    /** Stops and removes every danmaku on screen. */
    public void stop() {
        clear();
    }

    /** Stops everything and leaves the layer hidden, for when the room screen goes away. */
    public void release() {
        clear();
        showing = false;
    }

    private void setPaused(boolean pause) {
        paused = pause;
        for (ObjectAnimator animator : running) {
            if (pause) {
                animator.pause();
            } else {
                animator.resume();
            }
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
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
        switch (playState) {
            case VideoView.STATE_IDLE:
                clear();
                break;
            case VideoView.STATE_PAUSED:
                setPaused(true);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PLAYING:
                setPaused(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
