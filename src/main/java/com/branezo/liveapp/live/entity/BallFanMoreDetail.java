package com.branezo.liveapp.live.entity;

/**
 * A team the user can support in the chat room. checked is 1 for the team in use; noFans marks
 * the local "neutral" entry.
 */
public class BallFanMoreDetail {
    private int teamId;
    private int sportType;
    private String teamName;
    private String logo;
    private int checked;
    private boolean noFans;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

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

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public boolean isNoFans() {
        return noFans;
    }

    public void setNoFans(boolean noFans) {
        this.noFans = noFans;
    }
}
