/*
 * Holds string constants for push notifications. The message type codes are what
 * UmengUtils.allowNotice checks against the user's switches: GOAL against goal, FINISH against
 * end, BEFORE against before, END against final and SYS against system. The notification_type
 * values and parameter keys name a target screen and its ids.
 */
package com.branezo.liveapp.umeng.constant;

/**
 * Types are matched with String.equals, so a type string other than these five codes is judged by
 * quiet time alone.
 */
public class UmengConst {

    /**
     * 消息类型 ----- 进球
     */
    public static final String MSG_TYPE_GOAL = "1";

    /**
     * 消息类型 ----- 比赛开始
     */
    public static final String MSG_TYPE_BEFORE = "3";

    /**
     * 消息类型 ----- 比赛结束
     */
    public static final String MSG_TYPE_END = "4";

    /**
     * 消息类型 ----- 比赛最终结束
     */
    public static final String MSG_TYPE_FINISH = "5";

    /**
     * 消息类型 ----- 系统
     */
    public static final String MSG_TYPE_SYS = "6";

    /**
     * 消息类型 ----- 直播室
     */
    public static final String NOTIFICATION_TYPE_LIVE_ROOM = "room";

    /**
     * 消息类型 ----- 比赛详情
     */
    public static final String NOTIFICATION_TYPE_MATCH_DETAIL = "match_detail";

    /**
     * 消息类型 ----- 比分
     */
    public static final String NOTIFICATION_TYPE_MAIN = "main";

    /**
     * 消息类型 ----- 资讯
     */
    public static final String NOTIFICATION_TYPE_NEWS = "news";

    /**
     * 消息类型 key
     */
    public static final String NOTIFICATION_TYPE = "notification_type";

    /**
     * 消息比赛参数 key
     */
    public static final String NOTIFICATION_PARAMS_MATCH_ID = "match_id";

    public static final String NOTIFICATION_PARAMS_MATCH_TYPE = "match_type";

    /**
     * 消息直播室参数 key
     */
    public static final String NOTIFICATION_PARAMS_ROOM_ID = "room_id";

    /**
     * 消息资讯参数 key
     */
    public static final String NOTIFICATION_PARAMS_NEWS_ID = "news_id";
}
