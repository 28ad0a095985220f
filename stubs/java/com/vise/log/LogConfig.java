/*
 * Part of the stand-in for the ViseLog logging library (not served by the Maven registry),
 * written from the app's calls: ViseLog.getLogConfig().configAllowLog(..).configShowBorders(..)
 * .configFormatTag(..).configLevel(..).
 */
package com.vise.log;

import android.util.Log;

/**
 * Settings for ViseLog: on/off, lowest level written, framed output and the tag pattern.
 */
public class LogConfig {
    private boolean allowLog = true;
    private int level = Log.VERBOSE;
    private boolean showBorders;
    private String formatTag;

    LogConfig() {
    }

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    /**
     * Lowest android.util.Log priority that is written.
     */
    public LogConfig configLevel(int level) {
        this.level = level;
        return this;
    }

    /**
     * Frames every message with border lines.
     */
    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    /**
     * Tag pattern: %d{date pattern} the time, %t the thread name, %c{n} the calling class (n > 0
     * keeps the last n name parts, n < 0 drops the first -n), other text as is.
     */
    public LogConfig configFormatTag(String formatTag) {
        this.formatTag = formatTag;
        return this;
    }

    boolean isAllowLog() {
        return allowLog;
    }

    int getLevel() {
        return level;
    }

    boolean isShowBorders() {
        return showBorders;
    }

    String getFormatTag() {
        return formatTag;
    }
}
