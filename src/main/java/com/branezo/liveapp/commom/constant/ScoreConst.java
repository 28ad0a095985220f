/*
 * Integer codes for score request types, result flags, display and attention switches, match
 * events and team sides.
 */
package com.branezo.liveapp.commom.constant;

/**
 * 赛事常用常量
 */
public class ScoreConst {

    public static final int REQ_TYPE_RESULT = -1;
    public static final int REQ_TYPE_PROCESS = 1;
    public static final int REQ_TYPE_ATTENTION = 2;

    public static final int TYPE_OTHER = 0;
    public static final int TYPE_RESULT = 1;

   public static final int PLUS_DISPLAY_TRUE = 1;
   public static final int PLUS_DISPLAY_FALSE = 0;

   public static final int CODE_ATTENTION_TRUE = 1;
   public static final int CODE_ATTENTION_FALSE = 0;

   /**
    * These event codes equal FbStatsTypeEnum's: 1 is GOAL, 50 is NO_GOAL, 4 is RED and 52 is
    * NO_RED.
    */
   public static final int EVENT_GOAL = 1;
   public static final int EVENT_GOAL_CANCEL = 50;
   public static final int EVENT_RED_CARD = 4;
    public static final int EVENT_RED_CARD_CANCEL = 52;

   public static final int EVENT_TEAM_HOME = 1;
   public static final int EVENT_TEAM_AWAY = 2;

}
