/*
 * Holds three int values, follow, informId and platform, read and written through plain accessors;
 * any value whose setter is never called stays at the int default 0.
 */
package com.branezo.liveapp.imformation.entity;

public class AuthorAttentionReq {
    private int follow;
    private int informId;
    private int platform;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getInformId() {
        return informId;
    }

    public void setInformId(int informId) {
        this.informId = informId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
