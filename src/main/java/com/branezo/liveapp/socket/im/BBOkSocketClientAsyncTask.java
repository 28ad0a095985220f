package com.branezo.liveapp.socket.im;

import com.branezo.liveapp.socket.util.ReceiverUtil;
import com.branezo.liveapp.socket.util.SocketConst;

/**
 * 篮球比分Socket: connects to SocketConst.ws and broadcasts every pushed event through
 * ReceiverUtil.sendBroadcast_BB (SocketConst.RECEIVER_ACTION_BB).
 * Started by BBSocketUtil with execute(); a cancelled task closes its connection and the next
 * getInstance() makes a new one.
 */
public class BBOkSocketClientAsyncTask extends BaseOkSocketClientAsyncTask {

    //心跳间隔
    private static final long HEARTBEAT_INTERVAL = 10 * 1000;

    private static BBOkSocketClientAsyncTask instance;

    public static synchronized BBOkSocketClientAsyncTask getInstance() {
        if (instance == null || instance.isStopped()) {
            if (instance != null) {
                instance.close();
            }
            instance = new BBOkSocketClientAsyncTask();
        }
        return instance;
    }

    private BBOkSocketClientAsyncTask() {
    }

    @Override
    protected void requestAddress() {
        onAddress(SocketConst.ws, null);
    }

    @Override
    protected void onText(String text) {
        ReceiverUtil.sendBroadcast_BB(text);
    }

    @Override
    protected long heartbeatInterval() {
        return HEARTBEAT_INTERVAL;
    }
}
