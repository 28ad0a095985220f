/*
 * Inflates the two-action layout once in the constructor and forwards each tap to a listener. The
 * click lambdas read the field when tapped, so the listener can be set at any time after
 * construction. With no listener, the taps do nothing and the popup stays shown.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;

/**
 * Small popup next to a chat user's name with two actions: hide this user ("屏蔽") and report
 * ("举报"). The taps only call the listener, which closes the popup itself. Tapping outside closes
 * it.
 */
public class ReportPopup extends PopupWindow {
    private Context mContext;
    private OnClickListener onClickListener;

    public ReportPopup(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_report, null);
        TextView noSee = (TextView) view.findViewById(R.id.tv_no_see);
        TextView report = (TextView) view.findViewById(R.id.tv_report);
        noSee.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickNoSee();
            }
        });
        report.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickReport();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, even a transparent one, is set together with focusable and
        // outside-touchable so that a touch outside the popup or the back key closes it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickNoSee();

        void onClickReport();
    }
}
