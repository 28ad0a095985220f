package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.branezo.liveapp.R;

/**
 * "More" popup of a community post with two actions, shield ("屏蔽") and report ("举报"). A tap
 * closes the popup and then tells the listener. The report callback gets the root view of the
 * window the popup was anchored in, which stays valid for showing the next popup.
 */
public class ShieldAndReportPopup extends PopupWindow {

    private OnCheckListener onCheckListener;
    private View anchor;

    public ShieldAndReportPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_shield_report, null);
        view.findViewById(R.id.tv_shield).setOnClickListener(v -> {
            dismiss();
            if (onCheckListener != null) {
                onCheckListener.onClickShield();
            }
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            dismiss();
            if (onCheckListener != null) {
                onCheckListener.onClickReport(anchor != null ? anchor.getRootView() : v);
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        this.anchor = anchor;
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onClickShield();

        void onClickReport(View rootView);
    }
}
