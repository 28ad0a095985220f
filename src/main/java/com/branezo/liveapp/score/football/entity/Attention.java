package com.branezo.liveapp.score.football.entity;

/**
 * One followed football match kept on the device. id is the record id, matchId the followed match.
 */
public class Attention {
    private int id;
    private int matchId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
