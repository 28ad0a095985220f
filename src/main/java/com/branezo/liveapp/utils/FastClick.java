/*
 * Times clicks using static state that both methods share, so it is not per instance. fastClick
 * returns true when one view gets five clicks, each under 500 ms after the one before.
 * isClickValid blocks a repeat within 800 ms, but only for the view that fastClick last saw.
 */
package com.branezo.liveapp.utils;

import android.util.Log;
import android.view.View;

public class FastClick {
    private static long last;
    private static int viewId;
    private static final long fastClickLimit = 500;
    private static final int clickNum = 5;
    private static int fastClickNum;

    public static boolean isClickValid(int id) {

        if (viewId != id) {
            return true;
        }

        long t = System.currentTimeMillis();
        boolean valid = (t - last) > 800;
        last = t;
        return valid;
    }

    public static boolean fastClick(View v) {
        if (viewId == v.getId()) {
            long now = System.currentTimeMillis();
            //小于这个规定时间就+1
            if (now - last < fastClickLimit) {
                Log.w("fastclick", "fastClickNum++");
                fastClickNum++;
            } else {
                //超出规定时间之外就置1
                Log.w("fastclick", "超时");
                fastClickNum = 1;
            }
            last = now;
        } else {
            Log.w("fastclick", "not eq");
            viewId = v.getId();
            last = System.currentTimeMillis();
            fastClickNum = 1;
        }
        if (fastClickNum == clickNum) {
            // Zeroing here means the next burst needs five clicks again.
            fastClickNum = 0;
            return true;
        }
        return false;
    }
}
