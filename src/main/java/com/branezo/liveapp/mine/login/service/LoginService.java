/*
 * Keeps the login session and the cached user profile in step. saveLoginStatus stores an AutoLogin
 * record through LoginDao. initUserMsg fetches the profile, stores it as JSON in shared
 * preferences, then passes the user id to LoginDao and starts the match service. getLogin and
 * isAutoLogin load the record lazily into the static mAutoLogin cache. deleteAutoLogin clears the
 * cache, the record and the stored profile, stops the service and stamps loginStateChangeTime. The
 * update methods read the stored profile, change one part and write it back, so a profile must
 * already be saved.
 */
package com.branezo.liveapp.mine.login.service;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.channel.dao.LoginDao;
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.mine.login.entity.AutoLogin;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.AppUtil;

import java.util.Date;
import java.util.List;

/**
 * 登陆业务层
 */
public class LoginService {

    /**
     * Loaded from LoginDao on first read. Null means it is not yet loaded or the user has logged
     * out.
     */
    private static AutoLogin mAutoLogin;//自动登陆对象
    /**
     * Written only by deleteAutoLogin, which saveLoginStatus also calls, so it marks the last
     * login or logout. It stays 0 until one of these happens.
     */
    private static long loginStateChangeTime;//登陆状态变化 时间戳

    /**
     * 获取用户信息
     */
    public static void initUserMsg() {
        Api.requestUser(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes data) {
                // A response without data changes nothing. Errors and failures are ignored too, so
                // the cached profile and record keep their old values.
                if (data.getData() != null) {
                    saveUser(JSON.toJSONString(data));
                    updateAutoLogin(data.getData().getId());
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    //更新登陆信息
    public static void updateAutoLogin(int userId) {
        LoginDao.update(userId);
        AppUtil.startMatchStartService();
    }

    /**
     * 保存 用户信息到本地
     */
    public static void saveUser(String data) {
        Log.w("用户信息", data);
        // The returned instance is not kept; the write itself goes through the static putSP.
        SharedPreferencesUtil.getInstance(MyApp.getContext());
        SharedPreferencesUtil.putSP(LoginConst.FLAG_USER, data);
    }

    /**
     * 获取 用户信息
     */
    public static UserRes getUser() {
        String s = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(LoginConst.FLAG_USER);
        // When isNotNull rejects the stored string, null is returned, so callers must check the
        // result.
        if (StringUtils.isNotNull(s)) {
            return JSON.parseObject(s, UserRes.class);
        }
        return null;
    }

    /**
     * 更新 用户信息 中的 球队信息
     */
    public static void updateUser(BallFanMoreDetail team) {
        // getUser returns null when no profile is stored, so this method relies on saveUser having
        // run. A null team clears both the team name and the logo.
        UserRes userRes = getUser();
        if (team != null) {
            userRes.getData().setTeamName(team.getTeamName());
            userRes.getData().setTeamLogo(team.getLogo());
        } else {
            userRes.getData().setTeamName(null);
            userRes.getData().setTeamLogo(null);
        }
        saveUser(JSON.toJSONString(userRes));
    }

    /**
     * 更新 用户信息 中是否有密码字段
     */
    public static void updateUserHasPwd() {
        UserRes userRes = getUser();
        userRes.getData().setHasPassword(LoginConst.HAS_PWD_TRUE);
        saveUser(JSON.toJSONString(userRes));
    }

    //保存登陆信息
    public static void saveLoginStatus(String mobile, String access_token) {
        AutoLogin autoLogin = new AutoLogin();
        autoLogin.setAuto(1);
        autoLogin.setDate(new Date());
        autoLogin.setPhone(mobile);
        autoLogin.setToken(access_token);
        // Clearing first leaves this login as the only stored record. It also drops the cached
        // profile, stops the match service and updates loginStateChangeTime.
        deleteAutoLogin();
        LoginDao.insertOrReplace(autoLogin);
    }

    //删除本地登陆信息
    public static void deleteAutoLogin() {
        mAutoLogin = null;
        LoginDao.deleteAll();
        AppUtil.stopMatchStartService();
        loginStateChangeTime = System.currentTimeMillis();
        SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(LoginConst.FLAG_USER);
    }

    //获取当前登陆信息
    public static AutoLogin getLogin() {
        // A cached record without a user id is reloaded from LoginDao on each call, so an id
        // stored later is picked up. Only the first row is used.
        if (mAutoLogin == null || mAutoLogin.getUserId() == null) {
            List<AutoLogin> data = LoginDao.findAll();
            if (data == null || data.size() == 0) {
                return null;
            }
            mAutoLogin = data.get(0);
        }
        return mAutoLogin;
    }

    //获取当前登陆用户的手机号（中间四位打码）
    public static String getPhone() {
        try {
            AutoLogin login = getLogin();
            // Keeps characters 0-2 and 7-10 of an 11-character number, for example 12345678901
            // becomes 123****8901. No login, a null phone or a shorter string throws, and the
            // result is an empty string.
            return login.getPhone().substring(0, 3) + "****" + login.getPhone().substring(7, 11);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否登陆
     *
     * @return 登陆返回为true
     */
    public static boolean isAutoLogin() {
        // The cache is loaded only when it is empty. Any record found counts as logged in, whether
        // or not it has a user id.
        if (mAutoLogin == null) {
            mAutoLogin = getLogin();
        }
        return mAutoLogin != null;
    }

    public static long getLoginStateChangeTime() {
        return loginStateChangeTime;
    }

}
