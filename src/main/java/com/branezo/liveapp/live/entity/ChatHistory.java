/*
 * Holds one stored chat message as plain fields with getters and setters. Unlike ChatMessageUser
 * it has no head image or fan-team badge. A history row therefore carries only the sender's id,
 * name, type and level, the text and the send time.
 */
package com.branezo.liveapp.live.entity;

/**
 * One earlier chat message of a room.
 */
public class ChatHistory {
    private int userId;
    private String nickName;
    /**
     * Kept as a raw int; nothing in this class maps it to a role.
     */
    private int userType;
    private int level;
    private String content;
    private long sendTime;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
