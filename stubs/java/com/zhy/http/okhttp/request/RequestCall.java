/*
 * Stand-in for the okhttputils RequestCall (not served by the Maven registry), written from the
 * app's calls: builder.build(), readTimeOut(ms), writeTimeOut(ms), execute(callback).
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One built request. execute sends it asynchronously on the client set by
 * OkHttpUtils.initClient (with this call's timeouts when set) and reports on the main thread.
 */
public class RequestCall {
    /**
     * Every callback in this stub gets the fixed id 0, whereas okhttputils passes on the id set
     * with the builder's id(int).
     */
    private static final int ID = 0;

    private final Request request;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        OkHttpClient client = utils.getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        Request sent = request;
        if (request.body() instanceof MultipartBody) {
            sent = request.newBuilder()
                    .method(request.method(), new ProgressBody(request.body(), utils, callback))
                    .build();
        }
        final Request finalRequest = sent;
        utils.runOnMain(() -> callback.onBefore(finalRequest, ID));
        // Unlike okhttputils, this stub never calls onAfter once onResponse or onError has been
        // delivered.
        client.newCall(sent).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(utils, callback, call, e);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendError(utils, callback, call, new IOException("Canceled"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendError(utils, callback, call, new IOException("Response code " + response.code()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, ID);
                    utils.runOnMain(() -> callback.onResponse(result, ID));
                } catch (Exception e) {
                    sendError(utils, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void sendError(OkHttpUtils utils, Callback callback, Call call, Exception e) {
        utils.runOnMain(() -> callback.onError(call, e, ID));
    }

    /**
     * Passes the body through and reports the bytes written, at most once per whole percent.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final OkHttpUtils utils;
        private final Callback callback;

        ProgressBody(RequestBody delegate, OkHttpUtils utils, Callback callback) {
            this.delegate = delegate;
            this.utils = utils;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            ForwardingSink counting = new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total <= 0) {
                        return;
                    }
                    final float progress = written * 1f / total;
                    int percent = (int) (progress * 100);
                    // Progress is reported at most once per whole percent, whereas okhttputils'
                    // counting body reports after each write.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        utils.runOnMain(() -> callback.inProgress(progress, total, ID));
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
