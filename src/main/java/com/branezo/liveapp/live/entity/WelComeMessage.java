package com.branezo.liveapp.live.entity;

/**
 * Greets a user who entered the room.
 */
public class WelComeMessage {
    private ChatMessageUser user;

    public ChatMessageUser getUser() {
        return user;
    }

    public void setUser(ChatMessageUser user) {
        this.user = user;
    }
}
