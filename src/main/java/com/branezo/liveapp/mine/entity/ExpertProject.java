/*
 * Plain data holder for one project entry: a title, int status and type codes, publish and date
 * strings, a purchase count, and two groups of team, home and away names marked top and bottom.
 * Unlike most entity types in this package it extends nothing, so it carries no base-class
 * members. Every member is a getter or setter over one private field, and no value is checked or
 * derived.
 */
package com.branezo.liveapp.mine.entity;

public class ExpertProject {

    private String title;
    /**
     * Status and type are raw ints, and no constants for them are defined here, so the codes mean
     * whatever the code that sets and reads them agrees on.
     */
    private int status;
    private int type;
    /**
     * Both times are kept as strings, so no parsing or time-zone handling happens in this class.
     */
    private String publishTime;
    private int buyNum;
    private String dateTime;
    /**
     * chuan is a String and bi an int; nothing here links them to each other or to the team names.
     */
    private String chuan;
    private int bi;
    /**
     * The _top and _bottom groups each hold the same three names and are set separately, so any of
     * the six can still be null if its setter was never called.
     */
    private String teamName_top;
    private String homeName_top;
    private String awayName_top;
    private String teamName_bottom;
    private String homeName_bottom;
    private String awayName_bottom;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getChuan() {
        return chuan;
    }

    public void setChuan(String chuan) {
        this.chuan = chuan;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getBi() {
        return bi;
    }

    public void setBi(int bi) {
        this.bi = bi;
    }

    public String getTeamName_top() {
        return teamName_top;
    }

    public void setTeamName_top(String teamName_top) {
        this.teamName_top = teamName_top;
    }

    public String getHomeName_top() {
        return homeName_top;
    }

    public void setHomeName_top(String homeName_top) {
        this.homeName_top = homeName_top;
    }

    public String getAwayName_top() {
        return awayName_top;
    }

    public void setAwayName_top(String awayName_top) {
        this.awayName_top = awayName_top;
    }

    public String getTeamName_bottom() {
        return teamName_bottom;
    }

    public void setTeamName_bottom(String teamName_bottom) {
        this.teamName_bottom = teamName_bottom;
    }

    public String getHomeName_bottom() {
        return homeName_bottom;
    }

    public void setHomeName_bottom(String homeName_bottom) {
        this.homeName_bottom = homeName_bottom;
    }

    public String getAwayName_bottom() {
        return awayName_bottom;
    }

    public void setAwayName_bottom(String awayName_bottom) {
        this.awayName_bottom = awayName_bottom;
    }
}
