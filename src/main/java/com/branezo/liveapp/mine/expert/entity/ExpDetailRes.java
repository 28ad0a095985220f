package com.branezo.liveapp.mine.expert.entity;

import com.branezo.liveapp.recommend.entity.ExpertBean;

/**
 * Expert detail header: the expert with both recent-record blocks.
 */
public class ExpDetailRes {
    private ExpertBean data;

    public ExpertBean getData() {
        return data;
    }

    public void setData(ExpertBean data) {
        this.data = data;
    }
}
