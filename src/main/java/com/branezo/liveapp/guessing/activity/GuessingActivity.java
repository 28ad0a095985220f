/*
 * Shows a web activity page in a WebView, using the URL passed through enter(). It exposes this
 * activity to page script as "KQT". popView closes the screen, and getAppInfo returns JSON holding
 * the login token, platform and channel id. The origin of the start URL is stored when the screen
 * starts. The WebViewClient keeps currentUrl up to date as the page navigates. The token is filled
 * in only while the page currently shown has the same origin as the start URL.
 */
package com.branezo.liveapp.guessing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.constant.PlatFormConst;
import com.branezo.liveapp.guessing.bean.GuessingBean;
import com.branezo.liveapp.mine.login.entity.AutoLogin;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;

import java.util.Locale;

public class GuessingActivity extends BaseActivity {

    private static final String EXTRA_URL = "EXTRA_URL";

    @BindView(R.id.webView)
    WebView webView;

    private volatile String activityOrigin;

    /**
     * Updated both when a page starts loading and when history changes, so navigation within the
     * page is tracked as well.
     */
    private volatile String currentUrl;

    public static void enter(Context context, String url) {
        Intent intent = new Intent(context, GuessingActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty URL shows a toast and closes the screen without loading anything.
        if(StringUtils.isNotNull(url)){
            activityOrigin = originOf(url);
            webView.loadUrl(url);
        }else {
            toast("活动地址不存在");
            finish();
        }

    }

    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        String appCacheDir = webView.getSettings().getUserAgentString();
        // Adds "/kqtAPP" to the end of the WebView's default user agent.
        webView.getSettings().setUserAgentString(appCacheDir + "/kqtAPP");
        // Every @JavascriptInterface method of this activity becomes callable from page script as
        // KQT.popView() or KQT.getAppInfo().
        webView.addJavascriptInterface(this, "KQT");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                currentUrl = url;
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        });
        // The compatibility mixed-content mode is set only when the API level is above 21.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
    }

    @JavascriptInterface
    public void popView() {
        finish();
    }

    @JavascriptInterface
    public String getAppInfo() {
        GuessingBean bean = new GuessingBean();
        if (LoginService.isAutoLogin() && isActivityPage()) {
            AutoLogin login = LoginService.getLogin();
            if (login != null) {
                String token = login.getToken();
                if (StringUtils.isNotNull(token)) {
                    bean.setToken(token);
                } else {
                    bean.setToken("");
                }
            } else {
                bean.setToken("");
            }
        } else {
            bean.setToken("");
        }
        bean.setPlatform(PlatFormConst.TYPE_ANDROID_INT);
        // Integer.parseInt throws NumberFormatException if the channel id is not a plain integer.
        bean.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        return JSON.toJSONString(bean);
    }

    private boolean isActivityPage() {
        String expected = activityOrigin;
        return expected != null && expected.equals(originOf(currentUrl));
    }

    private static String originOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return null;
        }
        return scheme.toLowerCase(Locale.ROOT) + "://" + host.toLowerCase(Locale.ROOT) + ":" + uri.getPort();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guessing;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
