/*
 * Logs each received broadcast's "message" extra, then hands the same string to the chat room
 * callback.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vise.log.ViseLog;

/**
 * 广播接收器
 */
public class ChatRoomSocketReceiver extends BroadcastReceiver {

    private Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        ViseLog.e("聊天室Socket 接收到广播 ：" + intent.getStringExtra("message"));
        // setMessage must have run first, because the callback is called without a null check.
        message.onChatReceive(intent.getStringExtra("message"));
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void onChatReceive(String message);
    }
}
