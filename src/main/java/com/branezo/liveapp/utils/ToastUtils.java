/*
 * The show and showCenter overloads resolve resource ids through ResourceUtils and all funnel into
 * showToast, which filters empty text and gets onto the main thread before makeToast builds the
 * toast; makeToast alone reads and writes lastToast.
 */
package com.branezo.liveapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.branezo.liveapp.activity.main.MyApp;

/**
 * Short toasts from anywhere. Calls off the main thread are posted to it. A new toast replaces
 * the one still showing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside makeToast, which always runs on the main thread, so no locking
     * is needed.
     */
    private static Toast lastToast;

    public static void show(int resId) {
        show(ResourceUtils.getString(resId));
    }

    public static void show(String message) {
        showToast(message, false);
    }

    public static void showCenter(int resId) {
        showCenter(ResourceUtils.getString(resId));
    }

    public static void showCenter(int resId, Object... args) {
        showCenter(ResourceUtils.getString(resId, args));
    }

    public static void showCenter(String message) {
        showToast(message, true);
    }

    private static void showToast(String message, boolean center) {
        // Null or empty text returns before makeToast, so it neither shows a blank toast nor
        // cancels the one showing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Threads without a looper get null from myLooper, so they also take the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(message, center);
        } else {
            MAIN.post(() -> makeToast(message, center));
        }
    }

    private static void makeToast(String message, boolean center) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        Toast toast = Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
        lastToast = toast;
    }
}
