/*
 * Static entry points for the group chat socket task that start it, stop it, read its current
 * token and send a message, each going through getInstance.
 */
package com.branezo.liveapp.socket.util;

import com.branezo.liveapp.socket.im.GroupChatOkSocketClientAsyncTask;

public class GroupChatSocketUtil {

    //发送SocketCallback接口的回调事件
    public interface SocketCallback {
        void result(String msg);
    }


    //开启服务
    public static void startService() {
        try {
            // Checks whether the task is already starting, so that execute is not called a second
            // time; exceptions are printed and swallowed.
            boolean isStartIng = GroupChatOkSocketClientAsyncTask.isStartIng();
            if (!isStartIng) {
                GroupChatOkSocketClientAsyncTask.getInstance().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止服务
    public static void stopService() {
        GroupChatOkSocketClientAsyncTask.getInstance().cancel();
    }

    public static String getCurToken() {
        return GroupChatOkSocketClientAsyncTask.getInstance().getCurToken();
    }

    public static void send(String msg) {
        GroupChatOkSocketClientAsyncTask.getInstance().send(msg);
    }
}
