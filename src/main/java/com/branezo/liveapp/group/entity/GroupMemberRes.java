/*
 * Member list of one group, delivered as a bare list under data with one DataBean per member. The
 * bean only stores values; role and mute state are kept as raw ints that belong to the constant
 * sets named beside them.
 */
package com.branezo.liveapp.group.entity;

import java.util.List;

/**
 * Members of one group.
 */
public class GroupMemberRes {
    /**
     * Null until set; an empty group and a missing list are told apart only by the caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        // group member id
        private int id;
        private String userName;
        private String userIcon;
        // RoleConst
        private int roleType;
        // SilentConst
        private int silent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getSilent() {
            return silent;
        }

        public void setSilent(int silent) {
            this.silent = silent;
        }
    }
}
