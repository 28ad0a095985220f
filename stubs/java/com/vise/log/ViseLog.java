/*
 * Stand-in for the ViseLog logging library (not served by the Maven registry), written from the
 * app's calls: ViseLog.d/i/w/e(message) and (tag-like first part, message), getLogConfig(),
 * plant(new LogcatTree()).
 */
package com.vise.log;

import android.util.Log;

import com.vise.log.inner.Tree;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes messages to the planted trees when logging is allowed and the level is high enough.
 * Several arguments are written joined by spaces.
 */
public final class ViseLog {
    private static final String DEFAULT_TAG = "ViseLog";
    private static final String BORDER_TOP = "╔════════════════════════════════════════════════════════════";
    private static final String BORDER_LEFT = "║ ";
    private static final String BORDER_BOTTOM = "╚════════════════════════════════════════════════════════════";

    private static final LogConfig sConfig = new LogConfig();
    private static final List<Tree> sTrees = new ArrayList<>();

    private ViseLog() {
    }

    public static LogConfig getLogConfig() {
        return sConfig;
    }

    /**
     * Adds an output; nothing is written before a tree is planted.
     */
    public static void plant(Tree tree) {
        synchronized (sTrees) {
            sTrees.add(tree);
        }
    }

    public static void d(Object message, Object... more) {
        log(Log.DEBUG, message, more);
    }

    public static void i(Object message, Object... more) {
        log(Log.INFO, message, more);
    }

    public static void w(Object message, Object... more) {
        log(Log.WARN, message, more);
    }

    public static void e(Object message, Object... more) {
        log(Log.ERROR, message, more);
    }

    private static void log(int priority, Object message, Object[] more) {
        if (!sConfig.isAllowLog() || priority < sConfig.getLevel()) {
            return;
        }
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object part : more) {
            text.append(' ').append(part);
        }
        String body = text.toString();
        if (sConfig.isShowBorders()) {
            StringBuilder framed = new StringBuilder(BORDER_TOP).append('\n');
            for (String line : body.split("\n")) {
                framed.append(BORDER_LEFT).append(line).append('\n');
            }
            body = framed.append(BORDER_BOTTOM).toString();
        }
        String tag = formatTag();
        synchronized (sTrees) {
            for (Tree tree : sTrees) {
                tree.log(priority, tag, body);
            }
        }
    }

    private static String formatTag() {
        String pattern = sConfig.getFormatTag();
        if (pattern == null || pattern.isEmpty()) {
            return DEFAULT_TAG;
        }
        StringBuilder tag = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                tag.append(c);
                i++;
                continue;
            }
            char conversion = pattern.charAt(i + 1);
            i += 2;
            String option = null;
            if (i < pattern.length() && pattern.charAt(i) == '{') {
                int end = pattern.indexOf('}', i);
                if (end > 0) {
                    option = pattern.substring(i + 1, end);
                    i = end + 1;
                }
            }
            switch (conversion) {
                case 'd':
                    String datePattern = option == null ? "HH:mm:ss.SSS" : option;
                    tag.append(new SimpleDateFormat(datePattern, Locale.getDefault()).format(new Date()));
                    break;
                case 't':
                    tag.append(Thread.currentThread().getName());
                    break;
                case 'c':
                    tag.append(callerClass(option));
                    break;
                default:
                    tag.append('%').append(conversion);
                    if (option != null) {
                        tag.append('{').append(option).append('}');
                    }
                    break;
            }
        }
        return tag.toString();
    }

    /**
     * Name of the first class on the stack outside ViseLog, shortened as %c{n} asks.
     */
    private static String callerClass(String option) {
        String name = DEFAULT_TAG;
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(ViseLog.class.getName())) {
                name = element.getClassName();
                break;
            }
        }
        if (option == null) {
            return name;
        }
        int n;
        try {
            n = Integer.parseInt(option.trim());
        } catch (NumberFormatException e) {
            return name;
        }
        String[] parts = name.split("\\.");
        int from = n > 0 ? Math.max(0, parts.length - n) : Math.min(parts.length - 1, -n);
        StringBuilder shortName = new StringBuilder();
        for (int k = from; k < parts.length; k++) {
            if (shortName.length() > 0) {
                shortName.append('.');
            }
            shortName.append(parts[k]);
        }
        return shortName.toString();
    }
}
