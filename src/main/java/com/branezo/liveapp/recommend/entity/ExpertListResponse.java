/*
 * Wraps one page of experts: data holds a DataBean whose recList is the page's ExpertBean list.
 * Both levels stay null until set, so check each before reading.
 */
package com.branezo.liveapp.recommend.entity;

import java.util.List;

/**
 * One page of experts.
 */
public class ExpertListResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ExpertBean> recList;

        public List<ExpertBean> getRecList() {
            return recList;
        }

        public void setRecList(List<ExpertBean> recList) {
            this.recList = recList;
        }
    }
}
