package com.branezo.liveapp.mine.util;

/**
 * 用户认证常量
 */
public class UserConst {


    // 是否认证 0 未认证 1 已认证 2 认证不成功
    // 未认证
    public static final int AUDIT_FALSE = 0;
    // 已认证
    public static final int AUDIT_TRUE = 1;
    // 认证失败
    public static final int AUDIT_FAIL = 2;
}
