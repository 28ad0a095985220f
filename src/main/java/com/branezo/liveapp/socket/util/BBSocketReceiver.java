/*
 * Forwards the "message" string extra of each received broadcast to the one Message callback it
 * holds.
 */
package com.branezo.liveapp.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BBSocketReceiver extends BroadcastReceiver {

    private Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Requires setMessage to have run first, because the callback is used without a null
        // check.
        message.onReceive(intent.getStringExtra("message"));
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void onReceive(String message);
    }
}
