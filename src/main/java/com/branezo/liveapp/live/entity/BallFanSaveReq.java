package com.branezo.liveapp.live.entity;

/**
 * Body of the request that saves the user's fan team.
 */
public class BallFanSaveReq {
    private int teamId;
    private int sportType;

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
}
