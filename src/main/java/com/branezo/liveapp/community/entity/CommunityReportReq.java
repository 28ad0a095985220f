package com.branezo.liveapp.community.entity;

/**
 * Report of a post. reason is the chosen report reason; actionType tells shielding from reporting.
 */
public class CommunityReportReq {

    private int postId;
    private int actionType;
    private int reason;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
