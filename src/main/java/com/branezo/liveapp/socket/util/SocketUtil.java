/*
 * Starts and stops the main socket client task and turns pushed match events into an on-screen
 * popup. toast keeps only goal, red card and goal cancel events. It drops matches hidden by
 * SelectService, and when the sound range setting is 1 it also drops matches not followed in
 * AttentionService. setEntity then copies the event into a Winner and shows it through
 * FBEventWindowUtils. A static ToastEvent field is reused by showToast, so a popup still on screen
 * is refreshed instead of a second one being created.
 */
package com.branezo.liveapp.socket.util;

import android.app.Activity;
import android.content.Context;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.FbStatsTypeEnum;
import com.branezo.liveapp.commom.constant.ScoreConst;
import com.branezo.liveapp.commom.util.FBEventWindowUtils;
import com.branezo.liveapp.commom.util.ToastEvent;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.im.OkSocketClientAsyncTask;
import com.vise.log.ViseLog;

import java.util.List;

public class SocketUtil {

    /**
     * 开启JWebSClientService
     *
     * @param context
     */
    public static void startJWebSClientService(Context context) {
        try {
            // Exceptions from starting are printed and swallowed, so the caller is not told about
            // a failed start.
            OkSocketClientAsyncTask.getInstance().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopJWebSClientService(Context context) {
        OkSocketClientAsyncTask.getInstance().cancel(true);
    }


    //弹窗
    public static void toast(SocketMsg msg, Activity activity) {

        MsgBean beanData = msg.getBeanData();
        ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(beanData.getType()));

        if (beanData.getType() == ScoreConst.EVENT_GOAL
                || beanData.getType() == ScoreConst.EVENT_RED_CARD
                || beanData.getType() == ScoreConst.EVENT_GOAL_CANCEL) {
            // Events for a match hidden in the selection filter never show a popup, whatever the
            // range setting is.
            if (SelectService.isHide(beanData.getId())) {
                return;
            }
            //声音提醒范围:1:关注的赛事,其他:全部赛事
            if (SettingsService.getSettings().getRange() == 1) {
                ViseLog.i("声音提示范围：关注的赛事");
                //判断是否关注此比赛
                if (AttentionService.find(beanData.getId()) != null) {
                    ViseLog.i("声音提示范围：已关注此赛事，提示声音");
                    setEntity(beanData, activity);
                    return;
                } else {
                    ViseLog.i("声音提示范围：未关注此赛事，不提示声音");
                    return;
                }
            } else {
                ViseLog.i("声音提示范围：全部赛事");
            }
            setEntity(beanData, activity);
        }
    }

    private static void setEntity(MsgBean beanData, Activity activity) {
        Winner winner = new Winner();
        winner.setType(beanData.getType());
        winner.setEvent(beanData.getEvent());
        // A cancelled goal shows only the event type name; other events get the minute first, so
        // time 67 gives 67' followed by the type name.
        if (beanData.getType() == ScoreConst.EVENT_GOAL_CANCEL) {
            winner.setWinner(FbStatsTypeEnum.valueOf(beanData.getType()));
        } else {
            winner.setWinner(beanData.getTime() + "'" + FbStatsTypeEnum.valueOf(beanData.getType()));
        }
        winner.setTeam_top(beanData.getHomeName());
        winner.setTeam_bottom(beanData.getAwayName());
        winner.setScore_top(beanData.getHome() + "");
        winner.setScore_bottom(beanData.getAway() + "");
        FBEventWindowUtils.showPopupWindow(activity, winner);
    }

    private static ToastEvent toastUtil;

    private static void showToast(List<Winner> list) {
        // A new ToastEvent is created when the list is null or empty, when none exists yet, or
        // when the previous one has finished.
        if (list != null && list.size() != 0 && toastUtil != null && !toastUtil.isFinish()) {
            //已有弹窗未结束时刷新当前弹窗
            toastUtil.setRefresh();
        } else {
            toastUtil = new ToastEvent(MyApp.getContext(), list, 8000);
            toastUtil.show();
        }
    }
}
