/*
 * Stand-in for the okhttputils StringCallback (not served by the Maven registry), written from
 * the app's subclasses BaseStringCall and FileUploadCall.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * Delivers the response body as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
