/*
 * Adds a team name, a logo and a stat value to TeamBean for basketball team rankings.
 */
package com.branezo.liveapp.data.entity;

/**
 * Basketball team entry for team stat lists.
 */
public class BasketballTeamBean extends TeamBean {

    private String teamName;
    private String logo;
    /**
     * value is a String, so numeric sorting needs parsing first.
     */
    private String value;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
