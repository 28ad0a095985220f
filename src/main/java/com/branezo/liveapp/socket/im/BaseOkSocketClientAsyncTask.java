package com.branezo.liveapp.socket.im;

import android.os.AsyncTask;

import com.vise.log.ViseLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Shared part of the OkHttp WebSocket clients. execute() starts the first connection in the
 * background; the socket then lives on its own (the task itself finishes at once, so it does not
 * hold AsyncTask's serial executor). A lost connection, or a failed address request, is retried
 * after RECONNECT_DELAY until the task is cancelled.
 * Subclasses say where to connect (requestAddress, answered through onAddress/onAddressFailed)
 * and where each text message goes (onText).
 */
abstract class BaseOkSocketClientAsyncTask extends AsyncTask<Void, Void, Void> {

    //重连间隔
    private static final long RECONNECT_DELAY = 5000;
    //心跳包
    static final String HEARTBEAT = "0";
    //心跳包响应
    static final String HEARTBEAT_RESPONSE = "1";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().build();

    // Reconnects and heartbeats run here, off the main thread.
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "OkSocketClient");
        thread.setDaemon(true);
        return thread;
    });

    private WebSocket webSocket;
    private ScheduledFuture<?> reconnectFuture;
    private ScheduledFuture<?> heartbeatFuture;
    // set by close(); cancel(true) is seen through isCancelled()
    private boolean closed;
    private volatile String curToken;

    /**
     * Asks for the address to connect to, and answers with onAddress or onAddressFailed.
     */
    protected abstract void requestAddress();

    /**
     * Hands one text message on to its receivers.
     */
    protected abstract void onText(String text);

    /**
     * Heartbeat period in milliseconds; 0 sends none. While heartbeats are sent, the bare
     * heartbeat frames coming back ("0", "1") are not handed on.
     */
    protected long heartbeatInterval() {
        return 0;
    }

    /**
     * The connection is open.
     */
    protected void onConnected() {
    }

    /**
     * The connection (or the address request) failed and a reconnect is scheduled.
     */
    protected void onRetry() {
    }

    protected String logTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        connect();
        return null;
    }

    /**
     * Stopped by close() or by AsyncTask.cancel.
     */
    synchronized boolean isStopped() {
        return closed || isCancelled();
    }

    String getToken() {
        return curToken;
    }

    private void connect() {
        if (isStopped()) {
            return;
        }
        ViseLog.i(logTag() + " 开始连接");
        requestAddress();
    }

    protected final void onAddress(String url, String token) {
        synchronized (this) {
            if (isStopped()) {
                return;
            }
            curToken = token;
            try {
                Request request = new Request.Builder().url(url).build();
                ViseLog.i(logTag() + " 连接：" + request.url());
                webSocket = CLIENT.newWebSocket(request, new Listener());
                return;
            } catch (IllegalArgumentException | NullPointerException e) {
                ViseLog.e(logTag() + " 地址错误：" + url);
            }
        }
        retry();
    }

    protected final void onAddressFailed() {
        retry();
    }

    /**
     * Sends a text over the open connection; without one the text is dropped.
     */
    synchronized void sendText(String msg) {
        if (webSocket == null || isStopped()) {
            ViseLog.e(logTag() + " 未连接，消息未发送：" + msg);
            return;
        }
        webSocket.send(msg);
    }

    /**
     * Closes the connection and stops reconnecting. Final: the task is not used again.
     */
    synchronized void close() {
        closed = true;
        stopTimers();
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    private void stopTimers() {
        if (reconnectFuture != null) {
            reconnectFuture.cancel(false);
            reconnectFuture = null;
        }
        if (heartbeatFuture != null) {
            heartbeatFuture.cancel(false);
            heartbeatFuture = null;
        }
    }

    /**
     * Schedules the next connect. onRetry runs outside the lock, since it may hand a message on.
     */
    private void retry() {
        synchronized (this) {
            stopTimers();
            if (isStopped()) {
                return;
            }
            reconnectFuture = SCHEDULER.schedule(this::connect, RECONNECT_DELAY, TimeUnit.MILLISECONDS);
        }
        ViseLog.e(logTag() + " 连接断开,开启重连");
        onRetry();
    }

    private synchronized void heartbeat() {
        if (isStopped()) {
            close();
            return;
        }
        if (webSocket != null) {
            webSocket.send(HEARTBEAT);
        }
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (BaseOkSocketClientAsyncTask.this) {
                if (socket != webSocket) {
                    return;
                }
                if (isStopped()) {
                    close();
                    return;
                }
                ViseLog.i(logTag() + " 连接成功");
                long interval = heartbeatInterval();
                if (interval > 0) {
                    heartbeatFuture = SCHEDULER.scheduleAtFixedRate(BaseOkSocketClientAsyncTask.this::heartbeat,
                            interval, interval, TimeUnit.MILLISECONDS);
                }
            }
            onConnected();
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (BaseOkSocketClientAsyncTask.this) {
                if (socket != webSocket) {
                    return;
                }
                if (isStopped()) {
                    close();
                    return;
                }
            }
            if (heartbeatInterval() > 0 && (HEARTBEAT.equals(text) || HEARTBEAT_RESPONSE.equals(text))) {
                return;
            }
            onText(text);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // The server is closing: finish the close handshake; onClosed follows.
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            ViseLog.e(logTag() + " 连接关闭：" + code + " " + reason);
            lost(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            ViseLog.e(logTag() + " 连接失败：" + t);
            lost(socket);
        }

        private void lost(WebSocket socket) {
            synchronized (BaseOkSocketClientAsyncTask.this) {
                if (socket != webSocket) {
                    return;
                }
                webSocket = null;
            }
            retry();
        }
    }
}
