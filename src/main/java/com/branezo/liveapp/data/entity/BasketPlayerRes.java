package com.branezo.liveapp.data.entity;

import java.util.List;

/**
 * Basketball player ranking reply for one stat category.
 */
public class BasketPlayerRes {

    private List<BasketDataPlayerDetail> data;

    public List<BasketDataPlayerDetail> getData() {
        return data;
    }

    public void setData(List<BasketDataPlayerDetail> data) {
        this.data = data;
    }
}
