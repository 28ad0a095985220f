/*
 * Receives upload results, failures and progress forwarded by FileUploadCall.
 */
package com.branezo.liveapp.http;

public interface UploadCallback<T> {

    void onSucceed(T data);

    void onError();

    void inProgress(float progress, long total, int id);

    void onFailed(int code, String msg);
}
