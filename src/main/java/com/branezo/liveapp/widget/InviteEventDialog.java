package com.branezo.liveapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Live-room activity dialog with two entries: the guessing game ("参与竞猜") and inviting friends
 * ("邀请好友"), plus a close button. Each entry closes the dialog and then tells the listener,
 * which may be set after show().
 */
public class InviteEventDialog extends Dialog {

    private OnClickListener onClickListener;

    public InviteEventDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_event);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_lotto).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClickLotto();
            }
        });
        findViewById(R.id.tv_invite).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClickInvite();
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(80f);
            window.setAttributes(params);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickLotto();

        void onClickInvite();
    }
}
