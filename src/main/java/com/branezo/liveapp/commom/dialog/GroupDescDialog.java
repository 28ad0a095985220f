/*
 * Shows a fixed-width dialog where the user types text, then reports either that text or a cancel
 * to the caller. Callers register listeners with setConfirm and setCancel, and onCreate inflates
 * the layout, sizes the window and routes both buttons to onClick. Confirm is refused while the
 * trimmed text is over 100 characters. Otherwise the confirm listener gets the text and the dialog
 * closes. Cancel also closes it after notifying its listener.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.utils.AppUtil;

public class GroupDescDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Button bt_confirm;
    private Button bt_cancel;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private EditText content_dl;

    public void setCancel(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public GroupDescDialog(Context context) {
        super(context);
        this.context = context;
    }

    public GroupDescDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group_desc);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        Point screenPoint = new Point();
        d.getSize(screenPoint);
        // Only the width is forced, to 270 dp converted to pixels for the current display. The
        // height keeps whatever value the window attributes already held.
        p.width = AppUtil.dp2px(context, 270);
        getWindow().setAttributes(p); // 设置生效
        // With both flags off, back presses and outside taps cannot close the dialog, so the two
        // buttons are the only way out of it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        content_dl = (EditText) findViewById(R.id.content_dl);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // The limit counts characters after trimming, so leading and trailing spaces are
                // free. Text of 100 visible characters passes; 101 shows the toast and leaves the
                // dialog open for editing.
                int length = content_dl.getText().toString().trim().length();
                if (length > 100) {
                    new ToastUtil(context, "字数已超出限制，请修改后提交", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != confirmListener) {
                    // The listener receives the untrimmed text, which may be empty. A null
                    // listener just skips the call, and the dialog is dismissed either way.
                    confirmListener.onConfirm(GroupDescDialog.this, content_dl.getText().toString());
                }
                dismiss();
                break;
            case R.id.cancel:
                if (null != cancelListener) {
                    cancelListener.onCancel(GroupDescDialog.this);
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(GroupDescDialog dialog, String text);
    }

    public interface OnCancelListener {
        void onCancel(GroupDescDialog dialog);
    }
}
