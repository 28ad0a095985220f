/*
 * Receives the typed result or failure code of a BaseRequest call.
 */
package com.branezo.liveapp.http;

public interface RequestCallback<T> {

    void onSucceed(T data);

    void onError();

    void onFailed(int code, String msg);
}
