/*
 * Configurable two-button dialog whose state lives in plain fields until the views exist. Each
 * setter writes its field and calls the matching apply method. Each apply method returns early
 * while its views are null. onCreate finds the views and then runs all three apply methods. As a
 * result, values set before show() reach the screen, and values set afterwards update it at once.
 * Button taps go through onClick, which dispatches by view id.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Two-button message dialog with an optional title. Every setter may be called before or after
 * show(): values are stored and applied to the views once they exist. Both buttons call their
 * listener and then dismiss the dialog.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for the string lookup in setTitle(int) and the colour lookups in the apply methods.
     */
    private Context context;
    private TextView tv_title;
    private TextView tv_message;
    private TextView bt_cancel;
    private TextView bt_confirm;

    private CharSequence title;
    /**
     * Colour resource id. The value 0 means unset, and the colour from the layout is kept.
     */
    private int titleColorId;
    private CharSequence message;
    /**
     * A null text keeps the button text from the layout.
     */
    private String cancelText;
    private String confirmText;
    private int cancelColorId;
    private int confirmColorId;
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    public CustomDialog(Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_custom);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ResourceUtils.dp2px(270);
        getWindow().setAttributes(p);
        tv_title = (TextView) findViewById(R.id.title);
        tv_message = (TextView) findViewById(R.id.message);
        bt_cancel = (TextView) findViewById(R.id.cancel);
        bt_confirm = (TextView) findViewById(R.id.confirm);
        bt_cancel.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        // Runs after the views are found, so values stored by setters called before show() are
        // pushed to the screen here.
        applyTitle();
        applyMessage();
        applyButtons();
    }

    /**
     * A null or empty title hides the title line.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
    }

    @Override
    public void setTitle(int titleId) {
        // The string is resolved at call time and stored as plain text. It then passes the same
        // empty check as setTitle(CharSequence).
        setTitle(context.getString(titleId));
    }

    /**
     * colorId is a colour resource.
     */
    public void setTitleColor(int colorId) {
        this.titleColorId = colorId;
        applyTitle();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        applyMessage();
    }

    public void setBtn_color_cancel(int colorId) {
        this.cancelColorId = colorId;
        applyButtons();
    }

    public void setBtn_color_confirm(int colorId) {
        this.confirmColorId = colorId;
        applyButtons();
    }

    public void setCancel(String text, OnCancelListener cancelListener) {
        this.cancelText = text;
        this.cancelListener = cancelListener;
        applyButtons();
    }

    public void setConfirm(String text, OnConfirmListener confirmListener) {
        this.confirmText = text;
        this.confirmListener = confirmListener;
        applyButtons();
    }

    private void applyTitle() {
        if (tv_title == null) {
            return;
        }
        // Empty covers both null and "". A later non-empty title makes the line visible again.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        if (titleColorId != 0) {
            tv_title.setTextColor(context.getResources().getColor(titleColorId));
        }
    }

    private void applyMessage() {
        if (tv_message == null) {
            return;
        }
        // Unlike the button texts, an empty message hides the view instead of keeping the layout
        // text.
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }
    }

    private void applyButtons() {
        // Both buttons are found together in onCreate, so checking one for null covers both.
        if (bt_cancel == null) {
            return;
        }
        if (cancelText != null) {
            bt_cancel.setText(cancelText);
        }
        if (confirmText != null) {
            bt_confirm.setText(confirmText);
        }
        if (cancelColorId != 0) {
            bt_cancel.setTextColor(context.getResources().getColor(cancelColorId));
        }
        if (confirmColorId != 0) {
            bt_confirm.setTextColor(context.getResources().getColor(confirmColorId));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (null != confirmListener) {
                    // The listener runs before dismiss, so it sees the dialog still open. The
                    // dialog closes whatever the listener does.
                    confirmListener.onConfirm(CustomDialog.this);
                }
                dismiss();
                break;
            case R.id.cancel:
                if (null != cancelListener) {
                    cancelListener.onCancel(CustomDialog.this);
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(CustomDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(CustomDialog dialog);
    }
}
