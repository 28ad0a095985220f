/*
 * Wraps a response whose data object holds one list, recList, whose rows reuse the row class
 * nested in RecommendMainRes instead of a row class of their own.
 */
package com.branezo.liveapp.recommend.entity;

import java.util.List;

/**
 * The other plans of one expert for the same match.
 */
public class RecommendMoreRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setRecList is called, since nothing here creates an empty list.
         */
        private List<RecommendMainRes.DataBean.RecListBean> recList;

        public List<RecommendMainRes.DataBean.RecListBean> getRecList() {
            return recList;
        }

        public void setRecList(List<RecommendMainRes.DataBean.RecListBean> recList) {
            this.recList = recList;
        }
    }
}
