/*
 * Plain holder for one standings row whose display values (ranking, round, winOrLose, integral)
 * are all Strings, together with a group name, an icon and an int totalSize. Because these are
 * Strings, any formatting, such as joining win and loss counts, is up to whoever sets them.
 */
package com.branezo.liveapp.data.entity;

public class Integral {
    private String groupName;
    private String icon;
    private String ranking;
    private String teamName;
    private String round;
    private String winOrLose;
    private String integral;
    /**
     * totalSize is an int and reads 0 if it is never set.
     */
    private int totalSize;//一共有多少队伍

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getWinOrLose() {
        return winOrLose;
    }

    public void setWinOrLose(String winOrLose) {
        this.winOrLose = winOrLose;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
