/*
 * Part of the stand-in for the okhttputils request helper (not served by the Maven registry),
 * written from the app's calls: OkHttpUtils.postString().url(..).addHeader(..).mediaType(..)
 * .content(..).build().
 */
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST with a string body; plain text unless a media type is given, empty when no content.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        MediaType type = mediaType == null ? TEXT_PLAIN : mediaType;
        RequestBody body = RequestBody.create(type, content == null ? "" : content);
        return builder.url(url).post(body).build();
    }
}
