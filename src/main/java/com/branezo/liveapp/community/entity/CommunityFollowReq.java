/*
 * Mutable holder for three int values (a circle id, a follow value and a platform value), each
 * read and written through a plain getter and setter with no checks on the argument.
 */
package com.branezo.liveapp.community.entity;

public class CommunityFollowReq {
    private int circleId;
    private int follow;
    private int platform;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
