/*
 * Request parameters that select team data by seasonId, leagueId and teamStateType. All three are
 * ints, read 0 if never set, and are not validated by this class.
 */
package com.branezo.liveapp.data.entity;

public class TeamReq {
    private int seasonId;
    private int teamStateType;
    private int leagueId;

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getTeamStateType() {
        return teamStateType;
    }

    public void setTeamStateType(int teamStateType) {
        this.teamStateType = teamStateType;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }
}
