package com.branezo.liveapp.live.entity;

/**
 * Tells that a user's mute was lifted.
 */
public class UserFreeMessage {
    private ChatMessageUser user;

    public ChatMessageUser getUser() {
        return user;
    }

    public void setUser(ChatMessageUser user) {
        this.user = user;
    }
}
