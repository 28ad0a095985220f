package com.branezo.liveapp.score.basketball.attention.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * One basketball match as the live score list shows it. Followed matches of a user who is not
 * logged in are stored locally as these rows. The table has no primary key: rows are found and
 * removed by the match id. Quarter and overtime scores stay null until the period starts.
 */
@Entity
public class BBImdlEntity {

    /**
     * Match id.
     */
    private Integer id;
    private int leagueId;
    private String leagueName;
    private String color;
    /**
     * Kick-off time as yyyy-MM-dd HH:mm:ss.
     */
    private String matchTime;
    /**
     * Issue number shown beside the time; may be empty.
     */
    private String issueNum;
    /**
     * Match state, one of the BBCompEnum keys.
     */
    private int state;
    /**
     * Time played in the current period, shown after the state.
     */
    private int progressTime;
    /**
     * 1 when the match has information posts.
     */
    private int isInfo;
    /**
     * 1 when the match has a video stream.
     */
    private int isTv;
    /**
     * 1 when the match has an animated live view.
     */
    private int isAnimation;
    /**
     * 1 when the server has the match followed for the logged-in user.
     */
    private Integer collect;
    private String homeName;
    private String awayName;
    private Integer homeOneScore;
    private Integer homeTwoScore;
    private Integer homeThreeScore;
    private Integer homeFourScore;
    private Integer homeAddScore;
    private Integer homeScore;
    private Integer awayOneScore;
    private Integer awayTwoScore;
    private Integer awayThreeScore;
    private Integer awayFourScore;
    private Integer awayAddScore;
    private Integer awayScore;
    /**
     * Sum of both teams' scores.
     */
    private int allScore;

    @Generated
    public BBImdlEntity(Integer id, int leagueId, String leagueName, String color, String matchTime,
            String issueNum, int state, int progressTime, int isInfo, int isTv, int isAnimation,
            Integer collect, String homeName, String awayName, Integer homeOneScore,
            Integer homeTwoScore, Integer homeThreeScore, Integer homeFourScore,
            Integer homeAddScore, Integer homeScore, Integer awayOneScore, Integer awayTwoScore,
            Integer awayThreeScore, Integer awayFourScore, Integer awayAddScore, Integer awayScore,
            int allScore) {
        this.id = id;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.color = color;
        this.matchTime = matchTime;
        this.issueNum = issueNum;
        this.state = state;
        this.progressTime = progressTime;
        this.isInfo = isInfo;
        this.isTv = isTv;
        this.isAnimation = isAnimation;
        this.collect = collect;
        this.homeName = homeName;
        this.awayName = awayName;
        this.homeOneScore = homeOneScore;
        this.homeTwoScore = homeTwoScore;
        this.homeThreeScore = homeThreeScore;
        this.homeFourScore = homeFourScore;
        this.homeAddScore = homeAddScore;
        this.homeScore = homeScore;
        this.awayOneScore = awayOneScore;
        this.awayTwoScore = awayTwoScore;
        this.awayThreeScore = awayThreeScore;
        this.awayFourScore = awayFourScore;
        this.awayAddScore = awayAddScore;
        this.awayScore = awayScore;
        this.allScore = allScore;
    }

    @Generated
    public BBImdlEntity() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getIssueNum() {
        return this.issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgressTime() {
        return this.progressTime;
    }

    public void setProgressTime(int progressTime) {
        this.progressTime = progressTime;
    }

    public int getIsInfo() {
        return this.isInfo;
    }

    public void setIsInfo(int isInfo) {
        this.isInfo = isInfo;
    }

    public int getIsTv() {
        return this.isTv;
    }

    public void setIsTv(int isTv) {
        this.isTv = isTv;
    }

    public int getIsAnimation() {
        return this.isAnimation;
    }

    public void setIsAnimation(int isAnimation) {
        this.isAnimation = isAnimation;
    }

    public Integer getCollect() {
        return this.collect;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public String getHomeName() {
        return this.homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return this.awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public Integer getHomeOneScore() {
        return this.homeOneScore;
    }

    public void setHomeOneScore(Integer homeOneScore) {
        this.homeOneScore = homeOneScore;
    }

    public Integer getHomeTwoScore() {
        return this.homeTwoScore;
    }

    public void setHomeTwoScore(Integer homeTwoScore) {
        this.homeTwoScore = homeTwoScore;
    }

    public Integer getHomeThreeScore() {
        return this.homeThreeScore;
    }

    public void setHomeThreeScore(Integer homeThreeScore) {
        this.homeThreeScore = homeThreeScore;
    }

    public Integer getHomeFourScore() {
        return this.homeFourScore;
    }

    public void setHomeFourScore(Integer homeFourScore) {
        this.homeFourScore = homeFourScore;
    }

    public Integer getHomeAddScore() {
        return this.homeAddScore;
    }

    public void setHomeAddScore(Integer homeAddScore) {
        this.homeAddScore = homeAddScore;
    }

    public Integer getHomeScore() {
        return this.homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public Integer getAwayOneScore() {
        return this.awayOneScore;
    }

    public void setAwayOneScore(Integer awayOneScore) {
        this.awayOneScore = awayOneScore;
    }

    public Integer getAwayTwoScore() {
        return this.awayTwoScore;
    }

    public void setAwayTwoScore(Integer awayTwoScore) {
        this.awayTwoScore = awayTwoScore;
    }

    public Integer getAwayThreeScore() {
        return this.awayThreeScore;
    }

    public void setAwayThreeScore(Integer awayThreeScore) {
        this.awayThreeScore = awayThreeScore;
    }

    public Integer getAwayFourScore() {
        return this.awayFourScore;
    }

    public void setAwayFourScore(Integer awayFourScore) {
        this.awayFourScore = awayFourScore;
    }

    public Integer getAwayAddScore() {
        return this.awayAddScore;
    }

    public void setAwayAddScore(Integer awayAddScore) {
        this.awayAddScore = awayAddScore;
    }

    public Integer getAwayScore() {
        return this.awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public int getAllScore() {
        return this.allScore;
    }

    public void setAllScore(int allScore) {
        this.allScore = allScore;
    }
}
