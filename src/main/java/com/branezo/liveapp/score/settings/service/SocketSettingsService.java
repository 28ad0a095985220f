package com.branezo.liveapp.score.settings.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.SocketSettings;

/**
 * 推送设置（本地副本）
 * The push settings are kept on the server; this holds the copy the server last accepted, as the
 * JSON of SocketSettings.DataBean.
 */
public class SocketSettingsService {

    private static final String KEY_SOCKET_SETTINGS = "KEY_SOCKET_SETTINGS";

    /**
     * json is the SocketSettings.DataBean that was sent to the server.
     */
    public static void save(String json) {
        SharedPreferencesUtil.getInstance(MyApp.getContext());
        SharedPreferencesUtil.putSP(KEY_SOCKET_SETTINGS, json);
    }

    /**
     * Never null. Until a copy is saved, or when the saved text does not parse, every switch and
     * the quiet time are on (UmengUtils.allowNotice then lets a tapped push open outside 23:00-08:00).
     */
    public static SocketSettings.DataBean getSettings() {
        String json = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_SOCKET_SETTINGS);
        if (StringUtils.isNotNull(json)) {
            try {
                SocketSettings.DataBean settings = JSON.parseObject(json, SocketSettings.DataBean.class);
                if (settings != null) {
                    return settings;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SocketSettings.DataBean settings = new SocketSettings.DataBean();
        settings.setGoalBtn(1);
        settings.setEndBtn(1);
        settings.setBeforeBtn(1);
        settings.setFinalBtn(1);
        settings.setSysBtn(1);
        settings.setQuietTimeBtn(1);
        return settings;
    }
}
