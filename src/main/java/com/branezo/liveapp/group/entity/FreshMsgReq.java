/*
 * Plain bean pairing a group member id with a message id; both stay 0 until their setters are
 * called.
 */
package com.branezo.liveapp.group.entity;

public class FreshMsgReq {
    private int groupMemberId;
    private int msgId;

    public int getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(int groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
