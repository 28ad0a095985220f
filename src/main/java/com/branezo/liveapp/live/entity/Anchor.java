/*
 * Plain bean for one anchor row, holding ids, profile fields, a follower count, live state and
 * follow state, with no logic beyond the accessors.
 */
package com.branezo.liveapp.live.entity;

/**
 * An anchor as listed in anchor lists and search results. state 1 is live, 3 has a reserved
 * match; attentionType 1 means followed. word is set locally to highlight a search hit.
 */
public class Anchor {
    /**
     * userId and roomId are longs, unlike the int ids of the information beans, so values above
     * Integer.MAX_VALUE fit.
     */
    private long userId;
    private long roomId;
    private String roomNum;
    private String nickName;
    private String headImg;
    private int fansCount;
    /**
     * Held as text and passed on as sent; nothing here formats it.
     */
    private String finalShowNum;
    /**
     * Only 1 and 3 carry a meaning; the default 0 and any other value match neither.
     */
    private int state;
    private int attentionType;
    /**
     * Null unless set, so highlighting code has to cope with an anchor that has no word.
     */
    private String word;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getFinalShowNum() {
        return finalShowNum;
    }

    public void setFinalShowNum(String finalShowNum) {
        this.finalShowNum = finalShowNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
