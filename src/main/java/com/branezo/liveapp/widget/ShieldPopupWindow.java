package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;

/**
 * Live-room popup with two check boxes: hide welcome messages and hide gift messages. A box
 * starts checked when its "show" preference (key_show_welcome_message, key_show_gift_message,
 * both default true) is off. Toggling a box only tells the listener, which stores the choice.
 * Tapping outside closes the popup.
 */
public class ShieldPopupWindow extends PopupWindow {

    private OnCheckListener onCheckListener;

    public ShieldPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_shield, null);
        CheckBox cbWelcome = (CheckBox) view.findViewById(R.id.cb_shield_welcome);
        CheckBox cbGift = (CheckBox) view.findViewById(R.id.cb_shield_gift);

        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        cbWelcome.setChecked(!sp.getBoolean(SharedPreferencesUtil.KEY_SHOW_WELCOME_MESSAGE, true));
        cbGift.setChecked(!sp.getBoolean(SharedPreferencesUtil.KEY_SHOW_GIFT_MESSAGE, true));
        // Listeners go on after the initial state, so setting it reports nothing.
        cbWelcome.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckListener != null) {
                onCheckListener.onCheckWelcome(isChecked);
            }
        });
        cbGift.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckListener != null) {
                onCheckListener.onCheckGift(isChecked);
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * check is the box's new state: true means the messages are to be hidden.
     */
    public interface OnCheckListener {
        void onCheckWelcome(boolean check);

        void onCheckGift(boolean check);
    }
}
