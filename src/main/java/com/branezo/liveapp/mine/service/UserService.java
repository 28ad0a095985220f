/*
 * Uploads an image given as a Base64 string and reports the resulting URL through an
 * UploadCallback. For the user type, the URL is then sent to the portrait update address, and the
 * callback fires only after that second request. Other types report the URL directly. The callback
 * is held in a field, so starting another upload on the same instance before the first one ends
 * sends the first one's results to the new callback.
 */
package com.branezo.liveapp.mine.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.entity.IconRes;
import com.branezo.liveapp.mine.entity.NickNameRes;
import com.branezo.liveapp.mine.util.FileConst;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private UploadCallback callback;

    /**
     * 上传文件
     */
    public void uploadFile(String type, String imageBase64, UploadCallback callback) {
        this.callback = callback;
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.uploadFile(type, HttpConst.ADDRESS_USER_IMAGE, imageBase64, result -> setUploadResult(type, result));
    }

    //设置上传头像结果
    private void setUploadResult(String type, String result) {
        try {
            IconRes iconRes = JSON.parseObject(result, IconRes.class);
            // A non-success code leads to onFail with the server's message. Any parse or null-data
            // exception also leads to onFail, with the raw response text as the message.
            if (iconRes.getCode() == HttpConst.RES_CODE_SUCCESS) {
                if (type.equals(FileConst.TYPE_USER)) {
                    updatePortrait(iconRes.getData().getUrl());
                } else {
                    callback.onSuccess(iconRes.getData().getUrl());
                }
            } else {
                callback.onFail(iconRes.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(result);
        }
    }

    //更新头像
    private void updatePortrait(String portraitUrl) {
        // The raw Map carries the single portraitUrl parameter to the update address.
        Map params = new HashMap<>();
        params.put("portraitUrl", portraitUrl);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpConst.ADDRESS_USER_UPDATE_IMAGE, params, result -> setUpdateResult(result, portraitUrl));
    }

    //设置更新结果
    private void setUpdateResult(String result, String url) {
        try {
            NickNameRes res = JSON.parseObject(result, NickNameRes.class);
            if (res.getCode() == HttpConst.RES_CODE_SUCCESS) {
                // Reports the URL that was sent in the request, not a value taken from this
                // response.
                callback.onSuccess(url);
            } else {
                callback.onFail(res.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(result);
        }
    }


    public interface UploadCallback {

        void onSuccess(String url);

        void onFail(String message);
    }
}
