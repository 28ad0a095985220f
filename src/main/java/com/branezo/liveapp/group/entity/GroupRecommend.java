/*
 * Holds one group's display data: name, id, member count, description, join status and icon, all
 * as strings, plus a local selected flag and an unread count.
 */
package com.branezo.liveapp.group.entity;

public class GroupRecommend {
    private String name;
    private String groupId;
    /**
     * Member count and join status are strings, so any numeric comparison needs parsing by the
     * caller.
     */
    private String totalPeople;
    private String desc;
    private String joinStatus;
    private String icon;
    /**
     * Unlike the text fields these are primitives, so they start as false and 0 instead of null.
     */
    private boolean selected;
    private int unReads;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getUnReads() {
        return unReads;
    }

    public void setUnReads(int unReads) {
        this.unReads = unReads;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
