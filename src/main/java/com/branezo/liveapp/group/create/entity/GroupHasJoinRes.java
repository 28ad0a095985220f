/*
 * Plain bean for the joined-groups reply: data is a list of DataBean rows. Each row holds one
 * group's id, number, name, image and description, its topic, its latest message with the sender,
 * and an unread count.
 */
package com.branezo.liveapp.group.create.entity;

import java.util.List;

/**
 * Groups the user has joined.
 */
public class GroupHasJoinRes {
    /**
     * Null until set; a caller has to check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One joined group with its latest message and unread count.
     */
    public static class DataBean {
        private int id;
        private String groupNum;
        private String groupName;
        private String groupImg;
        private String desc;
        // 0 normal group, 1 match group, null when unknown
        private Integer topic;
        // latest message and its sender
        private String content;
        private String userName;
        /**
         * Unread count. As a primitive int it reads 0 when never set.
         */
        private int offlineCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupImg() {
            return groupImg;
        }

        public void setGroupImg(String groupImg) {
            this.groupImg = groupImg;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Integer getTopic() {
            return topic;
        }

        public void setTopic(Integer topic) {
            this.topic = topic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getOfflineCount() {
            return offlineCount;
        }

        public void setOfflineCount(int offlineCount) {
            this.offlineCount = offlineCount;
        }
    }
}
