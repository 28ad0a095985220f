/*
 * Builds a slide-to-verify dialog in which a seek bar drives a custom drawn picture. The seek
 * bar's progress, from 0 to MAX, is turned into the piece's position as a fraction, and the dialog
 * reads the picture's gapX directly to score a release. Both fractions are measured against the
 * same travel width, so slider steps and pixels stay in step. newPuzzle must run only after
 * puzzleView has been created.
 */
package com.branezo.liveapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.Random;

/**
 * Slide-to-verify puzzle shown before an SMS code is sent. A square gap sits at a random spot of
 * the picture; dragging the slider moves the piece along the same row. Letting go with the piece
 * within TOLERANCE of the gap passes: the dialog closes and the verify listener runs. Otherwise
 * the slider springs back and the gap moves somewhere else.
 */
public class SliderVerifyDialog extends Dialog {

    /**
     * The seek bar's range. progress / MAX gives the piece fraction, and gapX * MAX turns the gap
     * back into steps, so TOLERANCE 30 allows a miss of 3% of the travel.
     */
    private static final int MAX = 1000;
    /** Allowed miss, in slider steps (of MAX). */
    private static final int TOLERANCE = 30;

    private final Random random = new Random();
    private PuzzleView puzzleView;
    private SeekBar seekBar;
    private TextView tvTip;
    private OnVerifyListener onVerifyListener;

    public SliderVerifyDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_slider_verify);
        FrameLayout flPuzzle = (FrameLayout) findViewById(R.id.fl_puzzle);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        puzzleView = new PuzzleView(getContext());
        flPuzzle.addView(puzzleView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Runs before the seek bar listener is attached, so the first gap and piece are set on the
        // view directly.
        newPuzzle();

        seekBar.setMax(MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser is ignored, so the setProgress(0) in check also moves the piece back to
                // the start.
                puzzleView.setPiece(progress / (float) MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // A position is scored only when the finger lifts, never during the drag.
                check(bar.getProgress());
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(48f);
            window.setAttributes(params);
        }
    }

    /** Puts the gap at a random spot between 30% and 95% of the row, away from the start. */
    private void newPuzzle() {
        // x falls in [0.3, 0.95) and y in [0.2, 0.6) of the vertical room, so the gap never sits
        // at the piece's starting spot.
        puzzleView.setGap(0.3f + random.nextFloat() * 0.65f, 0.2f + random.nextFloat() * 0.4f);
        puzzleView.setPiece(0f);
    }

    private void check(int progress) {
        // Example: gapX 0.5 gives a target of 500, so a release anywhere from 470 to 530 passes.
        int target = Math.round(puzzleView.gapX * MAX);
        if (Math.abs(progress - target) <= TOLERANCE) {
            tvTip.setText("验证通过");
            tvTip.setTextColor(Color.parseColor("#4CAF50"));
            dismiss();
            if (onVerifyListener != null) {
                onVerifyListener.onVerify();
            }
        } else {
            tvTip.setText("验证失败，请重新拖动滑块");
            tvTip.setTextColor(Color.parseColor("#F44336"));
            // This triggers onProgressChanged, which returns the piece to 0 before newPuzzle moves
            // the gap.
            seekBar.setProgress(0);
            newPuzzle();
        }
    }

    public void setOnVerifyListener(OnVerifyListener onVerifyListener) {
        this.onVerifyListener = onVerifyListener;
    }

    public interface OnVerifyListener {
        void onVerify();
    }

    /**
     * The picture: a gradient background, the dark gap, and the piece at its slider position.
     * Positions are fractions of the room the piece can travel (view width less one piece).
     */
    private static class PuzzleView extends View {
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint pieceBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /**
         * The piece and the gap share this size, so a matching x lines them up exactly.
         */
        private final int pieceSize = ResourceUtils.dp2px(44);
        private float gapX;
        private float gapY;
        private float pieceX;

        PuzzleView(Context context) {
            super(context);
            gapPaint.setColor(Color.parseColor("#99000000"));
            piecePaint.setColor(Color.parseColor("#FFB74D"));
            pieceBorderPaint.setStyle(Paint.Style.STROKE);
            pieceBorderPaint.setStrokeWidth(ResourceUtils.dp2px(2));
            pieceBorderPaint.setColor(Color.WHITE);
        }

        void setGap(float x, float y) {
            gapX = x;
            gapY = y;
            invalidate();
        }

        void setPiece(float x) {
            pieceX = x;
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Rebuilt on each resize so that the gradient always runs from the top-left corner to
            // the bottom-right corner of the current size.
            bgPaint.setShader(new LinearGradient(0, 0, w, h, Color.parseColor("#4FC3F7"),
                    Color.parseColor("#7E57C2"), Shader.TileMode.CLAMP));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = ResourceUtils.dp2px(4);
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, bgPaint);
            // Example: width 300 px with a 132 px piece gives travel 168, so gapX 0.5 puts the
            // gap's left edge at 84 and piece fraction 1 sits flush right.
            float travel = getWidth() - pieceSize;
            // The piece is drawn with the same top as the gap, so only its x can differ.
            float top = gapY * (getHeight() - pieceSize);
            rect.set(gapX * travel, top, gapX * travel + pieceSize, top + pieceSize);
            canvas.drawRoundRect(rect, radius, radius, gapPaint);
            rect.set(pieceX * travel, top, pieceX * travel + pieceSize, top + pieceSize);
            canvas.drawRoundRect(rect, radius, radius, piecePaint);
            // The border is stroked over the same rect after the fill, so the white edge stays on
            // top.
            canvas.drawRoundRect(rect, radius, radius, pieceBorderPaint);
        }
    }
}
