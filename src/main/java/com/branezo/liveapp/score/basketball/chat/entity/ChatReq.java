/*
 * Carries the fields sent when a user posts a chat message: the sender token, the match whose room
 * receives it, a platform code, the text and the room channel.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

/**
 * Body of a chat room message sent to one match's room. channel is fb_chat_room or bb_chat_room.
 */
public class ChatReq {
    private String token;
    /**
     * Selects the room together with channel, so a football and a basketball match with the same
     * id stay apart.
     */
    private int matchId;
    private int platform;
    private String content;
    private String channel;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
