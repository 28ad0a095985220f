package com.branezo.liveapp.socket.im;

import com.branezo.liveapp.socket.util.ReceiverUtil;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.socket.util.TokenUtil;

/**
 * 群聊Socket. Each connection first gets a group token and address through
 * TokenUtil.getToken(...), then broadcasts every text through ReceiverUtil.sendBroadcast_group
 * (SocketConst.RECEIVER_ACTION_GROUP), with SocketConst.CODE_CONNECTION_SUCCESS when the
 * connection opens and SocketConst.CODE_CONNECTION_RETRY when it is lost and a reconnect is
 * scheduled.
 */
public class GroupChatOkSocketClientAsyncTask extends BaseOkSocketClientAsyncTask {

    private static GroupChatOkSocketClientAsyncTask instance;

    /**
     * A stopped task is replaced with a new one.
     */
    public static synchronized GroupChatOkSocketClientAsyncTask getInstance() {
        if (instance == null || instance.isStopped()) {
            if (instance != null) {
                instance.close();
            }
            instance = new GroupChatOkSocketClientAsyncTask();
        }
        return instance;
    }

    /**
     * True once the current task has been executed and until it is cancelled.
     */
    public static synchronized boolean isStartIng() {
        return instance != null && !instance.isStopped() && instance.getStatus() != Status.PENDING;
    }

    private GroupChatOkSocketClientAsyncTask() {
    }

    @Override
    protected void requestAddress() {
        TokenUtil.getToken(new TokenUtil.OnTokenInterface() {
            @Override
            public void onSuccess(String url, String token) {
                onAddress(url, token);
            }

            @Override
            public void onFail() {
                onAddressFailed();
            }
        });
    }

    @Override
    protected void onText(String text) {
        ReceiverUtil.sendBroadcast_group(text);
    }

    @Override
    protected void onConnected() {
        onText(SocketConst.CODE_CONNECTION_SUCCESS);
    }

    @Override
    protected void onRetry() {
        onText(SocketConst.CODE_CONNECTION_RETRY);
    }

    /**
     * 停止: closes the connection and stops reconnecting.
     */
    public void cancel() {
        cancel(true);
        close();
    }

    /**
     * Token of the current connection, or null before the first one.
     */
    public String getCurToken() {
        return getToken();
    }

    public void send(String msg) {
        sendText(msg);
    }
}
