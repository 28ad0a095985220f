package com.branezo.liveapp.recommend.constant;

/**
 * 推荐模块常量
 */
public class RecommendConst {

    /**
     * Tab不显示
     */
    public static final int LINE_SHOW_FALSE = 1;
    /**
     * Tab显示
     */
    public static final int LINE_SHOW_TRUE = 0;

    /**
     * tab未选中
     */
    public static final int MORE_SHOW_FALSE = 0;

    /**
     * tab已选中
     */
    public static final int MORE_SHOW_TRUE = 1;

    /**
     * 更多未选中
     */
    public static final int MORE_FALSE = 0;

    /**
     * 更多已选中
     */
    public static final int MORE_TRUE = 1;

    /**
     * 一直显示红点数量
     */
    public static final int RED_COUNT_SHOW = 2;

    /**
     * 命中率Tab排序num
     */
    public static final int TAB_NUM_MINGZHONGLU = 4;

    /**
     * 回报率Tab排序num
     */
    public static final int TAB_NUM_HUIBAOLU = 3;

    /**
     * 推荐Tab排序num
     */
    public static final int TAB_NUM_RECOMMEND = 2;

    /**
     * 关注Tab排序num
     */
    public static final int TAB_NUM_ATTENTION = 1;

    /**
     * 免费Tab排序num
     */
    public static final int TAB_NUM_FREE = 5;
}
