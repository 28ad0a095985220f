package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

/**
 * One page of system messages. size is the number of records on this page.
 */
public class SystemMessageResponse extends BaseExtBean {

    private List<SystemMessage> records;
    private int size;

    public List<SystemMessage> getRecords() {
        return records;
    }

    public void setRecords(List<SystemMessage> records) {
        this.records = records;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
