package com.branezo.liveapp.score.hot.entity;

/**
 * One selectable round of a hot competition.
 */
public class HotRound {
    private int round;// 轮次

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }
}
