/*
 * Fetches a socket token over HTTP, builds the socket address from the response and reports the
 * result through OnTokenInterface. The one-argument getToken asks the group host and puts the
 * token under groupToken, while the room variant asks the room host with the room id and uses
 * token as the key.
 */
package com.branezo.liveapp.socket.util;

import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.socket.entity.SocketEntityRes;
import com.vise.log.ViseLog;

public class TokenUtil {

    public static final String GROUP_FOOTBALL = "football";
    public static final String GROUP_BASKETBALL = "basketball";

    public static void getToken(String roomId, final OnTokenInterface onTokenInterface) {
        request(roomId, HttpConst.ADDRESS_HEAD_SOCKET, "token", onTokenInterface);
    }

    public static void getToken(final OnTokenInterface onTokenInterface) {
        request(null, HttpConst.ADDRESS_HEAD_SOCKET_GROUP, "groupToken", onTokenInterface);
    }

    private static void request(String roomId, String hostAddress, final String tokenKey, final OnTokenInterface onTokenInterface) {
        // Every path ends in onSuccess with the built url and the token, or in onFail on an HTTP
        // failure, an error, or an exception while reading the response.
        Api.getBBScoreSocketToken(roomId, hostAddress, new RequestCallback<SocketEntityRes>() {
            @Override
            public void onSucceed(SocketEntityRes data) {

                try {
                    //请求 Token
                    String token = data.getData().getToken();
                    String url = "";
                    url = data.getData().getLotteryAddress().get(0).getProtocol() + "://" +
                            data.getData().getLotteryAddress().get(0).getHost() + ":" +
                            data.getData().getLotteryAddress().get(0).getPort()
                            + "?" + tokenKey + "=" + token;
                    // An exception thrown by the caller's onSuccess is also caught below and leads
                    // to an onFail call after onSuccess has already run.
                    onTokenInterface.onSuccess(url, token);
                } catch (Exception e) {
                    ViseLog.e("获取Token失败，开始重新连接...");
                    onTokenInterface.onFail();
                }
            }

            @Override
            public void onFailed(int responseCode, String errorMsg) {
                ViseLog.e("获取Token失败，开始重新连接...");
                onTokenInterface.onFail();
            }

            @Override
            public void onError() {
                ViseLog.e("获取Token失败，开始重新连接...");
                onTokenInterface.onFail();
            }
        });
    }

    public interface OnTokenInterface {
        void onSuccess(String url, String token);

        void onFail();
    }
}
