/*
 * Consent dialog built on deferred apply. Setters store text, colour and listeners, and applyTexts
 * copies them to the views. onCreate runs applyTexts once the views are found. A single onClick
 * handles all four tappable views by id. The two link views only notify their listeners, while the
 * two buttons notify and then dismiss.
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
 * Privacy-policy dialog: a title, the summary text, links to the user agreement and to the privacy
 * policy, and a decline and an agree button. The back key and outside taps are disabled, so the
 * user has to choose one of the two buttons. The links only call their listeners; the dialog
 * stays open while the linked page is shown.
 */
public class CustomUserDialog extends Dialog implements View.OnClickListener {
    /**
     * Used only to resolve the confirm colour resource.
     */
    private Context context;
    private TextView tv_title;
    private TextView tv_message;
    private TextView bt_cancel;
    private TextView bt_confirm;

    private CharSequence title;
    private CharSequence message;
    private String cancelText;
    private String confirmText;
    /**
     * Colour resource id. The value 0 leaves the confirm colour from the layout.
     */
    private int confirmColorId;
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    /**
     * Link listeners, set separately from the buttons. Without them, tapping a link does nothing.
     */
    private OnUserListener userListener;
    private OnPrivateListener privateListener;

    public CustomUserDialog(Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_custom_user);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Fixed width of 300dp, converted to pixels. The height wraps the layout.
        p.width = ResourceUtils.dp2px(300);
        getWindow().setAttributes(p);
        // Together these block outside taps and the back key, so the dialog can only close through
        // the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_title = (TextView) findViewById(R.id.title);
        tv_message = (TextView) findViewById(R.id.message);
        TextView tv_user = (TextView) findViewById(R.id.tv_user_agreement);
        TextView tv_private = (TextView) findViewById(R.id.tv_privacy_policy);
        bt_cancel = (TextView) findViewById(R.id.cancel);
        bt_confirm = (TextView) findViewById(R.id.confirm);
        tv_user.setOnClickListener(this);
        tv_private.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        // Applies values set before show(). Setters called later run applyTexts again themselves.
        applyTexts();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        applyTexts();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        applyTexts();
    }

    public void setBtn_color_confirm(int colorId) {
        this.confirmColorId = colorId;
        applyTexts();
    }

    public void setCancel(String text, OnCancelListener cancelListener) {
        this.cancelText = text;
        this.cancelListener = cancelListener;
        applyTexts();
    }

    public void setConfirm(String text, OnConfirmListener confirmListener) {
        this.confirmText = text;
        this.confirmListener = confirmListener;
        applyTexts();
    }

    /**
     * Called when the user-agreement link is tapped.
     */
    public void setUserListener(OnUserListener userListener) {
        this.userListener = userListener;
    }

    /**
     * Called when the privacy-policy link is tapped.
     */
    public void setOnPrivateListener(OnPrivateListener privateListener) {
        this.privateListener = privateListener;
    }

    private void applyTexts() {
        // The views are null before onCreate, so setters called then only store their values.
        // tv_title stands in for all the views, since they are found in the same onCreate.
        if (tv_title == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        // A null message keeps the layout text. An empty one is written, leaving the view blank
        // but still visible.
        if (message != null) {
            tv_message.setText(message);
        }
        if (cancelText != null) {
            bt_cancel.setText(cancelText);
        }
        if (confirmText != null) {
            bt_confirm.setText(confirmText);
        }
        if (confirmColorId != 0) {
            bt_confirm.setTextColor(context.getResources().getColor(confirmColorId));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                if (null != userListener) {
                    // No dismiss here. The dialog stays up, so the user still has to pick a button
                    // after viewing the linked page.
                    userListener.onUser(CustomUserDialog.this);
                }
                break;
            case R.id.tv_privacy_policy:
                if (null != privateListener) {
                    privateListener.onPrivate(CustomUserDialog.this);
                }
                break;
            case R.id.confirm:
                if (null != confirmListener) {
                    // The listener runs first and then the dialog is dismissed, the same order as
                    // the cancel branch.
                    confirmListener.onConfirm(CustomUserDialog.this);
                }
                dismiss();
                break;
            case R.id.cancel:
                if (null != cancelListener) {
                    cancelListener.onCancel(CustomUserDialog.this);
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(CustomUserDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(CustomUserDialog dialog);
    }

    public interface OnUserListener {
        void onUser(CustomUserDialog dialog);
    }

    public interface OnPrivateListener {
        void onPrivate(CustomUserDialog dialog);
    }
}
