package com.branezo.liveapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.SocketEntity;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.login.entity.AutoLogin;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.socket.ChatSocketListener;
import com.branezo.liveapp.socket.WebSocketManager;
import com.branezo.liveapp.widget.MatchStartLivingTipDialog;

import java.util.UUID;

import okhttp3.Response;
import okio.ByteString;

/**
 * App-wide device and install state: screen metrics, channel and device ids, the push token,
 * first-install and privacy flags, and the match-start socket that runs while a user is logged
 * in.
 */
public class AppUtil {

    private static final String TAG = "AppUtil";

    /**
     * Channel used when the manifest carries no CHANNEL_ID meta-data. It must parse as an int,
     * because several requests send it as a number.
     */
    private static final String DEFAULT_CHANNEL_ID = "1";
    private static final String META_CHANNEL_ID = "CHANNEL_ID";

    private static final String KEY_UMENG_DEVICE_TOKEN = "key_umeng_device_token";
    private static final String KEY_DEVICE_ID = "key_device_id";
    /**
     * Version code for which the guide has been seen. A new install (or data wipe) has none.
     */
    private static final String KEY_GUIDE_SEEN = "key_guide_seen";
    private static final String KEY_PRIVACY_AGREED = "key_privacy_agreed";

    private static WebSocketManager matchStartSocket;

    private static SharedPreferencesUtil sp() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext());
    }

    public static int dp2px(float dp) {
        return dp2px(MyApp.getContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return getScreenWidth(MyApp.getContext());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(MyApp.getContext());
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The system's status bar height, or 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The distribution channel from the manifest meta-data CHANNEL_ID, or DEFAULT_CHANNEL_ID.
     */
    public static String getChannelId() {
        Context context = MyApp.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(META_CHANNEL_ID) != null) {
                String channel = String.valueOf(metaData.get(META_CHANNEL_ID));
                if (!TextUtils.isEmpty(channel)) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL_ID;
    }

    /**
     * A stable id for this device: the system's ANDROID_ID, or else a random id made once and
     * kept in preferences. The same value is returned on every call.
     */
    public static String getIMEI(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        String deviceId = sp.getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesUtil.putSP(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static void saveUmengDeviceToken(String deviceToken) {
        sp();
        SharedPreferencesUtil.putSP(KEY_UMENG_DEVICE_TOKEN, deviceToken);
    }

    /**
     * The push token saved at registration, or "" before registration succeeded.
     */
    public static String getUmengDeviceToken() {
        return sp().getString(KEY_UMENG_DEVICE_TOKEN);
    }

    /**
     * True until markInstallSeen has run for this install.
     */
    public static boolean isFirstInstall() {
        return !sp().getBoolean(KEY_GUIDE_SEEN, false);
    }

    /**
     * Records that the first-install guide has been shown, so later starts skip it.
     */
    public static void markInstallSeen() {
        sp().putBoolean(KEY_GUIDE_SEEN, true);
    }

    /**
     * True while the privacy summary still has to be read, i.e. until the user has agreed.
     */
    public static boolean isReadPrivacy() {
        return !sp().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /**
     * Stores the user's answer to the privacy summary: true agreed, false declined.
     */
    public static void readPrivacy(boolean agreed) {
        sp().putBoolean(KEY_PRIVACY_AGREED, agreed);
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exit() {
        MyApp.getContext().exit();
    }

    /**
     * Connects the match-start socket of the logged-in user. Each message announces a match that
     * has started in a live room; unless the user turned the tip off, it is shown over the current
     * screen, and "go see" opens the room. A running socket is replaced.
     */
    public static void startMatchStartService() {
        stopMatchStartService();
        AutoLogin login = LoginService.getLogin();
        if (login == null || login.getUserId() == null) {
            return;
        }
        Api.requestMatchStartServer(login.getUserId(), new RequestCallback<SocketEntity>() {
            @Override
            public void onSucceed(SocketEntity entity) {
                if (entity == null || TextUtils.isEmpty(entity.getUrl()) || !LoginService.isAutoLogin()) {
                    return;
                }
                synchronized (AppUtil.class) {
                    if (matchStartSocket != null) {
                        matchStartSocket.disconnect(true);
                    }
                    matchStartSocket = new WebSocketManager(entity);
                    matchStartSocket.setChatSocketListener(new MatchStartListener());
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Log.w(TAG, "match start socket info failed: " + code + " " + errorMsg);
            }

            @Override
            public void onError() {
                Log.w(TAG, "match start socket info error");
            }
        });
    }

    /**
     * Closes the match-start socket, if one is running.
     */
    public static void stopMatchStartService() {
        synchronized (AppUtil.class) {
            if (matchStartSocket != null) {
                matchStartSocket.disconnect(true);
                matchStartSocket = null;
            }
        }
    }

    /**
     * Messages are JSON objects: roomId, the room where the match is shown, and matchInfo, the
     * text for the tip.
     */
    private static class MatchStartListener implements ChatSocketListener {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onConnected() {
        }

        @Override
        public void onMessage(String text) {
            JSONObject message;
            try {
                message = JSON.parseObject(text);
            } catch (Exception e) {
                Log.w(TAG, "match start message not JSON: " + text);
                return;
            }
            if (message == null) {
                return;
            }
            long roomId = message.getLongValue("roomId");
            String matchInfo = message.getString("matchInfo");
            mainHandler.post(() -> showTip(roomId, matchInfo));
        }

        @Override
        public void onMessage(ByteString bytes) {
            onMessage(bytes.utf8());
        }

        @Override
        public void onClosing(int code, String reason) {
        }

        @Override
        public void onClosed(int code, String reason) {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            Log.w(TAG, "match start socket failure: " + t);
        }

        private void showTip(long roomId, String matchInfo) {
            boolean tipOn = sp().getBoolean(SharedPreferencesUtil.KEY_STARTLIVING_TIP, true);
            Activity activity = MyApp.getContext().getCurrentActivity();
            if (!tipOn || activity == null || activity.isFinishing()) {
                return;
            }
            MatchStartLivingTipDialog dialog = new MatchStartLivingTipDialog(activity);
            dialog.setOnClickListener(new MatchStartLivingTipDialog.OnClickListener() {
                @Override
                public void onClickClose() {
                }

                @Override
                public void onGoSee() {
                    if (roomId > 0) {
                        LiveRoomActivity.startActivity(activity, roomId);
                    }
                }
            });
            dialog.show();
            // The text view exists only once the dialog has been created by show().
            dialog.setMatchInfo(matchInfo == null ? "" : matchInfo);
        }
    }
}
