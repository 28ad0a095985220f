/*
 * Recommendation result codes, each kept as an int and a matching string: 1 pending, 0 lost, 3
 * won.
 */
package com.branezo.liveapp.mine.util;

public class ProjectConst {

    public final static int GO_LOTTERY = 1;

    public static final String GO_RECOMMEND = "1"; // 待开奖

    public final static int LOSE_LOTTERY = 0;

    public static final String LOSE_RECOMMEND = "0"; // 未中奖

    public final static int WIN_LOTTERY = 3;

    public static final String WIN_RECOMMEND = "3"; // 中奖
}
