/*
 * Holds one sent gift as plain fields: the gift's id, name, giftUrl, action style and display
 * timing, then the sender's id, type, level, name and head image. The timing fields are named
 * showAnimTime and stayTime here, while GiftBean calls them popTime and keepTime. The class has no
 * copying constructor, so building one from a GiftBean means calling each setter.
 */
package com.branezo.liveapp.live.entity;

/**
 * A gift sent in the room: who sent it and how to show it. action is the gift's style id.
 */
public class GiftMessageBean {
    private int id;
    private String giftName;
    private String giftUrl;
    private String action;
    /**
     * A raw int like GiftBean's popDirection; only 1 has a stated direction.
     */
    private int popDirection;
    private int showAnimTime;
    private int stayTime;
    // sender
    private int userId;
    private int userType;
    private int level;
    /**
     * The sender's name as text, kept apart from userId, and printed by toString.
     */
    private String user;
    private String headImg;

    /**
     * Lists id, name, sender name and id, direction and both timings, but leaves out giftUrl,
     * action, userType, level and headImg. A null string field prints as the word null instead of
     * throwing.
     */
    @Override
    public String toString() {
        return "GiftMessageBean{" +
                "id=" + id +
                ", giftName='" + giftName + '\'' +
                ", user='" + user + '\'' +
                ", userId=" + userId +
                ", popDirection=" + popDirection +
                ", showAnimTime=" + showAnimTime +
                ", stayTime=" + stayTime +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getPopDirection() {
        return popDirection;
    }

    public void setPopDirection(int popDirection) {
        this.popDirection = popDirection;
    }

    public int getShowAnimTime() {
        return showAnimTime;
    }

    public void setShowAnimTime(int showAnimTime) {
        this.showAnimTime = showAnimTime;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
