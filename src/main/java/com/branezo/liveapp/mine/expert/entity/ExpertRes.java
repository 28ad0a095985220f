/*
 * Holds one page of expert search results inside data; both data and its experts list are returned
 * as set and may be null, so callers check each level.
 */
package com.branezo.liveapp.mine.expert.entity;

import java.util.List;
import com.branezo.liveapp.recommend.entity.ExpertBean;

/**
 * One page of expert search results.
 */
public class ExpertRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null or empty for a page with no results.
         */
        private List<ExpertBean> experts;

        public List<ExpertBean> getExperts() {
            return experts;
        }

        public void setExperts(List<ExpertBean> experts) {
            this.experts = experts;
        }
    }
}
