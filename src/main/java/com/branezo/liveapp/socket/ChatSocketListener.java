package com.branezo.liveapp.socket;

import okhttp3.Response;
import okio.ByteString;

/**
 * Callbacks of the live-room chat socket (WebSocketManager). They arrive on OkHttp's socket
 * thread, not the main thread.
 */
public interface ChatSocketListener {

    //连接成功
    void onConnected();

    //文本消息
    void onMessage(String text);

    //二进制消息
    void onMessage(ByteString bytes);

    //服务端开始关闭连接
    void onClosing(int code, String reason);

    //连接已关闭
    void onClosed(int code, String reason);

    //连接断开，即将重连
    void onRetry();

    //连接失败
    void onFailure(Throwable t, Response response);
}
