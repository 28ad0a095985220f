/*
 * Shows a reminder dialog that a match has started streaming, with a close icon and a button to go
 * and watch. The match text can be set before or after the dialog is shown: it is cached and
 * applied once onCreate has inflated and bound the views. Either button dismisses the dialog
 * before calling the matching listener method.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class MatchStartLivingTipDialog extends AlertDialog {


    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.iv_reminder)
    ImageView ivReminder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_match_info)
    TextView tvMatchInfo;
    @BindView(R.id.tv_go_see)
    TextView tvGoSee;

    public MatchStartLivingTipDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the views up in the
        // window's content.
        setContentView(R.layout.dialog_match_start_living_tip);
        ButterKnife.bind(this);
        if (matchInfo != null) {
            setMatchInfo(matchInfo);
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the screen width minus 102dp; for example, a 360dp-wide screen gives a
            // 258dp dialog.
            params.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(102f);
            window.setAttributes(params);
        }

    }

    @OnClick({R.id.iv_close, R.id.tv_go_see})
    public void onViewClicked(View view) {
        // Dismiss runs before the callback, so a listener that opens something else finds this
        // dialog already closing. Without a listener, a tap only dismisses.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClickClose();
                }
                break;
            case R.id.tv_go_see:
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onGoSee();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();

    }

    private OnClickListener onClickListener;

    private String matchInfo;

    public interface OnClickListener {
        void onClickClose();

        void onGoSee();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The bound views are null until onCreate, so the value is kept and applied there.
     */
    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
        if (tvMatchInfo != null) {
            tvMatchInfo.setText(ResourceUtils.getString(R.string.args_match_start_living, matchInfo));
        }
    }
}
