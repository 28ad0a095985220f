package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Basketball team ranking reply for one stat category.
 */
public class BasketballTeamRes {

    private List<BasketballTeamBean> data;

    public List<BasketballTeamBean> getData() {
        return data;
    }

    public void setData(List<BasketballTeamBean> data) {
        this.data = data;
    }
}
