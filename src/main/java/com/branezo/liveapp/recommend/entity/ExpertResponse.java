package com.branezo.liveapp.recommend.entity;

import java.util.List;

/**
 * Expert ranking shown as the horizontal expert strip.
 */
public class ExpertResponse {
    private List<ExpertBean> data;

    public List<ExpertBean> getData() {
        return data;
    }

    public void setData(List<ExpertBean> data) {
        this.data = data;
    }
}
