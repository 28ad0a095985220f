package com.branezo.liveapp.guessing.bean;

/**
 * App info handed to the guessing web page as JSON: login token, platform and channel.
 */
public class GuessingBean {
    private String token;
    // 3 for this app
    private int platform;
    private int channelId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
