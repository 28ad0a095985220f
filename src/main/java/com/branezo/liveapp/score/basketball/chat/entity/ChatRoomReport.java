package com.branezo.liveapp.score.basketball.chat.entity;

/**
 * One reported chat user, kept on the device so their messages are hidden.
 */
public class ChatRoomReport {
    private String nickName;
    private String reason;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
