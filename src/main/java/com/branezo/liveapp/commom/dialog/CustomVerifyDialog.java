/*
 * Drives a SeekBar as a slide check. onProgressChanged reports user drags and detects the end, and
 * onStopTrackingTouch resets early releases. report updates the message line and forwards to the
 * listener. The verified flag is the state these callbacks share; once it is set, both return
 * without reporting.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Slide-to-verify dialog. The user drags the slider from 0 to 100; every move is reported to the
 * progress listener. Letting go before the end puts the slider back to 0. Reaching 100 locks the
 * slider and reports 100 exactly once, with the success message; the listener closes the dialog.
 */
public class CustomVerifyDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    /**
     * Also set as the SeekBar maximum in onCreate, so a full drag reaches exactly this value.
     */
    private static final int MAX = 100;
    private static final String MSG_HINT = "请按住滑块，拖动到最右边";
    private static final String MSG_SUCCESS = "验证通过";

    private TextView tv_message;
    private SeekBar seekBar;
    /**
     * Set once, at the end of the drag. Nothing in this class clears it.
     */
    private boolean verified;
    private OnProgressListener onProgressListener;

    public CustomVerifyDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    public void setOnProgress(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_custom_verify);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ResourceUtils.dp2px(300);
        getWindow().setAttributes(p);
        // Only outside taps are blocked. The back key still cancels, since the dialog stays
        // cancelable by default.
        setCanceledOnTouchOutside(false);
        tv_message = (TextView) findViewById(R.id.tv_message);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        TextView bt_cancel = (TextView) findViewById(R.id.cancel);
        bt_cancel.setOnClickListener(v -> dismiss());
        tv_message.setText(MSG_HINT);
        seekBar.setMax(MAX);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skipping changes not made by the user ignores the setProgress(0) in onStopTrackingTouch.
        // That way a reset is reported once, by that method, not twice.
        if (verified || !fromUser) {
            return;
        }
        // Example: a drag reaching 100 sets verified and disables the bar. Any later release then
        // reports nothing more.
        if (progress >= MAX) {
            verified = true;
            seekBar.setEnabled(false);
            report(MAX, MSG_SUCCESS);
        } else {
            report(progress, MSG_HINT);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (verified) {
            return;
        }
        // Released short of the end: start again from 0.
        seekBar.setProgress(0);
        // Example: released at 60, the listener first sees 60 while dragging and then gets 0 with
        // the hint message.
        report(0, MSG_HINT);
    }

    private void report(int progress, String message) {
        // The message view is updated even when no listener is set.
        tv_message.setText(message);
        if (onProgressListener != null) {
            onProgressListener.onProgress(progress, message);
        }
    }

    public interface OnProgressListener {
        void onProgress(int progress, String message);
    }
}
