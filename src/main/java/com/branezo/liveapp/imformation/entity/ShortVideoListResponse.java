package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class ShortVideoListResponse {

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
