/*
 * Holds the all-circles response. data is a list of category groups, each with a title and its own
 * Circle list, which gives two levels: category headers and circle rows.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

/**
 * All circles grouped by category, for the circle picker.
 */
public class CommunityAllRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category and its circles.
     */
    public static class DataBean {

        private String title;
        /**
         * Null unless set; the entries are full Circle objects, so the follow flag and counts come
         * with each one.
         */
        private List<Circle> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Circle> getList() {
            return list;
        }

        public void setList(List<Circle> list) {
            this.list = list;
        }
    }
}
