/*
 * Sends in-app broadcasts that carry socket data. Each method builds an Intent with one action
 * from SocketConst, limits it to the app's own package and puts the payload under the key that the
 * matching receiver reads: "message" for the string payloads and "seasonId" for the season id.
 */
package com.branezo.liveapp.socket.util;

import android.content.Intent;

import com.branezo.liveapp.activity.main.MyApp;

/**
 * 广播发送 通用方法
 */
public class ReceiverUtil {

    /**
     * 发送联赛id 广播
     */
    public static void sendBroadcast_seasonId(int seasonId) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_SEASON_ID);
        // setPackage limits delivery to receivers inside this app's package.
        intent.setPackage(MyApp.getContext().getPackageName());
        // YearReceiver reads this key with a default of 0, so a season id of 0 cannot be told
        // apart from a missing one.
        intent.putExtra("seasonId", seasonId);
        MyApp.getContext().sendBroadcast(intent);
    }

    /**
     * 发送广播 主赛事列表
     */
    public static void sendBroadcast(String content) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", content);
        MyApp.getContext().sendBroadcast(intent);
    }

    /**
     * 发送广播 聊天室
     */
    public static void sendBroadcast_ChatRoom(String content) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_CHATROOM);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", content);
        MyApp.getContext().sendBroadcast(intent);
    }

    /**
     * 群聊 发送广播
     */
    public static void sendBroadcast_group(String content) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_GROUP);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", content);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast_BB(String content) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_BB);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", content);
        MyApp.getContext().sendBroadcast(intent);
    }
}
