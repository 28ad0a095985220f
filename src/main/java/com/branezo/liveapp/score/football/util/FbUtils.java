/*
 * Computes screen-based widths for information match items, the elapsed-minute labels for each
 * half, and groups of integer match status codes. The widths are halves of the screen width after
 * dp adjustments through AppUtil. The time helpers take a start timestamp in seconds and compare
 * it with the current clock.
 */
package com.branezo.liveapp.score.football.util;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.AppUtil;

public class FbUtils {


    public static int getInformationMatchItemWidth_parent_normal() {
        // For example, a 1080px screen on which 7dp converts to 21px gives (1080 − 21) / 2 = 529.
        return (AppUtil.getScreenWidth(MyApp.getContext()) - AppUtil.dp2px(MyApp.getContext(), 7)) / 2;
    }

    public static int getInformationMatchItemWidth_parent_last() {
        // Subtracting dp2px of −2 adds 2dp, and the 24dp is also added before halving.
        return (AppUtil.getScreenWidth(MyApp.getContext()) - AppUtil.dp2px(MyApp.getContext(), -2) + AppUtil.dp2px(24)) / 2;
    }

    public static int getInformationMatchItemWidth_content() {
        return (AppUtil.getScreenWidth(MyApp.getContext()) - AppUtil.dp2px(MyApp.getContext(), 7) - AppUtil.dp2px(24)) / 2;
    }




    public static String getFirstHalfTime(long second_timeStamp) {
        long current_timeStamp = System.currentTimeMillis() / 1000;
        // The count is 1-based, so 130 seconds after the start gives 2 + 1 = 3, and anything
        // beyond 45 shows "45+".
        long minutes = ((current_timeStamp - second_timeStamp) / 60) + 1;
        if (minutes > 45)
            return "45+";
        return minutes + "";
    }

    public static String getSecondHalfTime(long second_timeStamp) {
        long current_timeStamp = System.currentTimeMillis() / 1000;
        // Counting restarts at the second-half start and is offset by 46, so 600 seconds later
        // gives 10 + 46 = 56, and anything beyond 90 shows "90+".
        long minutes = ((current_timeStamp - second_timeStamp) / 60) + 45 + 1;
        if (minutes > 90)
            return "90+";
        return minutes + "";
    }



    /**
     * 全部未开赛
     */
    public static boolean isAllNoStart(int status) {
        // This is the union of isNormalNoStart (status 1) and isExceptionNoStart.
        return status == 0 || status == 1 || status == 9 || status == 10 || status == 11 || status == 12 || status == 13;
    }

    /**
     * 异常未开赛
     */
    public static boolean isExceptionNoStart(int status) {
        return status == 0 || status == 9 || status == 10 || status == 11 || status == 12 || status == 13;
    }


    /**
     * 正常未开赛
     */
    public static boolean isNormalNoStart(int status) {
        return status == 1;
    }

    /**
     * 比赛中
     */
    public static boolean isStarting(int status) {
        return status >= 2 && status <= 7;
    }

    /**
     * 比赛中除了中场
     */
    public static boolean isStarting_no_center(int status) {
        // Same range as isStarting, minus status 3.
        return status >= 2 && status <= 7 && status != 3;
    }


}
