/*
 * Installs itself as the process-wide default handler through the single INSTANCE. init must run
 * first, because saveReport writes nothing while context is null. On a crash, uncaughtException
 * builds a text report, logs it and writes it to a file. Only then does it hand the throwable to
 * the handler that was in place at init. The report header and the file name each read the clock
 * separately, so their times can differ by a second.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's crash handler. An uncaught exception is logged and written with the device details to
 * files/crash/crash-<time>.txt, then passed on to the handler that was installed before, which
 * ends the process as usual.
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final MyUncaughtExceptionHandler INSTANCE = new MyUncaughtExceptionHandler();

    private Context context;
    /**
     * The handler found at init, or null if none was set; when it is null, nothing runs after the
     * report is saved.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private MyUncaughtExceptionHandler() {
    }

    public static MyUncaughtExceptionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler in front of the current default one. Calling it again does not chain
     * the handler to itself.
     */
    public void init(Context context) {
        // The application context is kept so that the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String report = buildReport(thread, throwable);
        Log.e(TAG, report);
        saveReport(report);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    private String buildReport(Thread thread, Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        // The header lists the time, thread name, device maker and model, and the Android release
        // with its SDK level; after it comes the full stack trace, causes included.
        printer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        printer.println("thread: " + thread.getName());
        printer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")");
        throwable.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }

    private void saveReport(String report) {
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "crash");
        // If the folder is missing and can't be created, the file is skipped; the report has
        // already been logged.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".txt";
        // try-with-resources closes the writer even when write fails. The IOException is logged
        // and swallowed, so the crash still reaches the previous handler.
        try (FileWriter writer = new FileWriter(new File(dir, name))) {
            writer.write(report);
        } catch (IOException e) {
            Log.e(TAG, "cannot save crash report", e);
        }
    }
}
