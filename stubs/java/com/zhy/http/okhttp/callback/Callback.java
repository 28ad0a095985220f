/*
 * Part of the stand-in for the okhttputils request helper (not served by the Maven registry),
 * written from the app's callbacks: onBefore(Request, id), inProgress(progress, total, id),
 * onError(Call, Exception, id), onResponse(T, id).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result of one request. parseNetworkResponse runs on the network thread; every other method runs
 * on the main thread.
 */
public abstract class Callback<T> {

    /**
     * Called before the request is sent.
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * Upload progress of a multipart body: progress is the part sent (0..1) of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * Turns a successful (2xx) response into the result.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * The request failed, was cancelled, got a non-2xx answer or could not be parsed.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
