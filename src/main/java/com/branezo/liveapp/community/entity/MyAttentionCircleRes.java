/*
 * Lists the circles the user follows as slim rows that carry only an id, a title and a logo, not
 * full Circle objects.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

/**
 * Circles the user follows.
 */
public class MyAttentionCircleRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A trimmed circle row with no description, background image, counts or follow flag, so it
     * cannot stand in where a Circle is expected.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
