/*
 * Sends the app's HTTP requests through OkHttpUtils and hands each response to a shared callback
 * class. Every method builds a request and adds an accessToken header from LoginService.getLogin
 * when a login is stored. It then executes the request asynchronously and returns the RequestCall
 * so the caller can cancel it. JSON, form and GET requests finish in BaseStringCall, which checks
 * the response code and passes success data through the given ResultParse to a RequestCallback.
 * Uploads finish in FileUploadCall, which also forwards progress to an UploadCallback and gets
 * 60-second read and write timeouts.
 */
package com.branezo.liveapp.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.mine.login.entity.AutoLogin;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.vise.log.ViseLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;

/**
 * 请求方法
 */
public class BaseRequest {
    private static final String TAG = "接口,BaseRequest：";

    /**
     * Sends a GET whose params become query parameters; a null or empty map adds none. The token
     * itself is kept out of the log, which shows only asterisks or a not-logged-in note.
     */
    public static <T> RequestCall get(String url, Map<String, Object> params, ResultParse<T> parse, RequestCallback<T> callback) {
        ViseLog.d(TAG + "get:" + url + " params:" + JSONObject.toJSONString(params));
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (params != null && params.size() > 0) {
            builder.params(params);
        }
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null) {
            ViseLog.d(TAG + "get:" + url + " accessToken: ***");
            builder.addHeader("accessToken", autoLogin.getToken());
        } else {
            ViseLog.d(TAG + "get:" + url + " accessToken: 未登录");
        }
        RequestCall call = builder.build();
        call.execute(new BaseStringCall<T>(parse, callback));
        return call;
    }

    /**
     * Posts a raw JSON string as the body with a JSON media type. The body is set in the builder
     * chain and set again only when param is non-empty, so an empty string leaves the empty
     * chained content in place.
     */
    public static <T> RequestCall postContent(String url, String param, ResultParse<T> parse, RequestCallback<T> callback) {
        ViseLog.d(TAG + "post:" + url + ":" + param);
        PostStringBuilder builder = OkHttpUtils.postString()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(param);
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null)
            builder.addHeader("accessToken", autoLogin.getToken());
        if (!TextUtils.isEmpty(param))
            builder.content(param);
        RequestCall call = builder.build();
        call.execute(new BaseStringCall<T>(parse, callback));
        return call;
    }

    /**
     * post请求，在原方法上增加了头部自定义内容
     */
    public static <T> RequestCall postContent(String url, Map<String, Object> headerPare, String param, ResultParse<T> parse, RequestCallback<T> callback) {
        ViseLog.d(TAG + "post:" + url + ":" + param);
        PostStringBuilder builder = OkHttpUtils.postString()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(param);
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null)
            builder.addHeader("accessToken", autoLogin.getToken());
        // Extra headers are added after accessToken. Each value is cast to String, so a null value
        // throws NullPointerException and a non-String value throws ClassCastException before the
        // request is built.
        if (headerPare != null && headerPare.size() != 0) {
            for(String key : headerPare.keySet()) {
                builder.addHeader(key, (String) Objects.requireNonNull(headerPare.get(key)));
            }
        }
        if (!TextUtils.isEmpty(param))
            builder.content(param);
        RequestCall call = builder.build();
        call.execute(new BaseStringCall<T>(parse, callback));
        return call;
    }

    /**
     * Serializes the map with fastjson and delegates to the string overload; a null map becomes an
     * empty body. For example, a map holding id = 1 is sent as {"id":1}.
     */
    public static <T> RequestCall postContent(String url, Map<String, Object> params, ResultParse<T> parse, RequestCallback<T> callback) {
        String json = params == null ? "" : JSONObject.toJSONString(params);
        return postContent(url, json, parse, callback);
    }

    /**
     * Posts params as form fields with one addParams call per entry; a null or empty map skips the
     * loop.
     */
    public static <T> RequestCall postForm(String url, Map<String, Object> params, ResultParse<T> parse, RequestCallback<T> callback) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .addHeader("Content-Type", "application/json");
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null)
            builder.addHeader("accessToken", autoLogin.getToken());
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                builder.addParams(key, params.get(key));
            }
        }
        RequestCall call = builder.build();
        call.execute(new BaseStringCall<T>(parse, callback));
        return call;
    }

    /**
     * Uploads one file as a multipart part named image, using its absolute path as the file name;
     * a null file throws at the log line before any request is built. 60 * 1000 ms gives read and
     * write timeouts of 60 seconds.
     */
    public static <T> RequestCall postFile(String url, File file, ResultParse<T> parse, UploadCallback<T> callback) {
        ViseLog.d("接口,BaseRequest：接口地址：" + url + "; file:" + file.getPath());
        PostFormBuilder builder = OkHttpUtils.post()
                .addFile("image", file.getAbsolutePath(), file)
                .url(url);
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null)
            builder.addHeader("accessToken", autoLogin.getToken());
        RequestCall call = builder.build();
        //设置读取超时时间
        call.readTimeOut(60 * 1000);
        //设置写入超时时间
        call.writeTimeOut(60 * 1000);
        call.execute(new FileUploadCall<T>(parse, callback));
        return call;
    }

    /**
     * Uploads every path as a part named files. A path that does not exist is only logged as
     * missing and is still added to the request.
     */
    public static <T> RequestCall postImages(String url, List<String> filePaths, ResultParse<T> parse, UploadCallback<T> callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null)
            builder.addHeader("accessToken", autoLogin.getToken());
        for (String path : filePaths) {
            File file = new File(path);
            if (file.exists()) {
                ViseLog.d("接口,BaseRequest：图片上传", "文件存在");
            } else {
                ViseLog.d("接口,BaseRequest：图片上传", "文件不存在");
            }
            builder.addFile("files", file.getName(), file);
        }
        RequestCall call = builder.build();
        //设置读取超时时间
        call.readTimeOut(60 * 1000);
        //设置写入超时时间
        call.writeTimeOut(60 * 1000);
        call.execute(new FileUploadCall<T>(parse, callback));
        return call;
    }

    /**
     * Delegates with an empty filedir form field.
     */
    public static <T> RequestCall postImage(String url, String path, FastJsonResultParse<T> parse, UploadCallback<T> callback) {
        return postImage(url, "", path, parse, callback);
    }

    /**
     * Sends filedir as a form field next to the file part named file; as in postImages, a missing
     * file is logged but still attached.
     */
    public static <T> RequestCall postImage(String url, String filedir, String path, FastJsonResultParse<T> parse, UploadCallback<T> callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null)
            builder.addHeader("accessToken", autoLogin.getToken());
        File file = new File(path);
        if (file.exists()) {
            ViseLog.d("接口,BaseRequest：图片上传", "文件存在");
        } else {
            ViseLog.d("接口,BaseRequest：图片上传", "文件不存在");
        }
        builder.addParams("filedir", filedir);
        builder.addFile("file", file.getName(), file);
        RequestCall call = builder.build();
        //设置读取超时时间
        call.readTimeOut(60 * 1000);
        //设置写入超时时间
        call.writeTimeOut(60 * 1000);
        call.execute(new FileUploadCall<T>(parse, callback));
        return call;
    }
}
