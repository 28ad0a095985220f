package com.branezo.liveapp.live.entity;

/**
 * One gift offered in a live room. popTime and keepTime are the pop-in and stay durations in ms.
 */
public class GiftBean {
    private int id;
    private String giftName;
    // image address
    private String img;
    // gift price in coins
    private int gold;
    // 1 pops in from one side, other values from the other
    private int popDirection;
    private int popTime;
    private int keepTime;
    private String styleId;
    private int isEnable;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getPopDirection() {
        return popDirection;
    }

    public void setPopDirection(int popDirection) {
        this.popDirection = popDirection;
    }

    public int getPopTime() {
        return popTime;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
