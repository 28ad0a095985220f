package com.branezo.liveapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.BannerRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share links and the system share sheet. The share server's address comes from the "webserver"
 * ad slot (the first entry's outerLink) and is cached in preferences; until it has been fetched
 * the built-in address is used.
 */
public class ShareUtil {

    private static final String KEY_SHARE_SERVER_URL = "key_share_server_url";
    private static final String DEFAULT_SHARE_SERVER_URL = "https://share.liveapp.example";
    /**
     * File that saveBitmapToFile writes and that image shares point at.
     */
    private static final String SHARE_IMAGE_NAME = "分享.jpg";

    /**
     * Fetches the share server address and caches it. Failures keep the cached one.
     */
    public static void getShareServerUrl() {
        Api.requestSebserver(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                for (BannerRes.DataBean bean : result.getData()) {
                    if (bean != null && !TextUtils.isEmpty(bean.getOuterLink())) {
                        SharedPreferencesUtil.getInstance(MyApp.getContext());
                        SharedPreferencesUtil.putSP(KEY_SHARE_SERVER_URL, bean.getOuterLink());
                        return;
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private static String getServerUrl() {
        String url = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_SHARE_SERVER_URL);
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_SHARE_SERVER_URL;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The share address for a kind of page. Callers append the page's id:
     * 1 the app's download page (nothing appended), 4 a community post (post id),
     * 5 an information article (columnNo/infoId), 7 registration with an invite code (the code),
     * 8 the guessing page (nothing appended).
     */
    public static String getUrl(int type) {
        String server = getServerUrl();
        switch (type) {
            case 4:
                return server + "/post/";
            case 5:
                return server + "/info/";
            case 7:
                return server + "/register?inviteCode=";
            case 8:
                return server + "/guess";
            case 1:
            default:
                return server + "/download";
        }
    }

    /**
     * Opens the system share sheet with text; title heads the chooser and is the subject.
     */
    public static void shareText(Context context, String text, String title) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        startChooser(context, intent, title);
    }

    /**
     * Opens the system share sheet with the image at uri.
     */
    public static void shareImage(Activity activity, Uri uri, String title) {
        if (activity == null || uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(activity, intent, title);
    }

    /**
     * Writes the bitmap as JPEG to files/分享.jpg, replacing the previous share image.
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        File file = new File(MyApp.getContext().getFilesDir().getPath(), SHARE_IMAGE_NAME);
        if (bitmap == null) {
            return file;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Bitmap compress failed");
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }

    private static void startChooser(Context context, Intent intent, String title) {
        Intent chooser = Intent.createChooser(intent, TextUtils.isEmpty(title) ? "分享" : title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
