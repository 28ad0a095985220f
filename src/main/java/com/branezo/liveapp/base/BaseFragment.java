/*
 * Base class for fragments. It inflates getLayoutId, binds ButterKnife views once the view exists,
 * fits the status bar view or toolbar, and calls initViews. onResume calls onLazyLoad the first
 * time and onSecondResume on every later resume, skipping any resume that comes within 100 ms of
 * the last pause. onDestroyView unbinds the views and clears the bar references. The class also
 * offers toasts and a loading dialog posted through the host activity.
 */
package com.branezo.liveapp.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.commom.util.ToastUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * The simple class name plus the hash code distinguishes several instances of the same
     * fragment in the logs.
     */
    protected final String TAG = getClass().getSimpleName() + hashCode();
    private Unbinder mBinder;
    /**
     * Not reset when the view is recreated, so a fragment whose view is destroyed and rebuilt gets
     * onSecondResume rather than a second onLazyLoad.
     */
    private boolean isFirstLoad = true; //是否第一次加载
    public boolean isViewDestroyed = false;
    /**
     * Starting at 0 guarantees the first resume passes the 100 ms check.
     */
    private long lastPauseTime = 0;
    private GlobalLoadingDialog globalLoadingDialog;

    protected Toolbar toolbar;
    protected View statusBarView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.w(TAG, "onCreateView");
        // Cleared on each new view so the flag reflects the current view only.
        isViewDestroyed = false;
        //绑定布局文件
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.w(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        //绑定
        mBinder = ButterKnife.bind(this, view);
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        fitsLayoutOverlap();
        initViews();
        Log.w(TAG, "initViews");
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, a pause at 10,000 ms followed by a resume at 10,050 ms is ignored (50 <
        // 100), while a resume at 10,200 ms proceeds.
        if (System.currentTimeMillis() - lastPauseTime < 100) {
            return;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            //第一次加载
            Log.w(TAG, "onLazyLoad");
            onLazyLoad();
        } else {
            //第二次加载
            Log.w(TAG, "onSecondResume");
            onSecondResume();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
        if (mBinder != null) {
            mBinder.unbind();
            // The bar references are cleared only when a binder exists, which is after
            // onViewCreated has run.
            if (statusBarView != null) {
                statusBarView = null;
            }
            if (toolbar != null) {
                toolbar = null;
            }
        }
        Log.w(TAG, "onDestroyView");
    }

    /**
     * 避免状态栏与布局重叠
     */
    private void fitsLayoutOverlap() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            //有toolbar的界面
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    /**
     * 初始化布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化Views
     */
    protected abstract void initViews();

    /**
     * 第一次onResume时调用
     */
    protected abstract void onLazyLoad();

    /**
     * 第二次以后调用
     */
    protected abstract void onSecondResume();

    @Override
    public void onStart() {
        super.onStart();
        Log.w(TAG, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.w(TAG, "onPause");
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.w(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy");
    }


    public void toast(final String text) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> new ToastUtil(MyApp.getContext().getCurrentActivity(), text, Toast.LENGTH_SHORT).show());
    }

    public void toastError() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> new ToastUtil(getActivity(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
    }

    /**
     * The context is used only when the dialog is first created; later calls reuse that dialog
     * whatever context they pass.
     */
    protected void showLoading(Context context) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            try {
                // Already on the UI thread here, so dismissLoading's posted work runs immediately
                // and the old dialog closes before show.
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
        // A detached fragment has no activity to post to, so the call is ignored.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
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
