/*
 * Response codes: 200 means success and 100 means failure.
 */
package com.branezo.liveapp.commom.constant;

public class ResConst {

    public static final int RES_CODE_SUCCESS = 200;  //成功

    public static final int RES_CODE_FAIL = 100;     //失败
}
