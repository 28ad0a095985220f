package com.branezo.liveapp.score.settings.service;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.greeddao.dao.FbSysSettingsDao;

import java.util.List;

/**
 * 比分设置（本地）
 * The football score settings live in one row of FB_SYS_SETTINGS. Switches use 1 for on and 2 for
 * off; range uses 1 for followed matches and 2 for all matches.
 */
public class SettingsService {

    private static FbSysSettingsDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getFbSysSettingsDao();
    }

    /**
     * Returns the stored row. On first use a row with the defaults is written and returned: alerts
     * for all matches, every sound, vibration and data switch on, the default sounds chosen.
     */
    public static FbSysSettings getSettings() {
        List<FbSysSettings> list = getDao().queryBuilder().limit(1).list();
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        FbSysSettings settings = new FbSysSettings();
        settings.setRange(2);
        settings.setGoal_tip_voice(1);
        settings.setGoal_voice_home(1);
        settings.setGoal_voice_guest(1);
        settings.setGoal_shake(1);
        settings.setRed_card_voice(1);
        settings.setRed_card_shake(1);
        settings.setRanking(1);
        settings.setYellow(1);
        settings.setCorner(1);
        long id = getDao().insert(settings);
        settings.setId(id);
        return settings;
    }

    /**
     * Writes the object back. One without an id (never stored) replaces the stored row.
     */
    public static void update(FbSysSettings settings) {
        if (settings == null) {
            return;
        }
        if (settings.getId() == null) {
            getDao().deleteAll();
        }
        getDao().insertOrReplace(settings);
    }

    /**
     * Wi-Fi autoplay of live rooms and replays, the "key_auto_play_on_wifi" preference that the
     * players read; on until switched off.
     */
    public static boolean wifiAutoPlay() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext())
                .getBoolean(SharedPreferencesUtil.KEY_AUTO_PLAY_ON_WIFI, true);
    }

    public static void setWifiAutoPlay(boolean on) {
        SharedPreferencesUtil.getInstance(MyApp.getContext())
                .putBoolean(SharedPreferencesUtil.KEY_AUTO_PLAY_ON_WIFI, on);
    }
}
