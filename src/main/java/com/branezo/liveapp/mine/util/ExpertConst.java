package com.branezo.liveapp.mine.util;

/**
 * 专家详情中常量类
 */
public class ExpertConst {

    // 未关注
    public static final int TYPE_ATTENTION_NONE = 0;
    // 已关注
    public static final int TYPE_ATTENTION_HAVE = 1;
    // 相互关注
    public static final int TYPE_ATTENTION_MUTUAL = 2;

    /**
     * 关注 1全盘看好 2中路看好 3冷板凳看好 4敬而远之
     */
    // 1全盘看好
    public static final int GRADE_ATTENTION_1 = 1;
    // 2中路看好
    public static final int GRADE_ATTENTION_2 = 2;
    // 3冷板凳看好
    public static final int GRADE_ATTENTION_3 = 3;
    // 4敬而远之
    public static final int GRADE_ATTENTION_4 = 4;

    // 专家列表
    // 所有
    public static final int EXPERT_LIST_ALL = 0;
    // 我关注的
    public static final int EXPERT_LIST_ATTENTION = 1;

    // 项目状态（0-未开始，1-进行中，2-结束，3-派奖，4-异常）
    // 未开始
    public static final int PROJECT_STATUS_STOP = 0;
    // 进行中
    public static final int PROJECT_STATUS_ING = 1;
    // 已结束
    public static final int PROJECT_STATUS_OPENED = 2;
    // 已派奖
    public static final int PROJECT_STATUS_DISTRIBUTION = 3;
    // 异常
    public static final int PROJECT_STATUS_ERROR = 4;
}
