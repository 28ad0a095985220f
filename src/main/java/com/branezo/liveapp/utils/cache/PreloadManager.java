package com.branezo.liveapp.utils.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads the short videos next to the one playing into ProxyVideoCacheManager's folder, one at a
 * time, so that swiping on starts them from disk. Each bound page adds a task for its URL and
 * position. While the pager moves, preloading pauses and tasks behind the current page are
 * cancelled; once it rests, the tasks up to PRELOAD_LENGTH pages ahead in the swipe direction
 * run. A partly downloaded video is never handed out: getPlayUrl gives the cached file only when
 * it is complete, and otherwise the original URL.
 */
public class PreloadManager {

    private static final String TAG = "PreloadManager";
    /**
     * How many pages ahead of the current one are preloaded.
     */
    private static final int PRELOAD_LENGTH = 2;
    private static final int TIMEOUT_MS = 15000;

    private static PreloadManager sInstance;

    private final Context mContext;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, PreloadTask> mTasks = new LinkedHashMap<>();
    private boolean mIsPausePreload;

    private PreloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context);
        }
        return sInstance;
    }

    /**
     * Queues the video at url for the page at position. It starts at once unless preloading is
     * paused. A cached video or a URL already queued is skipped.
     */
    public synchronized void addPreloadTask(String url, int position) {
        if (TextUtils.isEmpty(url) || mTasks.containsKey(url) || isCached(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(url, position);
        mTasks.put(url, task);
        if (!mIsPausePreload) {
            task.execute();
        }
    }

    public synchronized void removePreloadTask(String url) {
        PreloadTask task = mTasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : mTasks.values()) {
            task.cancel();
        }
        mTasks.clear();
    }

    /**
     * Stops queuing new downloads and cancels those at or behind position in the swipe
     * direction (reverse means swiping back to lower positions).
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsPausePreload = true;
        for (PreloadTask task : mTasks.values()) {
            boolean behind = isReverseScroll ? task.mPosition >= position : task.mPosition <= position;
            if (behind) {
                task.cancel();
            }
        }
    }

    /**
     * Starts the downloads of the pages up to PRELOAD_LENGTH ahead of position in the swipe
     * direction.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsPausePreload = false;
        List<PreloadTask> ahead = new ArrayList<>();
        for (PreloadTask task : mTasks.values()) {
            int distance = isReverseScroll ? position - task.mPosition : task.mPosition - position;
            if (distance > 0 && distance <= PRELOAD_LENGTH) {
                ahead.add(task);
            }
        }
        for (PreloadTask task : ahead) {
            task.execute();
        }
    }

    /**
     * What to play for url: the cached file when the whole video is on disk, else url itself.
     */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = ProxyVideoCacheManager.getCacheFile(mContext, url);
        if (file.exists() && file.length() > 0) {
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    private boolean isCached(String url) {
        File file = ProxyVideoCacheManager.getCacheFile(mContext, url);
        return file.exists() && file.length() > 0;
    }

    private class PreloadTask implements Runnable {

        private final String mUrl;
        private final int mPosition;
        private volatile boolean mCancelled;
        private Future<?> mFuture;

        PreloadTask(String url, int position) {
            mUrl = url;
            mPosition = position;
        }

        /**
         * Submits the download unless it is already queued or running.
         */
        void execute() {
            if (mFuture != null && !mFuture.isDone()) {
                return;
            }
            if (isCached(mUrl)) {
                return;
            }
            mCancelled = false;
            mFuture = mExecutor.submit(this);
        }

        void cancel() {
            mCancelled = true;
            if (mFuture != null) {
                mFuture.cancel(false);
            }
        }

        @Override
        public void run() {
            if (mCancelled || isCached(mUrl)) {
                return;
            }
            File target = ProxyVideoCacheManager.getCacheFile(mContext, mUrl);
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                Log.w(TAG, "cannot create " + dir);
                return;
            }
            File temp = new File(dir, target.getName() + ".download");
            HttpURLConnection connection = null;
            boolean complete = false;
            try {
                connection = (HttpURLConnection) new URL(mUrl).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (connection.getResponseCode() / 100 != 2) {
                    Log.w(TAG, "preload " + mUrl + ": HTTP " + connection.getResponseCode());
                    return;
                }
                int read = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    while (!mCancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                complete = read == -1 && temp.length() > 0 && temp.renameTo(target);
                Log.i(TAG, "preload " + mUrl + (complete ? " done" : " stopped"));
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "preload " + mUrl + " failed: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                if (!complete) {
                    temp.delete();
                }
            }
        }
    }
}
