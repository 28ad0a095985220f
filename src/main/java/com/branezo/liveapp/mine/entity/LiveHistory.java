/*
 * Plain bean for one past broadcast, with no logic: every getter returns the field as set, strings
 * stay null and ints stay 0 until a setter runs.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * One past live broadcast of the anchor. matchType 1 is football (home first), any other value
 * basketball (away first). Times are strings shown as is; tvTime is the length in minutes and
 * lastNum the audience count.
 */
public class LiveHistory extends BaseExtBean {

    private String title;
    private String leagueName;
    /**
     * An unset value reads 0, which is not 1, so under the rule above such a record is treated as
     * basketball with the away team first.
     */
    private int matchType;
    private String homeName;
    private String awayName;
    /**
     * Both times are kept as text and never parsed here, so nothing checks that startTime comes
     * before endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * Defaults to 0 when absent, so a missing length and a zero-minute broadcast look the same.
     */
    private int tvTime;
    /**
     * Also defaults to 0 when absent, the same as an empty audience.
     */
    private int lastNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTvTime() {
        return tvTime;
    }

    public void setTvTime(int tvTime) {
        this.tvTime = tvTime;
    }

    public int getLastNum() {
        return lastNum;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }
}
