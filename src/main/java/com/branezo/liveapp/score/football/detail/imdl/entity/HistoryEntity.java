/*
 * Holds one display-ready history row whose values are already text or resolved colours, so a list
 * can show it without further arithmetic. teamId names the followed team; comparing it with
 * homeTeamId and awayTeamId shows which side that team played, and homeFlag or awayFlag carries
 * its result. Nothing here fills or checks the fields; unset Strings stay null and ints stay 0.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

/**
 * One row of a history list, ready for display: scores and lines as text, the flags as "0"/"1"/"2"
 * (win, draw, loss of the followed team) and the colours already resolved.
 */
public class HistoryEntity {
    private String date;
    /**
     * Compared with homeTeamId and awayTeamId to see which side the followed team played; for
     * example teamId 7 with awayTeamId 7 means the row's result concerns the away side.
     */
    private int teamId;// 关注的球队
    private int homeTeamId;
    private int awayTeamId;
    private String homeName;
    private String awayName;
    /**
     * Scores are Strings, so an unset score is null rather than 0, and the text is shown as given.
     */
    private String score_home_top;// 全场比分
    private String score_away_top;
    private String score_home_bottom;// 半场比分
    private String score_away_bottom;
    /**
     * Each flag holds one of the text codes named in the class comment; compare with equals, since
     * == on Strings tests identity.
     */
    private String homeFlag;
    private String awayFlag;
    /**
     * The handicap and over/under results arrive as finished text; nothing here works them out
     * from the scores.
     */
    private String concedePoints;// 让球结果
    private String bigOrSmall;// 大小球结果
    /**
     * Ints for colours already resolved by whatever builds the row; an unset one is 0.
     */
    private int color_winOrLose;
    private int color_bigOrSmall;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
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

    public String getScore_home_top() {
        return score_home_top;
    }

    public void setScore_home_top(String score_home_top) {
        this.score_home_top = score_home_top;
    }

    public String getScore_away_top() {
        return score_away_top;
    }

    public void setScore_away_top(String score_away_top) {
        this.score_away_top = score_away_top;
    }

    public String getScore_home_bottom() {
        return score_home_bottom;
    }

    public void setScore_home_bottom(String score_home_bottom) {
        this.score_home_bottom = score_home_bottom;
    }

    public String getScore_away_bottom() {
        return score_away_bottom;
    }

    public void setScore_away_bottom(String score_away_bottom) {
        this.score_away_bottom = score_away_bottom;
    }

    public String getHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(String homeFlag) {
        this.homeFlag = homeFlag;
    }

    public String getAwayFlag() {
        return awayFlag;
    }

    public void setAwayFlag(String awayFlag) {
        this.awayFlag = awayFlag;
    }

    public String getConcedePoints() {
        return concedePoints;
    }

    public void setConcedePoints(String concedePoints) {
        this.concedePoints = concedePoints;
    }

    public String getBigOrSmall() {
        return bigOrSmall;
    }

    public void setBigOrSmall(String bigOrSmall) {
        this.bigOrSmall = bigOrSmall;
    }

    public int getColor_winOrLose() {
        return color_winOrLose;
    }

    public void setColor_winOrLose(int color_winOrLose) {
        this.color_winOrLose = color_winOrLose;
    }

    public int getColor_bigOrSmall() {
        return color_bigOrSmall;
    }

    public void setColor_bigOrSmall(int color_bigOrSmall) {
        this.color_bigOrSmall = color_bigOrSmall;
    }
}
