package com.branezo.liveapp.commom.constant;

import com.branezo.liveapp.R;

/**
 * 足球文字直播事件类型与图标
 */
public enum FbTextLiveEnum {
    GOAL(1, R.drawable.analysis_event_goal),//进球
    CORNER(2, R.drawable.analysis_event_corner),//角球
    YELLOW_CARD(3, R.drawable.analysis_event_yellow),//黄牌
    RED_CARD(4, R.drawable.analysis_event_red),//红牌
    PENALTY(8, R.drawable.analysis_event_point_icon),//点球
    SUBSTITUTION(9, R.drawable.analysis_event_in),//换人
    TWO_YELLOW_RED(15, R.drawable.analysis_event_turnred),//两黄变红
    PENALTY_MISSED(16, R.drawable.analysis_event_notinto),//点球未进
    OWN_GOAL(17, R.drawable.analysis_event_oolong);//乌龙球

    /**
     * Icon of every other line (kick-off, half-time, summaries, plain commentary, and the type 101
     * placeholder shown before the match starts).
     */
    private static final int ICON_DEFAULT = R.mipmap.live_chatroom_neutral;

    private int key;//事件类型
    private int icon;//图标

    FbTextLiveEnum(int key, int icon) {
        this.key = key;
        this.icon = icon;
    }

    public int getKey() {
        return key;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * 根据事件类型查询图标. Type 0 (or null) means the line is not shown and gives 0; the event
     * types above give their own icon, every other type the default icon.
     */
    public static int valueOf(Integer type) {
        if (type == null || type == 0) {
            return 0;
        }
        for (FbTextLiveEnum textLiveEnum : FbTextLiveEnum.values()) {
            if (textLiveEnum.getKey() == type) {
                return textLiveEnum.getIcon();
            }
        }
        return ICON_DEFAULT;
    }
}
