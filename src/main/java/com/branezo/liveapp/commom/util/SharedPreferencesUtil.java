/*
 * Wraps one private SharedPreferences file as an app-wide store for simple settings, a cached gift
 * list and a cached global config, the latter two kept as fastjson text. The constructor fills
 * static preference and editor fields, so getInstance or some construction must run before the
 * static helpers such as putSP, getSize or saveGift, which read those fields directly. Every write
 * goes through the single shared editor and commits at once, so the value is stored when the call
 * returns. Reads fall back to fixed defaults when a key is absent.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.live.entity.GiftBean;
import com.branezo.liveapp.live.entity.GiftListResponse;
import com.branezo.liveapp.mine.entity.GlobalConfig;
import com.branezo.liveapp.utils.Utils;

import java.util.List;
import java.util.Map;

public class SharedPreferencesUtil {

    /**
     * Used as the preferences file name, so changing it points every read at a new, empty file.
     */
    public static final String mTAG = "mile";

    public static final String KEY_ZHIBO_URL = "key_zhibo_url";
    public static final String KEY_STARTLIVING_TIP = "key_startliving_tip";
    /**
     * 保存直播间播放设置 是否弹幕开启
     */
    public static final String KEY_SHOW_DANMU = "key_show_danmu";
    /**
     * 保存直播间播放设置 是否开启欢迎消息
     */
    public static final String KEY_SHOW_WELCOME_MESSAGE = "key_show_welcome_message";
    public static final String KEY_AGREE_POSTING = "key_agree_posting";
    public static final String KEY_SAVE_POSTING = "key_save_posting";
    public static final String KEY_SAVE_POSTING_TITLE = "KEY_SAVE_POSTING_TITLE";

    /**
     * Holds the JSON of a whole GiftListResponse written by saveGift; getGift and getLocalGiftInfo
     * read it back.
     */
    private static final String KEY_LOCAL_GIFT = "key_local_gift";

    /**
     * 记录搜索界面的历史  直播
     */
    public static final String KEY_SEARCH_HISTORY_LIVE = "key_search_history_live";
    /**
     * 记录搜索界面的历史 专家
     */
    public static final String KEY_SEARCH_HISTORY_EXPERT = "key_search_history_expert";

    /**
     * 全局配置
     */
    public static final String KEY_GLOBAL_CONFIG = "key_global_config";

    public static final String KEY_AUTO_PLAY_ON_WIFI = "key_auto_play_on_wifi";

    /**
     * 是否显示礼物消息
     */
    public static final String KEY_SHOW_GIFT_MESSAGE = "key_show_gift_message";

    /**
     * 记录悬浮窗播放 视频状态
     */
    public static final String KEY_FLOAT_PLAYER = "key_float_player";
    /**
     * Static and reassigned by every constructor call, so the most recently built instance decides
     * which file all methods use; the editor comes from the same preferences and is reused for all
     * writes.
     */
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;
    private static SharedPreferencesUtil mSharedPreferencesUtil;

    /**
     * Lazily builds the first instance; later calls ignore their context and return that same
     * object.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        if (mSharedPreferencesUtil == null)
            mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        return mSharedPreferencesUtil;
    }

    public SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * Counts every stored key, whatever its type.
     */
    public static int getSize() {
        Map<String, ?> all = mPreferences.getAll();
        return all.size();
    }

    public static void clearAll() {
        // Removes every key in this file, including the cached gifts and config, and commits
        // synchronously.
        mEditor.clear().commit();
    }

    /**
     * Static so that saveGift can call it without an instance; commit blocks until the write is
     * stored.
     */
    public static void putSP(String key, String content) {
        mEditor.putString(key, content);
        mEditor.commit();
    }

    public void putInt(String key, int content) {
        mEditor.putInt(key, content);
        mEditor.commit();
    }

    public void putBoolean(String key, boolean content) {
        mEditor.putBoolean(key, content);
        mEditor.commit();
    }

    /**
     * Returns an empty string when the key is missing, which readConfig treats as no saved config.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Any exception from the editor is printed and not rethrown, so the caller gets no sign of
     * failure.
     */
    public void removeSP(String name) {
        try {
            mEditor.remove(name);
            mEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the gift list from three sources in turn: the cached GiftListResponse text, then the
     * text Utils.getJson returns for "gift", then an embedded JSON array. The cached form is an
     * object whose list is returned, while both fallbacks are parsed as a bare array of GiftBean.
     */
    public List<GiftBean> getGift(){
        String giftInfo = mPreferences.getString(KEY_LOCAL_GIFT, "");
        // The cached text is parsed once to check for a null result and again to take its list.
        if (!TextUtils.isEmpty(giftInfo) && JSON.parseObject(giftInfo, GiftListResponse.class) != null){
            return JSON.parseObject(giftInfo, GiftListResponse.class).getList();
        }else {

            String giftJson = Utils.getJson("gift");
            Log.w("礼物加载", "Asset加载：" + giftJson);
            // Only an empty result from Utils.getJson brings in the embedded array; nonempty text
            // still goes straight to parseArray.
            if (TextUtils.isEmpty(giftJson)){
                giftJson="[{\"id\":1,\"giftName\":\"666\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":66,\"img\":\"http://cdn.example/prd/gift/20200827/1598510987438.png?Expires=1913870979&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":2,\"giftName\":\"稳如狗\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":88,\"img\":\"http://cdn.example/prd/gift/20200827/1598511115116.png?Expires=1913871109&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"3\",\"isEnable\":1},{\"id\":3,\"giftName\":\"么么哒\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":520,\"img\":\"http://cdn.example/prd/gift/20200827/1598511156327.png?Expires=1913871155&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":4,\"giftName\":\"表白气球\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":520,\"img\":\"http://cdn.example/prd/gift/20200827/1598511236340.png?Expires=1913871235&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"2\",\"isEnable\":1},{\"id\":5,\"giftName\":\"角球\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":20,\"img\":\"http://cdn.example/prd/gift/20200827/1598511268187.png?Expires=1913871265&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":6,\"giftName\":\"黑哨\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":50,\"img\":\"http://cdn.example/prd/gift/20200827/1598511292097.png?Expires=1913871292&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"3\",\"isEnable\":1},{\"id\":7,\"giftName\":\"绝杀\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":188,\"img\":\"http://cdn.example/prd/gift/20200827/1598511328745.png?Expires=1913871320&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":8,\"giftName\":\"换人\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":20,\"img\":\"http://cdn.example/prd/gift/20200827/1598511350892.png?Expires=1913871349&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1},{\"id\":9,\"giftName\":\"好棒！\",\"popDirection\":1,\"popTime\":500,\"keepTime\":1500,\"gold\":88,\"img\":\"http://cdn.example/prd/gift/20200827/1598511387577.png?Expires=1913871383&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE\",\"styleId\":\"1\",\"isEnable\":1}]";
                Log.w("礼物加载", "Asset 加载错误 备用：" + giftJson);
            }

            return JSON.parseArray(giftJson, GiftBean.class);
        }

    }

    /**
     * Unlike getGift, returns null rather than any fallback when nothing usable is cached, letting
     * callers tell whether a gift list has been saved.
     */
    public static GiftListResponse getLocalGiftInfo(){
        String giftInfo = mPreferences.getString(KEY_LOCAL_GIFT, "");
        if (!TextUtils.isEmpty(giftInfo) && JSON.parseObject(giftInfo, GiftListResponse.class) != null){
            return JSON.parseObject(giftInfo, GiftListResponse.class);
        }
        return null;
    }



    /**
     * Serializes the whole response, so getGift later returns its list and getLocalGiftInfo
     * returns it whole.
     */
    public static void saveGift(GiftListResponse response){
        putSP(KEY_LOCAL_GIFT, JSON.toJSONString(response));
    }

    public void saveConfig(GlobalConfig config){
        putSP(KEY_GLOBAL_CONFIG, JSON.toJSONString(config));
    }

    /**
     * Returns null when no config has been saved; otherwise fastjson maps the stored text back
     * onto GlobalConfig.
     */
    public GlobalConfig readConfig(){
        String globalConfig = getString(KEY_GLOBAL_CONFIG);
        if (!TextUtils.isEmpty(globalConfig)){
            return JSON.parseObject(globalConfig, GlobalConfig.class);
        }else {
            return null;
        }
    }
}
