/*
 * Intent extra key, activity request codes and password-presence flags for the login and
 * registration flow; the key and request codes are mutable statics, unlike the final password
 * flags.
 */
package com.branezo.liveapp.mine.util;

/**
 * 登录注册模块Intent常量
 */
public class LoginConst {

    // 用户信息
    public static String FLAG_USER = "FLAG_USER";

    // 未登录跳转登录页
    public static int REQUEST_CODE_LOGIN = 1;
    public static int REQUEST_CODE_SUGGEST = 2;

    // 未登录跳转登录页 - 未登录状态直接退出该Activity
    public static int REQUEST_CODE_UNLOGIN = 3;

    // 未登录跳转登录页 - 退出返回不可点击状态
    public static int REQUEST_CODE_LOGOUT = 4;

    // 未登录跳转登录页 - 退出返回可点击状态
    public static int REQUEST_CODE_LOGOUT_CANCEL = 5;

    /**
     * Uses 101, which stays clear of the 1 to 5 request codes above.
     */
    public static int CODE_SUCCESS = 101;

    // 是否存在填写密码
    // 不存在密码
    public static final int HAS_PWD_FALSE = 0;
    // 存在密码
    public static final int HAS_PWD_TRUE = 1;
}
