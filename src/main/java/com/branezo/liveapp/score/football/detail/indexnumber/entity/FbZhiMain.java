package com.branezo.liveapp.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * The company table of the index page, one entry per company.
 */
public class FbZhiMain {
    private List<IndexNumberEntity> list;

    public List<IndexNumberEntity> getList() {
        return list;
    }

    public void setList(List<IndexNumberEntity> list) {
        this.list = list;
    }
}
