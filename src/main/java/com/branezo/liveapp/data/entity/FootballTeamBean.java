/*
 * Football team stat entry behind the TeamBean view. getTeamName returns teamShortNameZh, getLogo
 * returns appLogo rather than localLogo, and getValue picks one of three stat strings by type. The
 * other fields are plain getters and setters that no TeamBean method reads.
 */
package com.branezo.liveapp.data.entity;

public class FootballTeamBean extends TeamBean {
    /**
     * Selects the String that getValue returns; it is not checked against a fixed set, so any
     * unexpected value falls back to teamValue.
     */
    private int    type;
    private int    teamId;
    private String leagueNameZh;
    private String leagueShortNameZh;
    private String teamNameZh;
    private String teamShortNameZh;
    private String redCards;
    private String yellowCards;
    private String teamValue;
    private String appLogo;
    private String localLogo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getLeagueNameZh() {
        return leagueNameZh;
    }

    public void setLeagueNameZh(String leagueNameZh) {
        this.leagueNameZh = leagueNameZh;
    }

    public String getLeagueShortNameZh() {
        return leagueShortNameZh;
    }

    public void setLeagueShortNameZh(String leagueShortNameZh) {
        this.leagueShortNameZh = leagueShortNameZh;
    }

    public String getTeamNameZh() {
        return teamNameZh;
    }

    public void setTeamNameZh(String teamNameZh) {
        this.teamNameZh = teamNameZh;
    }

    public String getTeamShortNameZh() {
        return teamShortNameZh;
    }

    public void setTeamShortNameZh(String teamShortNameZh) {
        this.teamShortNameZh = teamShortNameZh;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getTeamValue() {
        return teamValue;
    }

    public void setTeamValue(String teamValue) {
        this.teamValue = teamValue;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getLocalLogo() {
        return localLogo;
    }

    public void setLocalLogo(String localLogo) {
        this.localLogo = localLogo;
    }

    @Override
    public String getTeamName() {
        return teamShortNameZh;
    }

    @Override
    public String getLogo() {
        return appLogo;
    }

    /**
     * type 11 returns redCards, type 12 returns yellowCards, and any other type returns teamValue;
     * for example, type 12 with yellowCards "4" returns "4".
     */
    @Override
    public String getValue() {
        if (type == 11) {
            return redCards;
        } else if (type == 12) {
            return yellowCards;
        } else {
            return teamValue;
        }
    }
}
