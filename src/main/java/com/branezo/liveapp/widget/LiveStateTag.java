package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Small rounded tag on a room cover telling its state. State 0 is "直播中" (on air) with an
 * animated spectrum in front of the text; state 1 is "预约" (reserved), text only.
 */
public class LiveStateTag extends LinearLayout {

    public static final int STATE_LIVING = 0;
    public static final int STATE_RESERVED = 1;

    private static final int COLOR_LIVING = Color.parseColor("#FF4B4B");
    private static final int COLOR_RESERVED = Color.parseColor("#FF9A1F");

    private SpectrumView spectrumView;
    private TextView tvState;
    private GradientDrawable background;
    private int state = STATE_LIVING;

    public LiveStateTag(Context context) {
        this(context, null);
    }

    public LiveStateTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStateTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(ResourceUtils.dp2px(5), ResourceUtils.dp2px(2), ResourceUtils.dp2px(5), ResourceUtils.dp2px(2));

        background = new GradientDrawable();
        background.setCornerRadius(ResourceUtils.dp2px(3));
        setBackground(background);

        spectrumView = new SpectrumView(context);
        LayoutParams spectrumParams = new LayoutParams(ResourceUtils.dp2px(8), ResourceUtils.dp2px(8));
        spectrumParams.setMarginEnd(ResourceUtils.dp2px(3));
        addView(spectrumView, spectrumParams);

        tvState = new TextView(context);
        tvState.setTextColor(Color.WHITE);
        tvState.setTextSize(10);
        tvState.setSingleLine(true);
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(STATE_LIVING);
    }

    /**
     * 0 shows the on-air look, 1 the reserved look. Leaving state 0 stops the spectrum.
     */
    public void setState(int state) {
        this.state = state;
        if (state == STATE_RESERVED) {
            spectrumView.cancel();
            spectrumView.setVisibility(GONE);
            tvState.setText("预约");
            background.setColor(COLOR_RESERVED);
        } else {
            spectrumView.setVisibility(VISIBLE);
            tvState.setText("直播中");
            background.setColor(COLOR_LIVING);
        }
    }

    /**
     * Animates the spectrum, one cycle per duration ms. Only meaningful in the on-air state.
     */
    public void start(long duration) {
        if (state == STATE_LIVING) {
            spectrumView.start(duration);
        }
    }
}
