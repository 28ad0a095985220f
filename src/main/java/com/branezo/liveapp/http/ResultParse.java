/*
 * Converts a raw response string into a typed result, or throws JSONException.
 */
package com.branezo.liveapp.http;

import com.alibaba.fastjson.JSONException;

public interface ResultParse<T> {
    T parse(String json) throws JSONException;
}
