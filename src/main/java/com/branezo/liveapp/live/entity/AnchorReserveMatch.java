/*
 * Holds one reserved match as plain fields, each with a getter and setter. No setter checks or
 * converts its value, so what the caller or parser stores comes back unchanged. isAttention and
 * matchType are raw ints that nothing here interprets.
 */
package com.branezo.liveapp.live.entity;

/**
 * A match the user (or an anchor) has reserved. isAttention 1 means reserved.
 */
public class AnchorReserveMatch {
    /**
     * matchId is a long here, while MatchBean keeps its match id as an int, so copying an id from
     * here into a MatchBean needs a narrowing cast.
     */
    private long matchId;
    // 1 football, 2 basketball
    private int matchType;
    /**
     * Stored as given, so a test for "reserved" has to compare with 1 where the value is read; 0
     * is the default when nothing sets it.
     */
    private int isAttention;
    private String leagueName;
    private long matchTime;
    private String homeName;
    private String awayName;
    private String homeLogo;
    private String awayLogo;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }
}
