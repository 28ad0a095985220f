package com.branezo.liveapp.socket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.branezo.liveapp.live.entity.SocketEntity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 直播间聊天Socket. Connects to the url of the SocketEntity that /api/chat/info returned, with its
 * token as the "token" query parameter (unless the url already carries one). The connection is
 * made right after construction, so the listener set next gets every callback. A closed or
 * failed connection is reported, then onRetry, then reconnected after RETRY_DELAY, until
 * disconnect.
 */
public class WebSocketManager {

    private static final String TAG = "WebSocketManager";

    //重连间隔
    private static final long RETRY_DELAY = 5000;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().build();

    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });

    private final SocketEntity socketEntity;
    private volatile ChatSocketListener chatSocketListener;
    private WebSocket webSocket;
    private ScheduledFuture<?> retryFuture;
    private boolean disconnected;

    public WebSocketManager(SocketEntity socketEntity) {
        this.socketEntity = socketEntity;
        // Posted so that a caller on the main thread sets its listener first.
        new Handler(Looper.getMainLooper()).post(this::connect);
    }

    public void setChatSocketListener(ChatSocketListener chatSocketListener) {
        this.chatSocketListener = chatSocketListener;
    }

    /**
     * Closes the connection for good (no more reconnects, no more messages).
     *
     * @param removeListener true drops the listener first, so the caller gets no more callbacks;
     *                       false still reports onClosed (or onFailure) for this close
     */
    public void disconnect(boolean removeListener) {
        if (removeListener) {
            chatSocketListener = null;
        }
        synchronized (this) {
            disconnected = true;
            if (retryFuture != null) {
                retryFuture.cancel(false);
                retryFuture = null;
            }
            if (webSocket != null) {
                webSocket.close(1000, null);
            }
        }
    }

    private void connect() {
        Request request;
        synchronized (this) {
            if (disconnected) {
                return;
            }
            try {
                request = new Request.Builder().url(socketUrl()).build();
            } catch (IllegalArgumentException | NullPointerException e) {
                request = null;
                Log.e(TAG, "socket url error: " + socketEntity.getUrl());
            }
            if (request != null) {
                Log.w(TAG, "connect " + request.url());
                webSocket = CLIENT.newWebSocket(request, new Listener());
                return;
            }
        }
        ChatSocketListener listener = chatSocketListener;
        if (listener != null) {
            listener.onFailure(new IllegalArgumentException("socket url: " + socketEntity.getUrl()), null);
        }
    }

    /**
     * The entity's url, with its token added as the "token" query parameter.
     */
    private String socketUrl() {
        String url = socketEntity.getUrl();
        String token = socketEntity.getToken();
        if (TextUtils.isEmpty(token)) {
            return url;
        }
        // Request.Builder turns ws/wss into http/https, which HttpUrl can edit.
        HttpUrl httpUrl = new Request.Builder().url(url).build().url();
        if (httpUrl.queryParameter("token") != null) {
            return url;
        }
        return httpUrl.newBuilder().addQueryParameter("token", token).build().toString();
    }

    private void retry() {
        synchronized (this) {
            if (disconnected) {
                return;
            }
            retryFuture = SCHEDULER.schedule(this::connect, RETRY_DELAY, TimeUnit.MILLISECONDS);
        }
        ChatSocketListener listener = chatSocketListener;
        if (listener != null) {
            listener.onRetry();
        }
    }

    /**
     * The socket is the open one and messages are still wanted.
     */
    private synchronized boolean isCurrent(WebSocket socket) {
        return socket == webSocket && !disconnected;
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            if (!isCurrent(socket)) {
                return;
            }
            ChatSocketListener listener = chatSocketListener;
            if (listener != null) {
                listener.onConnected();
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (!isCurrent(socket)) {
                return;
            }
            ChatSocketListener listener = chatSocketListener;
            if (listener != null) {
                listener.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            if (!isCurrent(socket)) {
                return;
            }
            ChatSocketListener listener = chatSocketListener;
            if (listener != null) {
                listener.onMessage(bytes);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            if (!isCurrent(socket)) {
                return;
            }
            ChatSocketListener listener = chatSocketListener;
            if (listener != null) {
                listener.onClosing(code, reason);
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (!lost(socket)) {
                return;
            }
            ChatSocketListener listener = chatSocketListener;
            if (listener != null) {
                listener.onClosed(code, reason);
            }
            retry();
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (!lost(socket)) {
                return;
            }
            ChatSocketListener listener = chatSocketListener;
            if (listener != null) {
                listener.onFailure(t, response);
            }
            retry();
        }

        /**
         * Forgets the socket; false when it was no longer the current one.
         */
        private boolean lost(WebSocket socket) {
            synchronized (WebSocketManager.this) {
                if (socket != webSocket) {
                    return false;
                }
                webSocket = null;
                return true;
            }
        }
    }
}
