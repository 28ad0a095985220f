package com.branezo.liveapp.score.football.entity;

/**
 * One followed football match kept on the device. FbAttentionDao.findById compares id with match
 * ids, so the store that saves a record gives it the match id as id.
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
