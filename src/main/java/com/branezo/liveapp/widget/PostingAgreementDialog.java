/*
 * Shows a dialog sized to the screen that loads the posting agreement page in a WebView and
 * records acceptance. onCreate sets the layout, binds the views and sizes the window, and show
 * then loads the page. Tapping agree stores a flag in shared preferences before closing, while the
 * close icon only dismisses.
 */
package com.branezo.liveapp.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ResourceUtils;

public class PostingAgreementDialog extends AlertDialog {

    @BindView(R.id.webView)
    WebView webView;

    public PostingAgreementDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_posting_agreement);
        ButterKnife.bind(this);
        Window win = this.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // Width is the screen width minus 30dp. Height is 70% of the screen height, so a 2000
            // px screen gives 1400 px.
            params.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(30);
            params.height = (int) ((float) ResourceUtils.getScreenHeight() * 0.7f);
            this.getWindow().setAttributes(params);
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so webView is bound before loadUrl uses it.
        super.show();
        webView.loadUrl("https://wap.app.example/user/agreement/sqgz");
    }

    @OnClick({R.id.iv_close, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_agree:
                // The flag under key_agree_posting marks that the user accepted; closing with the
                // close icon leaves it unset.
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_agree_posting", true);
                dismiss();
                break;
        }
    }
}
