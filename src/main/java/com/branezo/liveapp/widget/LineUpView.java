/*
 * Shows two line-ups on a drawn pitch. setData builds one child view per starter and tags it with
 * its player bean. placePlayers turns each bean's coordinates into FrameLayout margins, and
 * onSizeChanged runs it again once the size is known or changes. onDraw paints the pitch markings
 * before the children are drawn, so the players sit on top of the lines. The markings scale with
 * the view's size, and the player views keep fixed dp sizes.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

/**
 * Football pitch with both starting elevens on it. The pitch is drawn upright, home half at the
 * top; each player is placed by its own coordinates, x as a percentage of the width and y on the
 * 0-200 scale of the length (home goal at 0). A player shows as a shirt-number disc (home blue,
 * away red) with the name below; tapping one reports it to the player-click listener. The view is
 * as tall as a pitch of its width (105 x 68) unless its height is fixed.
 */
public class LineUpView extends FrameLayout {

    /**
     * About 1.544, so a 680 px wide view measures 1050 px tall.
     */
    private static final float LENGTH_TO_WIDTH = 105f / 68f;
    private static final int HOME_COLOR = Color.parseColor("#2D7CF6");
    private static final int AWAY_COLOR = Color.parseColor("#F23C3C");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnPlayerClick onPlayerClick;

    public LineUpView(Context context) {
        this(context, null);
    }

    public LineUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets onDraw run, since a ViewGroup normally skips its own drawing.
        setWillNotDraw(false);
        setBackgroundColor(Color.parseColor("#3A9A4A"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#80FFFFFF"));
        linePaint.setStrokeWidth(ResourceUtils.dp2px(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a height that is not fixed is replaced. The width comes from the spec's size
        // whatever its mode, so an UNSPECIFIED width spec can give 0.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * LENGTH_TO_WIDTH), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Player positions are relative to the size, so they are placed again.
        post(this::placePlayers);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Gap between the view edge and the touch lines; the box sizes below are measured on the
        // field inside it.
        float inset = ResourceUtils.dp2px(8);
        float w = getWidth();
        float h = getHeight();
        // Touch lines and halfway line.
        rect.set(inset, inset, w - inset, h - inset);
        canvas.drawRect(rect, linePaint);
        canvas.drawLine(inset, h / 2f, w - inset, h / 2f, linePaint);
        // Centre-circle radius is 9.15 m on the 68 m width scale, taken from the full view width:
        // at w = 680 it is 91.5 px.
        canvas.drawCircle(w / 2f, h / 2f, w * 9.15f / 68f, linePaint);
        // Penalty areas (40.3 x 16.5 m) and goal areas (18.3 x 5.5 m) at both ends.
        float fieldW = w - 2 * inset;
        float fieldH = h - 2 * inset;
        // With fieldW 664 the penalty area is about 393.5 px wide; fieldH gives its depth along
        // the length.
        drawBox(canvas, fieldW * 40.3f / 68f, fieldH * 16.5f / 105f, inset, true);
        drawBox(canvas, fieldW * 18.3f / 68f, fieldH * 5.5f / 105f, inset, true);
        drawBox(canvas, fieldW * 40.3f / 68f, fieldH * 16.5f / 105f, inset, false);
        drawBox(canvas, fieldW * 18.3f / 68f, fieldH * 5.5f / 105f, inset, false);
    }

    private void drawBox(Canvas canvas, float boxWidth, float boxHeight, float inset, boolean top) {
        // Each box is centred on the view's width, which is also the field's centre because the
        // inset is the same on both sides.
        float left = (getWidth() - boxWidth) / 2f;
        if (top) {
            rect.set(left, inset, left + boxWidth, inset + boxHeight);
        } else {
            // The bottom box mirrors the top one and rests on the bottom touch line.
            rect.set(left, getHeight() - inset - boxHeight, left + boxWidth, getHeight() - inset);
        }
        canvas.drawRect(rect, linePaint);
    }

    /**
     * Shows the starters of this lineup, replacing any shown before. Null clears the pitch.
     */
    public void setData(LineupRes.DataBean data) {
        // Drops the old player views together with their tags and click listeners, so a second
        // call does not stack line-ups.
        removeAllViews();
        if (data != null && data.getFirstPlayer() != null) {
            addPlayers(data.getFirstPlayer().getHome(), HOME_COLOR);
            addPlayers(data.getFirstPlayer().getAway(), AWAY_COLOR);
        }
        // Before the first layout the size is 0 and this returns at once; the posted call from
        // onSizeChanged then does the placing.
        placePlayers();
    }

    private void addPlayers(List<LineupRes.DataBean.FirstPlayerBean.FirstBean> players, int color) {
        if (players == null) {
            return;
        }
        for (LineupRes.DataBean.FirstPlayerBean.FirstBean player : players) {
            View playerView = createPlayerView(player, color);
            // The tag is the only way placePlayers finds a child's coordinates; children without a
            // player tag are skipped.
            playerView.setTag(player);
            playerView.setOnClickListener(v -> {
                if (onPlayerClick != null) {
                    onPlayerClick.onPlayerClick(player);
                }
            });
            // The 60 dp width is why placePlayers subtracts 30 dp; the two values have to change
            // together.
            addView(playerView, new LayoutParams(ResourceUtils.dp2px(60), LayoutParams.WRAP_CONTENT));
        }
    }

    private View createPlayerView(LineupRes.DataBean.FirstPlayerBean.FirstBean player, int color) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView number = new TextView(context);
        number.setText(String.valueOf(player.getNumber()));
        number.setTextColor(Color.WHITE);
        number.setTextSize(12);
        number.setGravity(Gravity.CENTER);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(color);
        disc.setStroke(ResourceUtils.dp2px(1), Color.WHITE);
        number.setBackground(disc);
        // 26 dp disc, whose half is the 13 dp discHalf used in placePlayers.
        int size = ResourceUtils.dp2px(26);
        layout.addView(number, new LinearLayout.LayoutParams(size, size));

        TextView name = new TextView(context);
        name.setText(player.getName());
        name.setTextColor(Color.WHITE);
        name.setTextSize(10);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setGravity(Gravity.CENTER);
        layout.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Centres each player's disc on its pitch point. */
    private void placePlayers() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        int discHalf = ResourceUtils.dp2px(13);
        int viewHalf = ResourceUtils.dp2px(30);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag();
            if (!(tag instanceof LineupRes.DataBean.FirstPlayerBean.FirstBean)) {
                continue;
            }
            LineupRes.DataBean.FirstPlayerBean.FirstBean player = (LineupRes.DataBean.FirstPlayerBean.FirstBean) tag;
            // x is clamped to 0..100 percent of the width: with w = 680 and x = 50 the point is
            // 340, and subtracting 30 dp centres the 60 dp column on it.
            float x = w * Math.max(0, Math.min(100, player.getX())) / 100f;
            // y is clamped to 0..200, so 100 lands on the halfway line at h/2. The disc's half
            // height is subtracted, so the disc's centre sits on the point and the name hangs
            // below it.
            float y = h * Math.max(0, Math.min(200, player.getY())) / 200f;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.leftMargin = (int) (x - viewHalf);
            params.topMargin = (int) (y - discHalf);
            // Setting the params again requests a layout, so the new margins take effect.
            child.setLayoutParams(params);
        }
    }

    public void setOnPlayerClick(OnPlayerClick onPlayerClick) {
        this.onPlayerClick = onPlayerClick;
    }

    public interface OnPlayerClick {
        void onPlayerClick(LineupRes.DataBean.FirstPlayerBean.FirstBean bean);
    }
}
