package com.branezo.liveapp.live.entity;

/**
 * A text (or gift) chat message; for gifts content starts with the gift id and an underscore.
 */
public class TextChatMessage {
    private ChatMessageUser user;
    private String content;
    private long sendTime;

    public ChatMessageUser getUser() {
        return user;
    }

    public void setUser(ChatMessageUser user) {
        this.user = user;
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
