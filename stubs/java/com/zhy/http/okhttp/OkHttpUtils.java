/*
 * Stand-in for the okhttputils request helper (com.zhy.http.okhttp, not served by the Maven
 * registry), written from the app's calls: OkHttpUtils.initClient(client), get(), post(),
 * postString(), and the builders' build().execute(callback).
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttp client that every request goes through and the main-thread handler that
 * callbacks are delivered on.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /**
     * Sets the client for all later requests.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            sInstance = new OkHttpUtils(okHttpClient);
        }
        return sInstance;
    }

    /**
     * The instance set by initClient, or one with a default client.
     */
    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(null);
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Runs the task on the main thread: at once when already there, otherwise posted.
     */
    public void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mMainHandler.post(task);
        }
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * A form (or multipart, once a file is added) POST.
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * A POST whose body is one string.
     */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
