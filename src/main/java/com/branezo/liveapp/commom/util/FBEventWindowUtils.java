/*
 * Shows a match-event banner for a Winner. On API 23 and above, with overlay permission granted,
 * it is a system overlay window; otherwise it is a view added to the activity's own content. Each
 * banner joins a shared static list and is stacked higher than the previous one while isShown is
 * true. Each new banner restarts one shared 3.5 s timer. When the timer fires, hidePopupWindow
 * removes every listed view at once and resets isShown, so the next banner starts again from the
 * base offset. setView fills either kind of banner and plays a sound chosen by the event type.
 */
package com.branezo.liveapp.commom.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.ScoreConst;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.score.settings.utils.VoiceUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FBEventWindowUtils {

    /**
     * Set by show and never reset here. hidePopupWindow chooses how to remove views by whether
     * this is non-null.
     */
    private static WindowManager mWindowManager;
    /**
     * True from the first banner until hidePopupWindow runs. While it is true, each new banner is
     * placed above the last one.
     */
    public static Boolean isShown = false;
    /**
     * Bottom offset in dp for overlay banners: 52 for the first, then 85 more per stacked banner,
     * giving 52, 137, 222.
     */
    private static int height = 52;
    /**
     * Bottom margin in px for in-activity banners. It grows by 70 dp for each banner stacked while
     * isShown is true.
     */
    private static int height_newTip;
    /**
     * Activity from the latest showPopupWindow call. hidePopupWindow posts in-activity removals to
     * its UI thread.
     */
    private static Activity mContext;
    private static CustomDialog customDialog;
    /**
     * Base margin is 10 dp converted to px plus 156 unconverted px. If dp2px(10) returns 30, the
     * margin is 186 px.
     */
    private static int getHeight_newTip() {
        return ResourceUtils.dp2px(10) + 156;
    }
    /**
     * Every banner currently on screen, from either path. They are all removed together.
     */
    private static List<View> viewList = new ArrayList<>();

    /**
     * A single timer and task pair shared by all banners. autoHide cancels and replaces both, so
     * only the newest countdown can fire.
     */
    private static Timer timer;
    private static TimerTask task;
    /**
     * Milliseconds a burst of banners stays up after the last one is shown.
     */
    private static final int TIME_SHOW = 3500;

    /**
     * Returns early if the dialog is already showing, so repeated calls do not stack dialogs. On
     * API levels below 23 the confirm intent carries only the package data URI and no action.
     * Cancel shows a long toast instead.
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
     * The overlay path is used only on API 23 and above when canDrawOverlays is true; every other
     * case goes to showNewTip. The method is synchronized on the class, so offset updates from
     * concurrent calls cannot interleave.
     */
    public static synchronized void showPopupWindow(Activity context, Winner winner) {
        mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                showNewTip(context, winner);
            } else {
                show(context, winner);
            }
        } else {
            showNewTip(context, winner);
        }
    }
    /**
     * Banners are 60 dp tall and each stacked one rises 70 dp, which leaves about a 10 dp gap
     * between them.
     */
    public static void showNewTip(Activity context, Winner winner) {
        if (isShown){
            height_newTip +=ResourceUtils.dp2px(70);
        }else {
            height_newTip = getHeight_newTip();
        }
        isShown = true;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fb_event, null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(60));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = height_newTip;
        params.leftMargin = ResourceUtils.dp2px(22);
        params.rightMargin = ResourceUtils.dp2px(22);

        setView(view, winner);

        // The view is layered over the activity's existing content, so this path needs no overlay
        // permission.
        context.addContentView(view, params);

        autoHide(view);
    }
    private static void show(Activity context, Winner winner) {
        // Offset stacking here mirrors showNewTip, but in dp units applied through params.y.
        if (isShown){
            height += 85;
        }else {
           height = 52;
        }
        isShown = true;

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final View view = setUpView(context);
        setView(view, winner);

        // With FLAG_NOT_TOUCHABLE, touches pass through to whatever lies underneath. With
        // FLAG_NOT_FOCUSABLE, the banner never takes input focus.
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

        params.width = AppUtil.getScreenWidth(context)-AppUtil.dp2px(context, 60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With BOTTOM gravity, y counts upward from the screen's bottom edge. The dp value is
        // converted to px first.
        params.y = AppUtil.dp2px(context, height);
        params.gravity = Gravity.BOTTOM;

        mWindowManager.addView(view, params);

        autoHide(view);
    }
    /**
     * Does nothing if the view or winner is null. Any exception while filling fields, such as a
     * missing view id, is caught and printed rather than thrown to the caller. Event 0 enlarges
     * and fully shows the home side while dimming the away side to 0.6 alpha; event 1 does the
     * reverse; any other value keeps the layout defaults. A goal and a cancelled goal both play
     * the GOAL sound with different images. Every other type shows the red card image and plays
     * REDCARD.
     */
    private static void setView(View view, Winner winner){
        if(view!=null && winner!=null){
            try {
                ImageView img_ball = view.findViewById(R.id.img_ball);
                TextView tv_event = view.findViewById(R.id.tv_event);
                TextView tv_name_home = view.findViewById(R.id.tv_name_home);
                TextView tv_name_away = view.findViewById(R.id.tv_name_away);
                TextView tv_score_home = view.findViewById(R.id.tv_score_home);
                TextView tv_score_away = view.findViewById(R.id.tv_score_away);

                tv_event.setText(winner.getWinner());
                tv_name_home.setText(winner.getTeam_top());
                tv_name_away.setText(winner.getTeam_bottom());
                tv_score_home.setText(winner.getScore_top());
                tv_score_away.setText(winner.getScore_bottom());

                if (winner.getEvent() == 0){    //主场有事件
                    tv_name_home.setTextSize(14);
                    tv_name_away.setTextSize(12);
                    tv_score_home.setTextSize(14);
                    tv_score_away.setTextSize(12);
                    tv_name_home.setAlpha(1);
                    tv_name_away.setAlpha(0.6f);
                    tv_score_home.setAlpha(1);
                    tv_score_away.setAlpha(0.6f);
                }else if (winner.getEvent() == 1){  //客场有事件
                    tv_name_home.setTextSize(12);
                    tv_name_away.setTextSize(14);
                    tv_score_home.setTextSize(12);
                    tv_score_away.setTextSize(14);
                    tv_name_home.setAlpha(0.6f);
                    tv_name_away.setAlpha(1);
                    tv_score_home.setAlpha(0.6f);
                    tv_score_away.setAlpha(1);
                }

                if (winner.getType() == ScoreConst.EVENT_GOAL){
                    img_ball.setImageResource(R.mipmap.goal_ball);
                    VoiceUtils.play(VoiceUtils.GOAL);
                }else if (winner.getType() == ScoreConst.EVENT_GOAL_CANCEL){
                    img_ball.setImageResource(R.mipmap.goal_cancelball);
                    VoiceUtils.play(VoiceUtils.GOAL);
                }else {
                    VoiceUtils.play(VoiceUtils.REDCARD);
                    img_ball.setImageResource(R.mipmap.goal_redcard);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Because each call reschedules, a burst of banners stays on screen until 3.5 s after the last
     * one, not 3.5 s after each.
     */
    private static synchronized void autoHide(View view) {
        viewList.add(view);
        if (timer!=null) timer.cancel();
        if (task!=null) task.cancel();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread.
                hidePopupWindow();
            }
        };
        timer.schedule(task, TIME_SHOW);
    }

    /**
     * Each view is removed through the window manager when one is set. Otherwise its removal is
     * posted to mContext's UI thread, where it detaches from its parent. The list is cleared at
     * once, while posted removals run later; each lambda keeps its own view reference.
     */
    public static synchronized void hidePopupWindow() {
        for (View view : viewList) {
            if (mWindowManager !=null) {
                mWindowManager.removeView(view);
            }else{
                mContext.runOnUiThread(() -> {
                    ((ViewGroup)view.getParent()).removeView(view);
                });

            }
        }
        viewList.clear();
        isShown = false;
    }

    private static synchronized View setUpView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fb_event, null);
        // Returns true for the back key, marking it handled. Other keys return false and pass on.
        view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return view;
    }
}
