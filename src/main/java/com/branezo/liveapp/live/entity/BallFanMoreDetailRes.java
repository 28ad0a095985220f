/*
 * Wraps one league's teams in a single data list, which stays null until setData is called.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * All teams of one league.
 */
public class BallFanMoreDetailRes {
    private List<BallFanMoreDetail> data;

    public List<BallFanMoreDetail> getData() {
        return data;
    }

    public void setData(List<BallFanMoreDetail> data) {
        this.data = data;
    }
}
