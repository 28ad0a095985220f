/*
 * Logs the "message" extra of each received broadcast and forwards it to the Message callback.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vise.log.ViseLog;

/**
 * 广播接收器
 */
public class SocketReceiver extends BroadcastReceiver {

    private Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        ViseLog.e("SocketReceiver 接收到广播 ：" + intent.getStringExtra("message"));
        // The callback has no null check, so setMessage has to run before the first broadcast
        // arrives.
        message.onReceive(intent.getStringExtra("message"));
    }

    public void setMessage(Message message) {
        this.message = message;
    }


    public interface Message {
        void onReceive(String message);
    }
}
