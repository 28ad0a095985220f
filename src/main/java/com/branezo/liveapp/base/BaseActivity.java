/*
 * Base class that fixes the setup order for activities: onCreate sets the layout, binds
 * ButterKnife views, sets up the immersive status and navigation bars, wires the title and back
 * button, then calls initView and initData. Because of that order, bound fields are ready in
 * initView. Subclasses provide the layout id and the status-bar color and font hooks. The class
 * also records pages for analytics on resume and pause, offers thread-independent toasts, and owns
 * a reusable loading dialog that is dismissed in onDestroy.
 */
package com.branezo.liveapp.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Object's default toString gives the class name plus a hash code, so each instance logs under
     * its own tag unless a subclass overrides toString.
     */
    protected final String TAG = toString();
    private Unbinder mBinder;
    /**
     * Public flag set in onDestroy so callbacks that finish later can check it before touching
     * views.
     */
    public boolean isDestroyed = false;
    protected TextView tvTitle;
    protected Toolbar toolbar;

    protected ImageView ivBack;
    private GlobalLoadingDialog globalLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "onCreate");
        // Binding and the bar setup both look views up, so the content view must be set first.
        setContentView(getLayoutId());
        //绑定
        mBinder = ButterKnife.bind(this);
        initImmersionBar();
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        // The back button is optional; layouts without iv_back simply get no handler.
        if (ivBack != null)
            ivBack.setOnClickListener(v -> onBackPressed());
    }

    //初始化沉浸式
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        View statusbarView = findViewById(R.id.status_bar_view);
        // A status_bar_view takes priority over a toolbar; a layout with neither gets no immersion
        // setup at all.
        toolbar = findViewById(R.id.toolbar);
        if (statusbarView != null) {
            ImmersionBar.with(this)
                    .statusBarView(statusbarView)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(setNavigationBarColorInt())
                    .statusBarDarkFont(darkFont())
                    .init();
        } else if (toolbar != null) {
            ImmersionBar.with(this)
                    .titleBar(toolbar)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(setNavigationBarColorInt())
                    .statusBarDarkFont(darkFont())
                    .init();
        }
    }

    /**
     * 设置statusbar颜色
     */
    protected abstract int setStatusBarColorInt();

    /**
     * 设置navigationbar颜色
     */
    protected int setNavigationBarColorInt() {
        // White by default; subclasses override this to change the navigation bar color.
        return Color.WHITE;
    }

    /**
     * statusbar字体是否深色
     */
    protected abstract boolean darkFont();

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG, "onResume");
        // Paired with MobclickAgent.onPause in onPause so analytics can measure time spent on each
        // page.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.w(TAG, "onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "onPause");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.w(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy");
        isDestroyed = true;
        // Dismissing a dialog that is still showing avoids leaking its window once the activity is
        // gone.
        if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
            globalLoadingDialog.dismiss();
        }
        if (mBinder != null) {
            mBinder.unbind();
        }

    }

    //初始化数据
    protected abstract void initData();

    //初始化View
    protected abstract void initView();

    //初始化布局ID
    protected abstract int getLayoutId();

    /**
     * Logs the text, then posts the toast to the UI thread with the application context, so it can
     * be called from any thread.
     */
    public void toast(final String text) {
        ViseLog.i(text);
        runOnUiThread(() -> new ToastUtil(getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }

    public void toastError() {
        runOnUiThread(() -> new ToastUtil(getApplicationContext(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
    }


    /**
     * Any showing dialog is dismissed first. The dialog is created once, against this activity.
     */
    protected void showGlobalLoading() {
        // This runs on the UI thread, where runOnUiThread inside dismissGlobalLoading executes at
        // once, so the old dialog is hidden before show is called. Exceptions, such as showing on
        // a finishing activity, are only printed.
        runOnUiThread(() -> {
            try {
                dismissGlobalLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(this);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Does nothing when the dialog was never created or is not showing.
     */
    protected void dismissGlobalLoading() {
        runOnUiThread(() -> {
            try {
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
