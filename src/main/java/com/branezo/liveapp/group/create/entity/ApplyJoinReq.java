package com.branezo.liveapp.group.create.entity;

/**
 * Body of a request to join a group.
 */
public class ApplyJoinReq {
    private int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
