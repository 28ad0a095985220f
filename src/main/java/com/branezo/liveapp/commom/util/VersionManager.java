/*
 * checkNewVersion sends the update request, and its success handler compares the server's
 * versionCode with the installed one. A dialog is shown only for a strictly larger code with a
 * non-empty url and a live current activity. Every other outcome, network errors and server
 * failures included, ends in onNoUpdate. Once a dialog is shown, onNoUpdate is not called, and
 * onForceUpdate comes only from the forced dialog's button.
 */
package com.branezo.liveapp.commom.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.PlatFormConst;
import com.branezo.liveapp.entity.Version;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server (apk/update) for the latest version and, when it is newer than the installed
 * one, offers it in a dialog over the current screen. "Update" opens the apk address outside the
 * app. A forced update can't be dismissed: its button opens the address and then reports
 * onForceUpdate, so the caller can close.
 */
public class VersionManager {

    private static final String TAG = "VersionManager";

    public interface UpdateCallback {
        void onForceUpdate();

        void onNoUpdate();
    }

    /**
     * Query of the update check: the installed versionCode and versionName, the channel and the
     * platform (3, Android, as in the login requests).
     */
    public static Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        PackageInfo info = getPackageInfo(MyApp.getContext());
        // If the package info can't be read, the query sends versionCode 0 and an empty
        // versionName instead of null values.
        map.put("versionCode", info == null ? 0 : info.versionCode);
        map.put("versionName", info == null || info.versionName == null ? "" : info.versionName);
        map.put("channelId", AppUtil.getChannelId());
        map.put("platform", PlatFormConst.TYPE_ANDROID_INT);
        return map;
    }

    public void checkNewVersion(UpdateCallback callback) {
        Api.requestNewVersion(new RequestCallback<Version>() {
            @Override
            public void onSucceed(Version version) {
                Version.DataBean data = version == null ? null : version.getData();
                PackageInfo info = getPackageInfo(MyApp.getContext());
                // An unreadable installed version counts as 0, so any server code above 0 is
                // offered.
                int installed = info == null ? 0 : info.versionCode;
                Activity activity = MyApp.getContext().getCurrentActivity();
                // Example: installed 12 and server 12 means no update. Server 13 with an empty url
                // is also no update, and so is a finishing activity, since no dialog can be shown
                // on it.
                if (data == null || data.getVersionCode() <= installed || TextUtils.isEmpty(data.getUrl())
                        || activity == null || activity.isFinishing()) {
                    if (callback != null) {
                        callback.onNoUpdate();
                    }
                    return;
                }
                showUpdateDialog(activity, data, callback);
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onNoUpdate();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG, "version check failed: " + code + " " + msg);
                if (callback != null) {
                    callback.onNoUpdate();
                }
            }
        });
    }

    private void showUpdateDialog(Activity activity, Version.DataBean data, UpdateCallback callback) {
        // Only force == 1 makes the update forced; any other value gives a dismissible dialog with
        // a "later" button.
        boolean force = data.getForce() == 1;
        String title = "发现新版本" + (TextUtils.isEmpty(data.getVersionName()) ? "" : " " + data.getVersionName());
        // For a forced update, setCancelable(false) stops the back key and outside taps from
        // closing the dialog, so the update button is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(data.getContent()) ? "是否更新到最新版本？" : data.getContent())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    dialog.dismiss();
                    openDownload(activity, data.getUrl());
                    // onForceUpdate follows even when no app could open the url, because
                    // openDownload only logs that case.
                    if (force && callback != null) {
                        callback.onForceUpdate();
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    private static void openDownload(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app to open " + url);
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package fields, which include versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
