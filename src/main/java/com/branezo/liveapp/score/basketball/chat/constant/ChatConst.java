/*
 * Shared chat constants: the channel names for the basketball and football chat rooms, and the
 * value that marks talking as allowed.
 */
package com.branezo.liveapp.score.basketball.chat.constant;

public class ChatConst {
    public static final String CHANNEL_BASKETBALL = "bb_chat_room";
    public static final String CHANNEL_FOOTBALL = "fb_chat_room";


    /**
     * 是否禁言 0禁言 1开放正常
     */
    public static final int CODE_ALLOW_TALK_TRUE = 1;

}
