/*
 * Holds one recommended match as plain fields with getters and setters, including the scores as
 * well as the state and the room. No method interprets matchState, roomId or isReserve, so checks
 * for not-started, has-a-room and reserved must compare with 1, 0 and 1 where the values are read.
 * Each field keeps whatever the caller or parser stores.
 */
package com.branezo.liveapp.live.entity;

/**
 * A recommended match. matchState 1 is not started; roomId is the live room showing it, 0 for
 * none; isReserve 1 means reserved.
 */
public class MatchBean {
    /**
     * An int here, while AnchorReserveMatch keeps its match id as a long.
     */
    private int matchId;
    // 1 football, 2 basketball
    private int matchType;
    /**
     * Only 1 has a stated meaning; other states are kept as raw numbers, and 0 is the default when
     * unset.
     */
    private int matchState;
    /**
     * 0 means no room, which is also the default, so a match whose roomId is never set reads as
     * having no room.
     */
    private long roomId;
    /**
     * Like AnchorReserveMatch's isAttention, 1 means reserved, but the two fields have different
     * names, so moving a flag between the types needs an explicit setter call.
     */
    private int isReserve;
    private String leagueName;
    private long matchTime;
    private String homeName;
    private String awayName;
    private String homeLogo;
    private String awayLogo;
    /**
     * Scores are ints that default to 0, so an unset score reads as 0; ReplayDetailRes keeps its
     * scores as strings, which must be parsed to match these.
     */
    private int homeScore;
    private int awayScore;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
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

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }
}
