/*
 * Integer sport codes: football is 1, basketball is 2.
 */
package com.branezo.liveapp.utils;

/**
 * 球种常量
 */
public class BallTypeConst {
    public static final int TYPE_FOOTBALL       = 1;    //足球
    public static final int TYPE_BASKETBALL     = 2;    //篮球
}
