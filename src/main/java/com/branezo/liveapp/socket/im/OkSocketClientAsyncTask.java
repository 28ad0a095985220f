package com.branezo.liveapp.socket.im;

import com.branezo.liveapp.socket.util.ReceiverUtil;
import com.branezo.liveapp.socket.util.SocketConst;

/**
 * 足球比分Socket: connects to SocketConst.ws and broadcasts every pushed event through
 * ReceiverUtil.sendBroadcast (SocketConst.RECEIVER_ACTION).
 * Started by SocketUtil with execute() and stopped with cancel(true); a cancelled task closes its
 * connection and the next getInstance() makes a new one.
 */
public class OkSocketClientAsyncTask extends BaseOkSocketClientAsyncTask {

    //心跳间隔
    private static final long HEARTBEAT_INTERVAL = 10 * 1000;

    private static OkSocketClientAsyncTask instance;

    public static synchronized OkSocketClientAsyncTask getInstance() {
        if (instance == null || instance.isStopped()) {
            if (instance != null) {
                instance.close();
            }
            instance = new OkSocketClientAsyncTask();
        }
        return instance;
    }

    private OkSocketClientAsyncTask() {
    }

    @Override
    protected void requestAddress() {
        onAddress(SocketConst.ws, null);
    }

    @Override
    protected void onText(String text) {
        ReceiverUtil.sendBroadcast(text);
    }

    @Override
    protected long heartbeatInterval() {
        return HEARTBEAT_INTERVAL;
    }
}
