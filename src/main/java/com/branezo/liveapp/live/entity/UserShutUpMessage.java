package com.branezo.liveapp.live.entity;

/**
 * Tells that a user was muted.
 */
public class UserShutUpMessage {
    private ChatMessageUser user;

    public ChatMessageUser getUser() {
        return user;
    }

    public void setUser(ChatMessageUser user) {
        this.user = user;
    }
}
