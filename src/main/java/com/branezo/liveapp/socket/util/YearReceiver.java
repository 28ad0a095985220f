/*
 * Passes the int "seasonId" extra of each received broadcast to the listener set through
 * setOnYearSelectedListener.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class YearReceiver extends BroadcastReceiver {
    private OnYearSelectedListener onYearSelectedListener;


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields 0. The listener has no null check, so it must be set before a
        // broadcast arrives.
        onYearSelectedListener.onYearSelected(intent.getIntExtra("seasonId", 0));

    }

    public void setOnYearSelectedListener(OnYearSelectedListener onYearSelectedListener) {
        this.onYearSelectedListener = onYearSelectedListener;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int seasonId);
    }


}
