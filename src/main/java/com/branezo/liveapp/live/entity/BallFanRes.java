package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * The two teams of a match offered as fan teams.
 */
public class BallFanRes {
    private List<BallFanMoreDetail> data;

    public List<BallFanMoreDetail> getData() {
        return data;
    }

    public void setData(List<BallFanMoreDetail> data) {
        this.data = data;
    }
}
