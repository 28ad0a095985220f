/*
 * Holds a section button's label and its selected state; selected defaults to false, so a new
 * button starts unselected.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

/**
 * One section button above the basketball text live.
 */
public class BBTextLiveBtn {
    private String compNum;// 节数名称
    private boolean selected;

    public String getCompNum() {
        return compNum;
    }

    public void setCompNum(String compNum) {
        this.compNum = compNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
