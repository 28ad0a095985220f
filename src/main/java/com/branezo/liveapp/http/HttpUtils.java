/*
 * Sends requests with plain OkHttp, building a new OkHttpClient for each call. Most methods add an
 * accessToken header through addHeaders, enqueue the call, and let HttpCall pass the raw response
 * string to a CallBack. Any exception while building the request reports null to the same
 * CallBack. The static get instead runs synchronously and returns the body or null. GET helpers
 * append platform and channelId, and a response code that ResEnum.isLogin rejects opens the login
 * screen after the callback has run.
 */
package com.branezo.liveapp.http;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.constant.PlatFormConst;
import com.branezo.liveapp.commom.constant.ResEnum;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.AutoLogin;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.AppUtil;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    /**
     * Starts a request builder that carries the stored login's accessToken, or no header when no
     * login is stored.
     */
    public Request.Builder addHeaders() {
        Request.Builder request = new Request.Builder();
        AutoLogin autoLogin = LoginService.getLogin();
        if (autoLogin != null) {
            request.addHeader("accessToken",autoLogin.getToken());
        }
        return request;
    }

    /**
     * Receives the raw response text, an exception message on network failure, or null when
     * building or reading the request failed.
     */
    public interface CallBack{
        void execute(String json);
    }

    private class HttpCall implements Callback {

        private CallBack callBack;

        public HttpCall(CallBack callBack){
            this.callBack = callBack;
        }

        /**
         * A network failure hands the exception message, not JSON, to the same callback that
         * receives response bodies.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            callBack.execute(e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                // If the body is not JSON, parseObject throws before callBack.execute(res), so the
                // catch reports null instead of the body. An exception thrown by the callback
                // itself is also caught and leads to a second call with null.
                String res = response.body().string();
                int ret = JSON.parseObject(res).getIntValue("code");
                callBack.execute(res);
                // The callback runs first, and only then is the login screen opened for codes that
                // ResEnum.isLogin rejects.
                if (!ResEnum.isLogin(ret)) {
                    LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
                callBack.execute(null);
            }
        }
    }

    /**
     * Posts a JSON string body asynchronously, adding the Content-Type header after the
     * accessToken header.
     */
    public void post(String url, String body, CallBack callBack) {
        try {
            ViseLog.d("post_req："+ HttpConst.AddressEnum.getValueByKey(url)+" | "+body);
            //创建RequestBody对象，存放待提交的参数
            RequestBody requestbody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            //发送请求获取响应
            new OkHttpClient()
                    .newCall(addHeaders().url(url).post(requestbody).addHeader("Content-Type", "application/json").build())
                    .enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * Works like the two-argument post but adds extra headers after accessToken. Each value is
     * cast to String, so a null or non-String value throws and the callback receives null.
     */
    public void post (String url, Map<String, Object> x_headers, String body, CallBack callBack){
        try {
            ViseLog.d("post_req："+ HttpConst.AddressEnum.getValueByKey(url)+" | "+body);
            //创建RequestBody对象，存放待提交的参数
            RequestBody requestbody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            //发送请求获取响应
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = addHeaders();
            if (x_headers != null && x_headers.size() != 0) {
                for (String key: x_headers.keySet()) {
                    builder.addHeader(key, (String) Objects.requireNonNull(x_headers.get(key)));
                }
            }
            client.newCall(builder.url(url).post(requestbody).addHeader("Content-Type", "application/json").build()).enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * Sends a GET on the calling thread and returns the body text, or null on any failure;
     * execute() blocks until the response arrives. params must not be null, because the log line
     * calls toString on it and the resulting exception is caught and turned into null. Header and
     * parameter values are cast to String, and platform and channelId are always added.
     */
    public static String get(String url, Map<String, Object> x_headers, Map<String, Object> params){
        try{
            ViseLog.d("get_req："+ HttpConst.AddressEnum.getValueByKey(url)+" | "+params.toString());
            Request.Builder req = new Request.Builder();
            Request.Builder request = req.url(url);
            // A throwaway Request parses url so that its HttpUrl and Headers builders can be
            // reused. req is then pointed at the rebuilt URL and headers.
            Request res = request.build();
            HttpUrl.Builder urlBuilder  = res.url().newBuilder();
            Headers.Builder headers = res.headers().newBuilder();
            if (x_headers != null && x_headers.size() != 0) {
                for (String key: x_headers.keySet()) {
                    headers.add(key, (String) x_headers.get(key));
                }
            }
            if(params != null && params.size() != 0){
                for(String key : params.keySet()){
                    urlBuilder.addQueryParameter(key, (String)params.get(key));
                }
            }
            //common url params_ platform,channel
            urlBuilder.addQueryParameter("platform",PlatFormConst.TYPE_ANDROID);
            urlBuilder.addQueryParameter("channelId", AppUtil.getChannelId());

            req.url(urlBuilder.build()).headers(headers.build());
            OkHttpClient okHttpClient = new OkHttpClient();
            try {
                Response response = okHttpClient.newCall(req.build()).execute();
                String result = response.body().string();
                ViseLog.d("get_res："+ HttpConst.AddressEnum.getValueByKey(url)+" | "+result);
                return result;
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins entries as key=value pairs after a leading ?, appends platform and channelId, then
     * trims the last &. For a map holding id = 5, platform P and channel C, the result is
     * ?id=5&platform=P&channelId=C. Values are appended as their string form without URL encoding.
     */
    private String map2Url(Map<String, Object> map) {
        StringBuilder s = new StringBuilder("?");
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            //拼接URL
            s.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        //common url params_ platform,channel
        s.append("platform").append("=").append(PlatFormConst.TYPE_ANDROID).append("&");
        s.append("channelId").append("=").append(AppUtil.getChannelId()).append("&");

        String param = s.toString();
        return param.substring(0, param.length() - 1);
    }

    /**
     * Sends an asynchronous GET with the map appended by map2Url. A null map throws at the log
     * line, and the callback then receives null.
     */
    public void get(String url, Map<String, Object> params, CallBack callBack) {
        try {
            ViseLog.d("get_req："+ HttpConst.AddressEnum.getValueByKey(url)+" | "+params.toString());
            url = url + map2Url(params);
            //发送请求获取响应
            new OkHttpClient().newCall(addHeaders().url(url).get().build()).enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * Appends each list item as a path segment. For url u and ["1", "2"], the builder holds u/1/2/
     * and the trailing slash is cut to give u/1/2; an empty list gives u.
     */
    public void get(String url, List<String> params, CallBack callBack){
        try{
            ViseLog.d("get_req："+ HttpConst.AddressEnum.getValueByKey(url)+" | "+params.toString());
            StringBuilder sb = new StringBuilder(url + "/");
            for(int i = 0; i < params.size(); i++){
                sb.append(params.get(i));
                sb.append("/");
            }
            String s = sb.toString();
            s = s.substring(0, s.length() - 1);
            new OkHttpClient().newCall(addHeaders().url(s).get().build()).enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * Renders form fields as name : value pairs for the log, each followed by a comma.
     */
    private String printFormBody(FormBody body) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i<body.size();i++){
            sb.append(body.name(i)).append(" : ").append(body.value(i)).append(",");
        }
        return sb.toString();
    }

    /**
     * Posts a prepared FormBody with a client that has 10-second connect and write timeouts and a
     * 20-second read timeout.
     */
    public void formPost(String url, FormBody body, CallBack callBack) {
        try {
            ViseLog.d("formPost_req："+ HttpConst.AddressEnum.getValueByKey(url)+" | "+printFormBody(body));
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            client.newCall(addHeaders().url(url).post(body).build()).enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * 图片上传功能
     */
    public void uploadFile(String filedir, String url, String path, CallBack callBack) {

        try {
            // Sends a multipart form with a filedir field and a file part named file, typed
            // image/jpg whatever the file's real type.
            File file = new File(path);
            OkHttpClient client = new OkHttpClient.Builder().build();

            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("filedir", filedir)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();

            client.newCall(addHeaders().url(url).post(requestBody).build()).enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }

    /**
     * Uploads each file as a part named files, after a fixed filedir form field.
     */
    public void uploadFileList(String url, List<File> list, CallBack callBack) {
        try {
            OkHttpClient client = new OkHttpClient.Builder().build();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("filedir", "14");
            for (File file: list) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                builder.addFormDataPart("files",file.getName(),fileBody);
            }
            builder.build();
            RequestBody requestBody = builder.build();
            client.newCall(addHeaders().url(url).post(requestBody).build()).enqueue(new HttpCall(callBack));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.execute(null);
        }
    }
}
