package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * One room-keeper (房管) notice bubble. show() slides it in from the right edge of its parent,
 * keeps it for a moment and fades it out; the listener hears the end of the whole run, which is
 * where the caller removes the view.
 */
public class RoomKeeperNotice extends TextView {

    public RoomKeeperNotice(Context context, String content) {
        super(context);
        setText(content);
        setTextColor(Color.WHITE);
        setTextSize(13);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(ResourceUtils.dp2px(10), ResourceUtils.dp2px(5), ResourceUtils.dp2px(10), ResourceUtils.dp2px(5));
        setBackgroundResource(R.drawable.shape_bg_room_keeper_notice);
    }

    /**
     * Slide in over 800 ms, stay for 2500 ms, then fade out over 700 ms. The view keeps the final
     * transparent state until the listener removes it.
     */
    public void show(Animation.AnimationListener listener) {
        TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        slideIn.setDuration(800);
        slideIn.setInterpolator(new DecelerateInterpolator());

        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setStartOffset(800 + 2500);
        fadeOut.setDuration(700);
        fadeOut.setInterpolator(new AccelerateInterpolator());

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(slideIn);
        set.addAnimation(fadeOut);
        set.setFillAfter(true);
        set.setAnimationListener(listener);
        startAnimation(set);
    }
}
