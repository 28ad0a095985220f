// Stand-in for com.youqiu.marqueeview (MarqueeView), a module not served by the registry;
// written from the app's calls.
package com.youqiu.marqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * Shows a list of one-line notices one at a time; with more than one notice a Handler timer moves
 * on to the next every few seconds while the view is attached, sliding the old one up and the new
 * one in from below. Each notice is a TextView inside its own horizontal LinearLayout, so the view
 * operation set through setSpecialOpeInterFace may give it LinearLayout params.
 */
public class MarqueeView extends ViewAnimator {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    /**
     * Applied to every notice TextView, those already shown and those made later.
     */
    public interface SpecialOpeInterFace {
        void operate(View view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, FLIP_INTERVAL);
        }
    };
    private boolean flipping;

    private SpecialOpeInterFace specialOpeInterFace;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startWithList(List<String> notices) {
        startWithList(notices, null);
    }

    /**
     * iconIds, when given, holds a drawable resource shown left of the notice at the same
     * position; a missing or 0 entry shows no icon.
     */
    public void startWithList(List<String> notices, List<Integer> iconIds) {
        stopFlipping();
        removeAllViews();
        if (notices == null || notices.isEmpty()) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            int iconId = iconIds != null && i < iconIds.size() && iconIds.get(i) != null ? iconIds.get(i) : 0;
            addView(createItem(i, notices.get(i), iconId));
        }
        setDisplayedChild(0);
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    /**
     * Stops moving on to the next notice; the current one stays shown.
     */
    public void stopFlipping() {
        flipping = false;
        handler.removeCallbacks(flipRunnable);
    }

    private void startFlipping() {
        flipping = true;
        handler.removeCallbacks(flipRunnable);
        if (isAttachedToWindow()) {
            handler.postDelayed(flipRunnable, FLIP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) {
            handler.removeCallbacks(flipRunnable);
            handler.postDelayed(flipRunnable, FLIP_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(flipRunnable);
    }

    public void setSpecialOpeInterFace(SpecialOpeInterFace specialOpeInterFace) {
        this.specialOpeInterFace = specialOpeInterFace;
        if (specialOpeInterFace == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            specialOpeInterFace.operate(((LinearLayout) getChildAt(i)).getChildAt(0));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private View createItem(final int position, String notice, int iconId) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);

        final TextView textView = new TextView(getContext());
        textView.setText(notice);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if (iconId != 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
            textView.setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density));
        }
        item.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (specialOpeInterFace != null) {
            specialOpeInterFace.operate(textView);
        }
        View.OnClickListener click = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, textView);
            }
        };
        item.setOnClickListener(click);
        textView.setOnClickListener(click);
        return item;
    }
}
