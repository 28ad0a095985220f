package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Football team ranking reply for one stat category.
 */
public class FootballTeamRes {

    private List<FootballTeamBean> data;

    public List<FootballTeamBean> getData() {
        return data;
    }

    public void setData(List<FootballTeamBean> data) {
        this.data = data;
    }
}
