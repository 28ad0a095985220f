package com.branezo.liveapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.IdRes;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base for simple activities built on the Fragmentation SupportActivity. onCreate sets the layout
 * from getLayoutId and lets the content draw under a transparent status bar; subclasses push
 * their title bar down with initStatusBarHeight_LinearLayout.
 */
public abstract class BaseSupportActivity extends SupportActivity {

    private GlobalLoadingDialog globalLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    //初始化布局ID
    protected abstract int getLayoutId();

    public void toast(final String meg) {
        ViseLog.i(meg);
        runOnUiThread(() -> new ToastUtil(this, meg, Toast.LENGTH_SHORT).show());
    }

    public void toastError() {
        runOnUiThread(() -> new ToastUtil(this, "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
    }

    public void toastCenter(final String meg) {
        ViseLog.i(meg);
        runOnUiThread(() -> new ToastUtil(this, meg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Any showing dialog is dismissed first. The dialog is created once, with the first context
     * passed; later contexts are ignored.
     */
    protected void showLoading(Context context) {
        runOnUiThread(() -> {
            try {
                dismissLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(context);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void dismissLoading() {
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

    /**
     * Gives the view with this id a top margin of the status bar height. Its layout params are
     * replaced: width MATCH_PARENT, height WRAP_CONTENT, other margins 0, so its parent must be a
     * LinearLayout.
     */
    public void initStatusBarHeight_LinearLayout(@IdRes int id) {
        // 顶部留出状态栏高度
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.topMargin = ImmersionBar.getStatusBarHeight(this);
        findViewById(id).setLayoutParams(llp);
    }
}
