/*
 * Adds shared helpers to main fragments: a flag for whether the view is destroyed, toasts that log
 * and then post to the UI thread, a socket broadcast receiver, one reused loading dialog, and
 * helpers that push a view below the status bar. Each helper that uses the activity first returns
 * when getActivity() is null, so calls made while detached are dropped silently. Only the last
 * receiver registered with initBroadcast_BB is held, so deleteBroadcast_BB must be called before
 * registering again.
 */
package com.branezo.liveapp.fragmentation.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.utils.AppUtil;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseMainFragment extends SupportFragment
{
    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    /**
     * True from onDestroyView until the next onCreateView. Subclasses can check it in late
     * callbacks before touching views.
     */
    protected boolean isViewDestroyed = false;
    private GlobalLoadingDialog globalLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset on every view creation, because a fragment whose view was destroyed can build a
        // new view later.
        isViewDestroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        isViewDestroyed = true;
    }

    /**
     * Logs before the activity check, so the message is recorded even when no activity is attached
     * and nothing is shown.
     */
    public void toast(final String meg) {
        ViseLog.i(meg);

        if (getActivity() == null) {
            return;
        }

        // 在UI线程中显示Toast
        getActivity().runOnUiThread(()->{
            new ToastUtil(getActivity(), meg, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Shows a fixed busy message with short duration; unlike the other toast helpers it does not
     * log.
     */
    public void toastError() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            new ToastUtil(getActivity(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Behaves the same as toast: it logs, then shows a short ToastUtil on the UI thread.
     */
    public void toastCenter(final String meg) {
        ViseLog.i(meg);

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            new ToastUtil(getActivity(), meg, Toast.LENGTH_SHORT).show();
        });
    }


    /**
     * Same flow as toast, but with Toast.LENGTH_LONG.
     */
    public void toastLong(final String meg) {
        ViseLog.i(meg);

        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            new ToastUtil(getActivity(), meg, Toast.LENGTH_LONG).show();
        });

    }




    // 初始化注册广播
    private BBSocketReceiver BBbroadcastReceiver;

    /**
     * Registers a new receiver for SocketConst.RECEIVER_ACTION_BB on the host activity and then
     * gives it the target callback. Calling this twice without deleteBroadcast_BB overwrites the
     * field, and the earlier receiver can no longer be unregistered here. Any exception is printed
     * and swallowed.
     */
    public void initBroadcast_BB(BBSocketReceiver.Message target) {

        try {
            if (getActivity() != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(SocketConst.RECEIVER_ACTION_BB);

                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, intentFilter);
                BBbroadcastReceiver.setMessage(target);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 删除广播
    public void deleteBroadcast_BB() {
        // When unregistering succeeds, or when no activity is attached, the field is cleared, so a
        // repeat call does nothing. If unregisterReceiver throws, the catch skips the clearing and
        // the old receiver stays in the field.
        try {
            if (getActivity() != null) {
                if (BBbroadcastReceiver != null) {
                    getActivity().unregisterReceiver(BBbroadcastReceiver);
                }
            }
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The context argument is used only when the dialog is first built. Later calls reuse that
     * dialog, whatever context they pass.
     */
    protected void showLoading(Context context) {

        if (getActivity() == null) {
            return;
        }


        getActivity().runOnUiThread(()->{
            try {
                // This already runs on the UI thread, so runOnUiThread inside dismissLoading runs
                // at once. Any showing dialog is therefore closed before show is called again.
                dismissLoading();

                //            通用的loading，只创建一次
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(context);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });


    }


    // 关闭对话框
    public void dismissLoading() {

        if (getActivity() == null) {
            return;
        }

        // Dismisses only a showing dialog and keeps the instance, so showLoading can reuse it.
        getActivity().runOnUiThread(()->{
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
     * Replaces the view's layout params with new LinearLayout params: full width, wrap height and
     * a top margin equal to the status bar height. For example, with a 63 px status bar the view
     * sits 63 px below its parent's top. Weights or other margins on the old params are lost. The
     * view must sit in a LinearLayout.
     */
    public void initStatusBarHeight_LinearLayout(View contentView, @IdRes int id) {
        // 顶部留出状态栏高度
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int mMarginTop = AppUtil.getStatusBarHeight(MyApp.getContext());
        llp.topMargin = mMarginTop;
        contentView.findViewById(id).setLayoutParams(llp);
    }

    /**
     * Same as the LinearLayout version, for a view inside a RelativeLayout. Any alignment rules on
     * the old params are dropped.
     */
    public void initStatusBarHeight_RelativeLayout(View contentView, @IdRes int id) {
        // 顶部留出状态栏高度
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int mMarginTop = AppUtil.getStatusBarHeight(MyApp.getContext());
        llp.topMargin = mMarginTop;
        contentView.findViewById(id).setLayoutParams(llp);
    }

    /**
     * FrameLayout variant; gravity set on the old params is dropped along with them.
     */
    public void initStatusBarHeight_FrameLayout(View contentView, @IdRes int id) {
        // 顶部留出状态栏高度
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int mMarginTop = AppUtil.getStatusBarHeight(MyApp.getContext());
        llp.topMargin = mMarginTop;
        contentView.findViewById(id).setLayoutParams(llp);
    }

}
