package com.branezo.liveapp.umeng.utils;

import com.branezo.liveapp.score.settings.entity.SocketSettings;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.umeng.constant.UmengConst;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class UmengUtils {

    /**
     * type -- 进球 1 ,赛前 3 , 结束 5 , 最终结束 4 , 系统 6
     * 1.进球设置是否开启
     * 2.完场设置是否开启
     * 3.赛前设置是否开启
     * 4.赛后设置是否开启
     * 5.系统消息设置是否开启
     * 6.静音时间段 为0 不处理 ;
     */
    public static boolean allowNotice(String type) {

        SocketSettings.DataBean userSettings = SocketSettingsService.getSettings();
        boolean allowed = false;
        // Type must not be null, as equals is called on it. An enabled per-type switch is then
        // still subject to quiet time.
        if (type.equals(UmengConst.MSG_TYPE_GOAL) && userSettings.getGoalBtn() == 1) {
            allowed = true;
        }

        if (type.equals(UmengConst.MSG_TYPE_FINISH) && userSettings.getEndBtn() == 1) {
            allowed = true;
        }

        if (type.equals(UmengConst.MSG_TYPE_BEFORE) && userSettings.getBeforeBtn() == 1) {
            allowed = true;
        }

        if (type.equals(UmengConst.MSG_TYPE_END) && userSettings.getFinalBtn() == 1) {
            allowed = true;
        }

        if (type.equals(UmengConst.MSG_TYPE_SYS) && userSettings.getSysBtn() == 1) {
            allowed = true;
        }

        // With the type's switch on and quiet time on, the result depends on the clock. A type
        // without a switch of its own, such as a click's notification_type, depends only on quiet
        // time.
        boolean ownSwitch = Arrays.asList(UmengConst.MSG_TYPE_GOAL, UmengConst.MSG_TYPE_FINISH,
                UmengConst.MSG_TYPE_BEFORE, UmengConst.MSG_TYPE_END, UmengConst.MSG_TYPE_SYS).contains(type);
        if ((allowed || !ownSwitch) && userSettings.getQuietTimeBtn() == 1) {
            Date now = null;
            Date beginTime = null;
            Date todayEndTime = null;
            Date endTime = null;
            Date nowDate = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            try {
                // Parsing back from HH:mm puts all times on one epoch day, so they compare by time
                // of day.
                now = dateFormat.parse(dateFormat.format(new Date()));
                beginTime = dateFormat.parse("23:00");
                // Lenient parsing rolls 24:00 to the next day's 00:00, ending the late window.
                todayEndTime = dateFormat.parse("24:00");
                nowDate = dateFormat.parse("00:00");
                endTime = dateFormat.parse("08:00");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Quiet hours run from 23:00 to 08:00, split in two because they cross midnight.
            boolean isStayIn = DateUtils.belongCalendar(now, beginTime, todayEndTime);

            boolean isEarlyOut = DateUtils.belongCalendar(now, nowDate, endTime);

            if (isStayIn || isEarlyOut) {
                ViseLog.i("拦截推送通知");
                return false;
            } else {
                return true;
            }
        }

        if (!allowed) {
            ViseLog.i("拦截推送通知");
        }
        return allowed;
    }
}
