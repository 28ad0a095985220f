/*
 * Thin static wrapper around the chat room socket task: startService passes the room id and runs
 * the task, while stop, token lookup and send all call getInstance with null for the id.
 */
package com.branezo.liveapp.socket.util;

import com.branezo.liveapp.socket.im.ChatRoomOkSocketClientAsyncTask;

public class ChatSocketUtil {

    //开启服务
    public static void startService(String chatRoomId) {
        try {
            // Any exception from starting is printed and swallowed.
            ChatRoomOkSocketClientAsyncTask.getInstance(chatRoomId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止服务
    public static void stopService() {
        ChatRoomOkSocketClientAsyncTask.getInstance(null).cancel();
    }

    public static String getCurToken() {
        return ChatRoomOkSocketClientAsyncTask.getInstance(null).getCurToken();
    }

    public static void send(String msg) {
        ChatRoomOkSocketClientAsyncTask.getInstance(null).send(msg);
    }
}
