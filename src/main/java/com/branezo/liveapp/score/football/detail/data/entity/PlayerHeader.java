/*
 * Holds one player's header values as strings: flag and portrait image references, name, company,
 * position, score, match time, the jinGong and zhuGong values, and a red-yellow card value. The
 * fields are package-private, so classes in the same package can read and write them directly as
 * well as through the accessors. Nothing is validated or converted, and a new instance holds null
 * in every field.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class PlayerHeader {

    /**
     * 球员国旗
     */
    String countryImg;
    /**
     * 球员头像
     */
    String headerImg;
    /**
     * 球员名称
     */
    String playerName;

    /**
     * 球员所属公司
     */
    String playerCompany;
    /**
     * 球员位置
     */
    String playerPosition;
    /**
     * 球员积分
     */
    String playerScore;
    /**
     * 比赛时间
     */
    String time;
    /**
     * 进攻
     */
    String jinGong;
    /**
     * 助攻
     */
    String zhuGong;


    /**
     * 红黄牌
     */
    String redYellowCard;


    public String getCountryImg() {
        return countryImg;
    }

    public void setCountryImg(String countryImg) {
        this.countryImg = countryImg;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerCompany() {
        return playerCompany;
    }

    public void setPlayerCompany(String playerCompany) {
        this.playerCompany = playerCompany;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(String playerPosition) {
        this.playerPosition = playerPosition;
    }

    /**
     * The score is kept as a string, so any numeric parsing or formatting is left to the caller.
     */
    public String getPlayerScore() {
        return playerScore;
    }

    public void setPlayerScore(String playerScore) {
        this.playerScore = playerScore;
    }

    /**
     * The time is stored as given, with no unit or format enforced here.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJinGong() {
        return jinGong;
    }

    public void setJinGong(String jinGong) {
        this.jinGong = jinGong;
    }

    public String getZhuGong() {
        return zhuGong;
    }

    public void setZhuGong(String zhuGong) {
        this.zhuGong = zhuGong;
    }

    /**
     * One string carries the red and yellow card value together; the class does not split it.
     */
    public String getRedYellowCard() {
        return redYellowCard;
    }

    public void setRedYellowCard(String redYellowCard) {
        this.redYellowCard = redYellowCard;
    }
}
