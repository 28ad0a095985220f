/*
 * Parses a response string into a target class with fastjson, and can first walk down a path of
 * keys.
 */
package com.branezo.liveapp.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * fastJson <br/>解析
 */
public class FastJsonResultParse<T> implements ResultParse<T> {
    private Class<T> clazz;
    private String[] keys;

    public FastJsonResultParse(Class<T> clazz) {
        this(clazz, new String[0]);
    }

    public FastJsonResultParse(Class<T> clazz, String... keys) {
        this.clazz = clazz;
        this.keys = keys;
    }

    /**
     * Without keys, the whole JSON maps to clazz. With keys, each key steps into the nested
     * object, but a Boolean, Integer, Character or String value at any step is returned directly.
     * For keys ("data"), {"code":200,"data":{...}} yields the data object converted to clazz,
     * while {"data":"ok"} returns "ok".
     */
    @Override
    public T parse(String json) throws JSONException {
        if (Utils.isEmpty(keys)) {
            return JSON.parseObject(json, clazz);
        } else {
            JSONObject jsonObject = JSON.parseObject(json);
            for (String key : keys) {
                Log.w("解析", key);
                if (jsonObject.getInnerMap().get(key) instanceof Boolean) {
                    return (T) TypeUtils.castToBoolean(jsonObject.getInnerMap().get(key));
                } else if (jsonObject.getInnerMap().get(key) instanceof Integer) {
                    return (T) TypeUtils.castToInt(jsonObject.getInnerMap().get(key));
                } else if (jsonObject.getInnerMap().get(key) instanceof Character) {
                    return (T) jsonObject.getInnerMap().get(key);
                } else if (jsonObject.getInnerMap().get(key) instanceof String) {
                    return (T) jsonObject.getInnerMap().get(key);
                } else {
                    jsonObject = jsonObject.getJSONObject(key);
                }
            }
            try {
                T t = jsonObject.toJavaObject(clazz);
                // A null conversion result and any conversion exception are both rethrown as
                // JSONException, so callers see one failure type.
                if (t == null) {
                    throw new JSONException("json parse error");
                }
                return t;
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("解析", "Exception" + e.getMessage());
                throw new JSONException(e.getMessage());
            }
        }
    }
}
