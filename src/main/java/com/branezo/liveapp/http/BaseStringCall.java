/*
 * Turns an OkHttpUtils string response into a RequestCallback outcome for the non-upload requests
 * of BaseRequest. onBefore records the URL for logging, and onError maps transport failures to
 * cancel or error codes. onResponse reads the JSON code to choose between success parsing, a plain
 * failure, or a failure followed by opening the login screen.
 */
package com.branezo.liveapp.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.ErrorCode;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.constant.ResEnum;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 请求通用回调
 */
public class BaseStringCall<T> extends StringCallback {

    private static final String TAG = "request：";

    private String requestUrl = "";

    private ResultParse<T> parse;

    private RequestCallback<T> callback;

    BaseStringCall(ResultParse<T> parse, RequestCallback<T> requestCallback) {
        this.parse = parse;
        callback = requestCallback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback == null) {
            return;
        }
        // A cancelled call reports REQUEST_CANCELED and any other transport failure reports
        // REQUEST_ERROR, each with a localized message.
        if (call.isCanceled()) {
            ViseLog.d(TAG + " autoCollect onError isCanceled" + e.getMessage());
            callback.onFailed(ErrorCode.REQUEST_CANCELED, ResourceUtils.getString(R.string.net_request_cancel));
        } else {
            ViseLog.d(TAG + "autoCollect onError ！isCanceled" + e.getMessage());
            callback.onFailed(ErrorCode.REQUEST_ERROR, ResourceUtils.getString(R.string.net_request_error));
        }
    }

    @Override
    public void onResponse(String response, int id) {
        ViseLog.w(TAG + ",接口" + requestUrl + " 返回数据\n " + response);
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            // getIntValue yields 0 when the response has no code field, and that value then falls
            // into the branches below.
            int code = jsonObject.getIntValue("code");
            if (code == HttpConst.RES_CODE_SUCCESS) {
                ViseLog.d(TAG + "ret == 200");
                if (callback != null) {
                    // The whole response string goes to the parser. Any exception from parse or
                    // from onSucceed is caught below and reported as JSON_PARSE_ERROR.
                    T data = parse.parse(response);
                    callback.onSucceed(data);
                    ViseLog.d( TAG + "onSucceed");
                }

            } else if (ResEnum.isLogin(code)) {
                ViseLog.d(TAG + "ret != 200");
                if (callback != null) {
                    ViseLog.d(TAG + response);
                    callback.onFailed(code, jsonObject.getString("message"));
                }
            } else {
                // For codes that are neither the success code nor accepted by ResEnum.isLogin, the
                // failure is reported first. The login screen is then opened from the current
                // activity, even when no callback was given.
                if (callback != null) {
                    ViseLog.d(TAG +  response);
                    callback.onFailed(code, jsonObject.getString("message"));
                }
                LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());
            }
        } catch (Exception e) {
            ViseLog.d(TAG + "json_parse_error");
            e.printStackTrace();
            ViseLog.d( TAG + (TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage()));
            if (callback != null) {
                callback.onFailed(ErrorCode.JSON_PARSE_ERROR, ResourceUtils.getString(R.string.net_request_parse_error));
            }
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        requestUrl = request.url().toString();
    }
}
