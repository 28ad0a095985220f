package com.branezo.liveapp.score.basketball.chat.constant;

/**
 * The sysType of chat room and group chat messages.
 */
public class ChatMsgType {
    /**
     * 欢迎词
     */
    public static final int TYPE_WELCOME = 1;
    /**
     * 普通文本消息
     */
    public static final int TYPE_NORMAL = 2;
    /**
     * 禁言警告
     */
    public static final int TYPE_NO_TALK = 3;
    /**
     * 关闭聊天室
     */
    public static final int TYPE_CLOSE_ROOM = 4;
}
