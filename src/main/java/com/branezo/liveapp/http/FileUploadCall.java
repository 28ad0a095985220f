/*
 * Delivers upload responses from BaseRequest to an UploadCallback. It records the URL in onBefore
 * for logging and forwards each progress update. On a response it compares the JSON code with the
 * success code, then either parses the body with the given ResultParse or passes the server
 * message to onFailed. No code here opens the login screen.
 */
package com.branezo.liveapp.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.ErrorCode;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.utils.ResourceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class FileUploadCall<T> extends StringCallback {

    private static final String TAG = "FileUploadCall";

    private ResultParse<T> parse;
    private UploadCallback<T> callback;
    private String requestUrl;

    public FileUploadCall(ResultParse<T> parse, UploadCallback<T> callback) {
        this.parse = parse;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The error is logged before the null-callback check, so failures are logged even when
        // nobody listens.
        e.printStackTrace();
        Log.w(TAG, e.getMessage(), e.getCause());
        if (callback == null) {
            return;
        }
        if (call.isCanceled()) {
            callback.onFailed(ErrorCode.REQUEST_CANCELED, ResourceUtils.getString(R.string.net_request_cancel));
        } else {
            callback.onFailed(ErrorCode.REQUEST_ERROR, ResourceUtils.getString(R.string.net_request_error));
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.w(TAG, "接口" + requestUrl + " 返回数据\n " + response);
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            int code = jsonObject.getIntValue("code");
            // The response is parsed before this check, so a non-JSON body is logged as a parse
            // error even without a callback.
            if (callback == null) {
                return;
            }
            if (code == HttpConst.RES_CODE_SUCCESS) {
                T data = parse.parse(response);
                callback.onSucceed(data);
            } else {
                callback.onFailed(code, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            Log.w(TAG, "json_parse_error");
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(ErrorCode.JSON_PARSE_ERROR, ResourceUtils.getString(R.string.net_request_parse_error));
            }
        }
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // Progress from the superclass is passed on unchanged, together with its total and request
        // id.
        if (callback != null) {
            callback.inProgress(progress, total, id);
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        requestUrl = request.url().toString();
    }
}
