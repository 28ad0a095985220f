/*
 * Holds one day's group of replays: the date and weekday label that head the group, and the
 * records listed under that day.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

/**
 * The replays of one day.
 */
public class ReplayList {
    private String date;
    private String week;
    /**
     * Null until set; the nested record type is reused as is, so a day's entries carry the same
     * fields as entries in a replay page.
     */
    private List<ReplayListRes.DataBean.RecordsBean> recordsBeans;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<ReplayListRes.DataBean.RecordsBean> getRecordsBeans() {
        return recordsBeans;
    }

    public void setRecordsBeans(List<ReplayListRes.DataBean.RecordsBean> recordsBeans) {
        this.recordsBeans = recordsBeans;
    }
}
