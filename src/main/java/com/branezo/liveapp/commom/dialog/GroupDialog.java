/*
 * Shows a fixed-width message dialog with a single confirm button. The message must be supplied
 * through setMsg before the dialog is first shown, because onCreate copies it into the view only
 * once; a null or empty message hides the text view entirely. Tapping confirm calls the listener
 * but never dismisses the dialog, so closing it is the listener's job.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

public class GroupDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Button confirm;
    private OnConfirmListener confirmListener;
    private TextView content_dl;
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public GroupDialog(Context context) {
        super(context);
        this.context = context;
    }

    public GroupDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        Point screenPoint = new Point();
        d.getSize(screenPoint);
        p.width = AppUtil.dp2px(context, 270);
        getWindow().setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps are disabled, leaving the confirm button as the only way
        // to act on the dialog.
        setCancelable(false);
        content_dl = (TextView) findViewById(R.id.content_dl);
        confirm = (Button) findViewById(R.id.confirm);
        // Calling setMsg after onCreate has run changes nothing on screen, since the text is
        // copied only here.
        if (!TextUtils.isEmpty(msg)) {
            content_dl.setText(msg);
        } else {
            content_dl.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (null != confirmListener) {
                    confirmListener.onConfirm(GroupDialog.this);
                }
                break;
        }
    }
    public interface OnConfirmListener {
        void onConfirm(GroupDialog dialog);
    }
}
