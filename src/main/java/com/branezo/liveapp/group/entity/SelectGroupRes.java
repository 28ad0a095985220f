/*
 * Groups offered in a selection list, nested as data, then list, then ListBean. Each entry carries
 * the server's group fields and a selected flag; like the other fields, that flag changes only
 * through its setter.
 */
package com.branezo.liveapp.group.entity;

import java.util.List;

/**
 * Groups offered for selection.
 */
public class SelectGroupRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Unlike the recommended-groups entry, this one has no numeric id or topic, so
             * groupNum is the only key it carries.
             */
            private String groupNum;
            private String groupName;
            private String groupImg;
            private String desc;
            private int groupCount;
            // 1 joined, 0 not joined
            private int isJoin;
            /**
             * The only boolean flag here; it defaults to false, unlike isJoin, which is an int
             * compared against 1.
             */
            private boolean selected;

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

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
