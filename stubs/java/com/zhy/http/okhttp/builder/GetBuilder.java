/*
 * Part of the stand-in for the okhttputils request helper (not served by the Maven registry),
 * written from the app's calls: OkHttpUtils.get().url(url).params(map).addHeader(..).build().
 */
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET request; params become query parameters (values as text).
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public GetBuilder params(Map<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
