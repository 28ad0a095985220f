/*
 * Football match event types, each with a numeric code and a description. The enum also offers a
 * code-to-description lookup and a fixed list of the codes used as live statistics.
 */
package com.branezo.liveapp.commom.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事动画 type 枚举
 */
public enum FbStatsTypeEnum {

    /**
     * The codes have gaps (14, 18, 20, 29 to 49, and others above 55), and the cancellation events
     * start at 50.
     */
    COMING(0,"即将开始"),
    GOAL(1,"进球"),
    CORNER(2,"角球"),
    YELLOW(3,"黄牌"),
    RED(4,"红牌"),
    FOUL_BALL(5,"界外球"),
    KICK_BALL(6,"任意球"),
    GOAL_BALL(7,"球门球"),
    PENALTY_BALL(8,"点球"),
    SUBSTITUTION(9,"换人"),
    BEGIN(10,"上半场开始"),
    MIDFIELD(11,"中场"),
    END(12,"比赛结束"),
    HALF_SCORE(13,"半场比分"),
    TWO_YELLOW_TO_RED(15,"两黄变红"),
    PENALTY_MISS_BALL(16,"点球未进"),
    OWN_GOAL(17,"乌龙球"),
    INJURY_TIME(19,"伤停补时"),
    SHOT_ON_GOAL(21,"射正"),
    SHOT_WIDE_GOAL(22,"射偏"),
    ATTACK(23,"进攻"),
    DANGEROUS_ATTACK(24,"危险进攻"),
    BALL_CONTROL(25,"控球率"),
    OVER_TIME_END(26,"加时赛结束"),
    PENALTY_WAR_END(27,"点球大战结束"),
    SECOND_HALF(28,"下半场开始"),
    NO_GOAL(50,"进球取消"),
    NO_YELLOW(51,"黄牌取消"),
    NO_RED(52,"红牌取消"),
    NO_CORNER(53,"角球取消"),
    OPEN_TIME(54,"开赛时间变化"),
    STATE_MODIFY(55,"比赛状态异常变动"),
    HIDE_MATCH(60,"隐藏比赛"),
    SHOT(70,"射门");


    private final Integer code;
    private final String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    FbStatsTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Takes an Integer, so it overloads rather than replaces the built-in valueOf(String). It
     * returns a description, not a constant: valueOf(2) gives CORNER's description, and an unknown
     * code gives "".
     */
    public static String valueOf(Integer code) {
        for (FbStatsTypeEnum co : FbStatsTypeEnum.values()) {
            if (co.getCode() == code) {
                return co.getDesc();
            }
        }
        return "";
    }


    /**
     * 直播数据集合
     * @return
     */
    public static List<Integer> getLiveEventTypeList(){
          // Builds a new list on each call, in the order ATTACK, DANGEROUS_ATTACK, BALL_CONTROL,
          // CORNER, YELLOW, RED, SHOT_ON_GOAL, SHOT_WIDE_GOAL, which is codes 23, 24, 25, 2, 3, 4,
          // 21 and 22.
          List<Integer> result = new ArrayList<>();
          result.add(ATTACK.code);
          result.add(DANGEROUS_ATTACK.code);
          result.add(BALL_CONTROL.code);
          result.add(CORNER.code);
          result.add(YELLOW.code);
          result.add(RED.code);
          result.add(SHOT_ON_GOAL.code);
          result.add(SHOT_WIDE_GOAL.code);

          return result;

    }
}
