package com.branezo.liveapp.socket.util;

/**
 * Each action string must match the action its receiver is registered for, and the extra keys must
 * match ReceiverUtil. Status codes are kept as strings.
 */
public class SocketConst {

    //广播ACTION
    public static final String RECEIVER_ACTION = "android.receiver.action.SOCKET_MSG";
    //广播聊天室ACTION
    public static final String RECEIVER_ACTION_CHATROOM = "android.receiver.action.SOCKET_MSG_CHATROOM";
    //广播群聊ACTION
    public static final String RECEIVER_ACTION_GROUP = "android.receiver.action.SOCKET_MSG_GROUP";
    //广播BBACTION
    public static final String RECEIVER_ACTION_BB = "android.receiver.action.SOCKET_MSG_BB";
    //广播联赛id ACTION
    public static final String RECEIVER_ACTION_SEASON_ID = "android.receiver.action.SEASON_ID";
    //地址
    // The system property liveapp.socket.url, where set, points it at another server.
    public static final String ws = System.getProperty("liveapp.socket.url", "ws://192.168.0.103:9900?token=YOUR_SOCKET_TOKEN");

    //连接成功状态码
    public static final String CODE_CONNECTION_SUCCESS = "200";
    //重新连接状态码
    public static final String CODE_CONNECTION_RETRY = "201";

}
