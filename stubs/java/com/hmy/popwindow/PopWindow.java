/*
 * Stand-in for the popwindow library's PopWindow (com.hmy.popwindow, not served by the Maven
 * registry), written from the app's calls in CreateGroupActivity: new PopWindow.Builder(activity)
 * .setStyle(PopWindowStyle.PopUp).addItemAction(..)...create().show().
 */
package com.hmy.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of action rows that slides up from the bottom of the activity over a dimmed screen.
 * Normal rows form one block; cancel rows sit in a separate block below. Tapping a row or the
 * dimmed area closes it.
 */
public class PopWindow {

    public enum PopWindowStyle {
        /**
         * Rows at the bottom of the screen.
         */
        PopUp
    }

    private static final int DIM_COLOR = 0x66000000;
    private static final int TEXT_NORMAL = 0xFF333333;
    private static final int TEXT_CANCEL = 0xFF999999;
    private static final int DIVIDER = 0xFFE5E5E5;

    private final Activity activity;
    private final List<PopItemAction> actions;
    private PopupWindow popupWindow;

    private PopWindow(Builder builder) {
        activity = builder.activity;
        actions = new ArrayList<>(builder.actions);
    }

    public void show() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(buildContent(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        }
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(DIM_COLOR);
        root.setOnClickListener(v -> dismiss());

        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(10);
        sheet.setPadding(margin, 0, margin, margin);
        // Taps on the sheet itself must not reach the dimmed area behind it.
        sheet.setClickable(true);

        LinearLayout normalBlock = newBlock();
        LinearLayout cancelBlock = newBlock();
        for (PopItemAction action : actions) {
            boolean cancel = action.getStyle() == PopItemAction.PopItemStyle.Cancel;
            LinearLayout block = cancel ? cancelBlock : normalBlock;
            if (block.getChildCount() > 0) {
                View divider = new View(activity);
                divider.setBackgroundColor(DIVIDER);
                block.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            block.addView(newRow(action, cancel), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
        }
        if (normalBlock.getChildCount() > 0) {
            sheet.addView(normalBlock);
        }
        if (cancelBlock.getChildCount() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = margin;
            sheet.addView(cancelBlock, params);
        }

        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private LinearLayout newBlock() {
        LinearLayout block = new LinearLayout(activity);
        block.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        block.setBackground(background);
        return block;
    }

    private TextView newRow(PopItemAction action, boolean cancel) {
        TextView row = new TextView(activity);
        row.setText(action.getText());
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setTextColor(cancel ? TEXT_CANCEL : TEXT_NORMAL);
        row.setOnClickListener(v -> {
            dismiss();
            if (action.getListener() != null) {
                action.getListener().onClick();
            }
        });
        return row;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Activity activity;
        private final List<PopItemAction> actions = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Only PopUp is used: the rows always come up from the bottom.
         */
        public Builder setStyle(PopWindowStyle style) {
            // This stub ignores the style, so the rows always come up from the bottom of the
            // screen. The library's PopWindow uses the chosen style to lay out the window.
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            actions.add(action);
            return this;
        }

        public PopWindow create() {
            return new PopWindow(this);
        }
    }
}
