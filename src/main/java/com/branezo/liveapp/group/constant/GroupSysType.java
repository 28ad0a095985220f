package com.branezo.liveapp.group.constant;

/**
 * @description 消息聊天系统消息类型
 */

public class GroupSysType {
    /**
     * 系统消息
     */
    public static final int TYPE_SYS = 1;
    /**
     * 普通消息
     */
    public static final int TYPE_NORMAL = 2;
    /**
     * 群操作消息
     */
    public static final int TYPE_ACTION = 3;
}
