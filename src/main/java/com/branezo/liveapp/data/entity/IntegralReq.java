package com.branezo.liveapp.data.entity;

/**
 * League standings request. Any field left unset is sent as 0.
 */
public class IntegralReq {

    private int leagueId;
    private int seasonId;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }
}
