/*
 * Response bean for the rolling notices: data lists the id, title and type of each entry, with no
 * logic beyond the accessors.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

/**
 * Notices rolling above the information list. type 1 is an activity, any other type a notice.
 */
public class InfoActivityRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * Only the value 1 marks an activity, so 0, the default when the field is missing, reads
         * as a notice.
         */
        private int type;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
