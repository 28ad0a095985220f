package com.branezo.liveapp.group.entity;

import java.util.List;

/**
 * One page of a group's chat history, oldest first.
 */
public class GroupMsgRes {
    private List<GroupMsg> data;

    public List<GroupMsg> getData() {
        return data;
    }

    public void setData(List<GroupMsg> data) {
        this.data = data;
    }
}
