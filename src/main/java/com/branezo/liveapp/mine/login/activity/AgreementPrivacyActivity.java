/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by an int extra. The
 * extra is read in initData, which picks both the title text and the page URL. The back button
 * closes the screen.
 */
package com.branezo.liveapp.mine.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 用户协议 和 隐私协议
 */
public class AgreementPrivacyActivity extends BaseActivity {

    /**
     * Intent extra key. enter writes it and initData reads it back.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    private int type;

    /**
     * Type 0 opens the user agreement. Any other value opens the privacy page; LoginActivity
     * passes 1 for it.
     */
    public static void enter(Activity activity, int type) {
        Intent intent = new Intent(activity, AgreementPrivacyActivity.class);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, so the user agreement is the default page.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        if (type == 0) {
            tvTitle.setText(ResourceUtils.getString(R.string.user_agreement));
            webView.loadUrl("https://wap.liveapp.example/user/agreement/xy");
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.privacy));
            webView.loadUrl("https://wap.liveapp.example/user/agreement/ys");
        }

    }

    /**
     * The back arrow only finishes this activity and returns to the screen that called enter.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
