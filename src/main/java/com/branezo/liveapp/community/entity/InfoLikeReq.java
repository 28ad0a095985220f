package com.branezo.liveapp.community.entity;

/**
 * Like of an article. userId is only set when a user is signed in.
 */
public class InfoLikeReq {

    private int id;
    private String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
