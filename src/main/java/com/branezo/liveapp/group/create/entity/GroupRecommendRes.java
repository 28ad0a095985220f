/*
 * Plain data holders for one page of recommended groups, nested as data, then list, then one
 * ListBean per group. Each getter returns the stored reference as is, and each setter replaces it
 * without checks, so data and list stay null until they are set.
 */
package com.branezo.liveapp.group.create.entity;

import java.util.List;

/**
 * One page of recommended groups.
 */
public class GroupRecommendRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null or empty; nothing in this class guards against either.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Numeric id of the group, separate from the string groupNum below.
             */
            private int id;
            private String groupNum;
            private String groupName;
            private String groupImg;
            private String desc;
            /**
             * Member count; it stays 0 until it is set.
             */
            private int groupCount;
            // 0 normal group, 1 match group
            private int topic;
            // 1 joined, 0 not joined
            private int isJoin;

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

            public int getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(int groupCount) {
                this.groupCount = groupCount;
            }

            public int getTopic() {
                return topic;
            }

            public void setTopic(int topic) {
                this.topic = topic;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }
        }
    }
}
