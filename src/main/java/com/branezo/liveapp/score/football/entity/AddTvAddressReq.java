/*
 * Carries the fields of one new TV source for a match: the ids say which sport, channel and match
 * it belongs to, and tvName and tvUrl describe the source.
 */
package com.branezo.liveapp.score.football.entity;

/**
 * Body of the request that adds a new TV source to one match.
 */
public class AddTvAddressReq {
    /**
     * Unset int fields stay 0 and unset strings stay null, because nothing here checks or fills
     * them.
     */
    private int sportId;
    private int channelId;
    private int matchId;
    private int platform;
    private String tvName;
    private String tvUrl;

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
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

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvUrl() {
        return tvUrl;
    }

    public void setTvUrl(String tvUrl) {
        this.tvUrl = tvUrl;
    }
}
