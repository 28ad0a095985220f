/*
 * Plain holder for one bottom-bar entry: a state code, an icon string, a text size in sp, a color
 * id and a title. Each value is read and written through its own getter and setter, with no checks
 * and no defaults beyond Java's zero and null.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class BottomItem {

    /**
     * 类型
     */
    private int roomState;
    /**
     * icon
     */
    private String icon;
    /**
     * 当前文字大小
     */
    private int textSize_sp;
    /**
     * 当前文字颜色
     */
    private int colorId;
    /**
     * 标题
     */
    private String title;

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTextSize_sp() {
        return textSize_sp;
    }

    /**
     * Stores the value as given; any conversion from sp to pixels is left to the caller.
     */
    public void setTextSize_sp(int textSize_sp) {
        this.textSize_sp = textSize_sp;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
