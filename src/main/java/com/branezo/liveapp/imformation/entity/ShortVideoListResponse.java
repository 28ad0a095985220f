package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * One page of short videos. total is the number of videos on this page.
 */
public class ShortVideoListResponse extends BaseExtBean {

    private List<ShortVideo> records;
    private int total;

    public List<ShortVideo> getRecords() {
        return records;
    }

    public void setRecords(List<ShortVideo> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
