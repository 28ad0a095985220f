package com.branezo.liveapp.community.entity;

import java.util.List;

public class MyAttentionCircleRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
