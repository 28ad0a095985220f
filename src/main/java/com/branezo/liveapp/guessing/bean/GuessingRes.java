/*
 * Entry icons for the guessing or activity column, one DataBean per icon with its image, action
 * type and link. The bean only stores these values; the choice between the lottery, the tasks and
 * opening the link depends on type alone.
 */
package com.branezo.liveapp.guessing.bean;

import java.util.List;

/**
 * Floating entry icons configured for the guessing/activity column.
 */
public class GuessingRes {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Image address for the icon, kept as a plain string.
         */
        private String logo;
        // 2 lottery, 3 tasks, anything else opens url
        private int type;
        /**
         * Used only when type is neither 2 nor 3; in those two cases it can be null.
         */
        private String url;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
