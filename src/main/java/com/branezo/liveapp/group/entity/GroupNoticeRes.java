/*
 * The user's group notices as a bare list of id, text and creation time. Each entry only stores
 * the three values it is given.
 */
package com.branezo.liveapp.group.entity;

import java.util.List;

/**
 * The user's group notices (joins, exits, dismissals ...), newest first.
 */
public class GroupNoticeRes {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String content;
        /**
         * A long stored without a fixed unit; the list order comes from the sender, not from
         * sorting here.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
