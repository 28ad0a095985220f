/*
 * Shows a small date banner in one of two ways. On API 23 and above with overlay permission, it is
 * a system overlay window: these stack, and all are removed together 3.5 s after the last one
 * through a shared timer. Otherwise it is a single view in the activity's content that replaces
 * any earlier tip, animates in over 1 s, waits 8 s, then shrinks and fades for 0.5 s before
 * removing itself. dismiss repeats the same permission check to pick which kind to remove. It does
 * nothing until showPopupWindow has set mContext.
 */
package com.branezo.liveapp.commom.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FBProcessResultDateDialog {

    private static WindowManager mWindowManager;
    public static Boolean isShown = false;
    /**
     * The one in-activity tip currently attached, or null. showNewTip replaces it; dismissNewTip
     * detaches it and clears the field.
     */
    private static View newMessageTip;
    /**
     * Overlay bottom offset in dp: 52 for the first banner, plus 85 per stacked one.
     */
    private static int height = 52;
    /**
     * Set by showPopupWindow. dismiss returns early while this is null. The tip's fade-out can
     * clear it.
     */
    private static Activity mContext;
    private static CustomDialog customDialog;
    /**
     * Overlay banners only. The in-activity tip is tracked separately in newMessageTip.
     */
    private static List<View> viewList = new ArrayList<>();

    private static Timer timer;
    private static TimerTask task;
    private static final int TIME_SHOW = 3500;

    /**
     * Returns early while a dialog is already showing. Below API 23 the intent carries only the
     * package URI.
     */
    private static void requestPermission(Context context) {
        if (customDialog != null && customDialog.isShowing()) return;
        customDialog = new CustomDialog(context);
        customDialog.setMessage("接收比赛事件提醒需要您授予“显示悬浮窗”权限");
        customDialog.setConfirm("去授权", dialog -> {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            }
            intent.setData(Uri.parse("package:" + "com.branezo.zhiboapp"));
            context.startActivity(intent);
        });
        customDialog.setCancel("取消", dialog -> {
            Toast.makeText(context, "没有用户授权无法接收比赛事件提醒", Toast.LENGTH_LONG).show();
        });
        customDialog.show();
    }

    /**
     * Uses the overlay path only on API 23 and above with canDrawOverlays true; everything else
     * goes to showNewTip.
     */
    public static synchronized void showPopupWindow(Activity context, String date) {
        mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                showNewTip(context, date);
            } else {
                show(context, date);
            }
        } else {
            showNewTip(context, date);
        }
    }
    private static void show(Activity context, String date) {
        if (isShown){
            height += 85;
        }else {
            height = 52;
        }
        isShown = true;

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final View view = setUpView(context);
        // The date is written only when StringUtils.isNotNull accepts it; otherwise the layout's
        // own text stays.
        if (StringUtils.isNotNull(date)) {
            TextView tvDate = view.findViewById(R.id.date);
            tvDate.setText(date);
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置flag
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSLUCENT;

        // The window wraps its content in both dimensions rather than spanning the screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = AppUtil.dp2px(context, height);
        params.gravity = Gravity.BOTTOM;

        mWindowManager.addView(view, params);

        autoHide(view);
    }

    /**
     * Replacing the timer and task means only the latest overlay's 3.5 s countdown removes the
     * whole stack.
     */
    private static synchronized void autoHide(View view) {
        viewList.add(view);
        if (timer!=null) timer.cancel();
        if (task!=null) task.cancel();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                hidePopupWindow();
            }
        };
        timer.schedule(task, TIME_SHOW);
    }

    /**
     * Called from the timer thread or from dismiss. Resetting isShown makes the next overlay start
     * at 52 dp again.
     */
    private static synchronized void hidePopupWindow() {
        for (View view : viewList) {
            mWindowManager.removeView(view);
        }
        viewList.clear();
        isShown = false;
    }

    private static synchronized View setUpView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fb_process_result_date, null);
        view.setOnKeyListener((v, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return view;
    }
    /**
     * Picks the removal path with the same permission check used when showing.
     */
    public static void dismiss() {
        if (mContext == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                dismissNewTip();
            } else {
                hidePopupWindow();
            }
        } else {
            dismissNewTip();
        }
    }

    /**
     * Does nothing when no tip is attached. Clearing the field stops a later call from removing
     * the same view twice.
     */
    private static void dismissNewTip() {
        if (newMessageTip != null) {
            ViewGroup group = (ViewGroup) newMessageTip.getParent();
            group.removeView(newMessageTip);
            newMessageTip = null;
        }
    }
    public static void showNewTip(Activity context, String date) {
        Log.w("TestUser", "showNewTip");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The starting margin is 50 + 76 = 126 dp. The show animation then shifts the tip 67 dp
        // downward, so it settles 59 dp above the bottom.
        params.bottomMargin = ResourceUtils.dp2px(50) + ResourceUtils.dp2px(76);

        // Removes any earlier tip first, so at most one tip is ever attached.
        dismissNewTip();
        newMessageTip = LayoutInflater.from(context).inflate(R.layout.dialog_fb_process_result_date, null, false);
        TextView tvDate = newMessageTip.findViewById(R.id.date);
        tvDate.setText(date);
        context.addContentView(newMessageTip, params);


        // Over 1000 ms with an anticipate-overshoot curve, the tip slides down 67 dp, fades in and
        // grows horizontally from zero, all together.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(newMessageTip, "translationY", 0, ResourceUtils.dp2px(67));
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(newMessageTip, "alpha", 0, 1f);
        ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 0, 1f);
        ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 1, 0f);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(newMessageTip, "alpha", 1f, 0f);
        ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(newMessageTip, "scaleY", 1f, 0f);
        // Waits 8000 ms, then scales to zero in both directions and fades out over 500 ms.
        AnimatorSet dismissAnim = new AnimatorSet();
        dismissAnim.setDuration(500);
        dismissAnim.setStartDelay(8000);
        dismissAnim.setInterpolator(new DecelerateInterpolator());
        dismissAnim.play(scaleXOut).with(alphaOut).with(scaleYOut);
        // Keeps this tip's identity for the end listener to compare against newMessageTip.
        final View tip = newMessageTip;
        dismissAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If a newer tip has replaced this one, the old animation must not remove it.
                // mContext is cleared only when it is still this activity and no overlay is
                // showing.
                if (newMessageTip == tip) {
                    dismissNewTip();
                    if (mContext == context && !isShown) mContext = null;
                }
            }
        });

        AnimatorSet showAnim = new AnimatorSet();
        showAnim.setDuration(1000);
        showAnim.setInterpolator(new AnticipateOvershootInterpolator());
        showAnim.play(translateAnim).with(alphaIn).with(scaleXIn);
        // Adding the listener after start still works, because the end callback fires later. The
        // dismiss animation begins only after the show animation finishes.
        showAnim.start();
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismissAnim.start();
            }
        });
    }
}
