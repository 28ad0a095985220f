/*
 * Stand-in for the ViseLog logging library's LogcatTree (not served by the Maven registry),
 * written from the app's call: ViseLog.plant(new LogcatTree()).
 */
package com.vise.log.inner;

import android.util.Log;

/**
 * Writes to android.util.Log, split into pieces logcat does not cut off.
 */
public class LogcatTree implements Tree {
    private static final int MAX_LENGTH = 4000;

    @Override
    public void log(int priority, String tag, String message) {
        for (int start = 0; start < message.length(); start += MAX_LENGTH) {
            Log.println(priority, tag, message.substring(start, Math.min(message.length(), start + MAX_LENGTH)));
        }
        if (message.isEmpty()) {
            Log.println(priority, tag, message);
        }
    }
}
