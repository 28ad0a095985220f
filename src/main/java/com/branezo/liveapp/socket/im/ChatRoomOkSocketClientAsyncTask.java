package com.branezo.liveapp.socket.im;

import com.branezo.liveapp.socket.util.ReceiverUtil;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.socket.util.TokenUtil;

/**
 * 比赛聊天室Socket. Each connection first gets a token and address for the room through
 * TokenUtil.getToken(roomId, ...), then broadcasts every text through
 * ReceiverUtil.sendBroadcast_ChatRoom (SocketConst.RECEIVER_ACTION_CHATROOM).
 * Besides the server's messages the receivers get SocketConst.CODE_CONNECTION_SUCCESS each time
 * the connection opens (the room then sends its welcome with the new token) and
 * SocketConst.CODE_CONNECTION_RETRY each time it is lost and a reconnect is scheduled.
 */
public class ChatRoomOkSocketClientAsyncTask extends BaseOkSocketClientAsyncTask {

    private static ChatRoomOkSocketClientAsyncTask instance;

    private final String chatRoomId;

    /**
     * A null room id returns the current task. Another room id, or a stopped task, replaces it
     * with a new one (the old connection is closed).
     */
    public static synchronized ChatRoomOkSocketClientAsyncTask getInstance(String chatRoomId) {
        if (instance == null || instance.isStopped()
                || (chatRoomId != null && !chatRoomId.equals(instance.chatRoomId))) {
            if (instance != null) {
                instance.close();
            }
            instance = new ChatRoomOkSocketClientAsyncTask(chatRoomId);
        }
        return instance;
    }

    private ChatRoomOkSocketClientAsyncTask(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    @Override
    protected void requestAddress() {
        TokenUtil.getToken(chatRoomId, new TokenUtil.OnTokenInterface() {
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
        ReceiverUtil.sendBroadcast_ChatRoom(text);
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
