package com.branezo.liveapp.utils.cache;

import android.content.Context;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where downloaded short videos are kept: one file per video URL, named by the URL's MD5, in the
 * app's cache folder "video-cache". PreloadManager fills it and hands the files out for playing.
 */
public class ProxyVideoCacheManager {

    private static final String CACHE_DIR = "video-cache";

    static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, CACHE_DIR);
    }

    /**
     * The file that holds (or will hold) the whole video of url.
     */
    static File getCacheFile(Context context, String url) {
        return new File(getCacheDir(context), md5(url));
    }

    /**
     * Deletes every cached video. Returns false if some file could not be deleted.
     */
    public static boolean clearAllCache(Context context) {
        return deleteFiles(getCacheDir(context));
    }

    private static boolean deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean deleted = true;
        for (File file : files) {
            if (file.isDirectory()) {
                deleted &= deleteFiles(file);
            }
            deleted &= file.delete();
        }
        return deleted;
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 are always present; fall back to a name that is still stable.
            return String.valueOf(text.hashCode());
        }
    }
}
