/*
 * Plain data holder: each field has one getter and one setter that read or write it unchanged,
 * with no checks or derived values.
 */
package com.branezo.liveapp.score;

/**
 * One scheduled match of a team. curAwayTeamId is not sent by the server; the list that shows the
 * row sets it to the team whose name is highlighted.
 */
public class TeamMatchBean {
    /**
     * Kept as text; in this zero-padded format, string order equals date order, so plain string
     * comparison sorts matches by day.
     */
    private String matchTime;// yyyy-MM-dd
    private String leagueName;// 联赛名称
    private String eventName;// 赛事名称
    /**
     * The team ids are primitive ints, so one that is never set reads as 0 rather than null.
     */
    private int homeTeamId;
    private String homeTeamName;
    private int awayTeamId;
    private String awayTeamName;
    /**
     * Also 0 when never set, which looks the same as a real gap of zero days.
     */
    private int day;// 相隔天数
    /**
     * Starts at 0 until the list sets it, so an unset value cannot be told apart from an id of 0.
     */
    private int curAwayTeamId;

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCurAwayTeamId() {
        return curAwayTeamId;
    }

    public void setCurAwayTeamId(int curAwayTeamId) {
        this.curAwayTeamId = curAwayTeamId;
    }
}
