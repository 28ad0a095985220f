/*
 * Plain holder for one group chat row, read and written only through its getters and setters.
 * groupId names the group the row belongs to; memberId, name, role and icon describe the sender.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

/**
 * One group chat row. type is one of ChatMsgType; the sender fields are only set for chat messages
 * (type 2).
 */
public class GMsg {
    private int type;
    private String content;
    /**
     * Not a sender field, so it is not tied to type 2 the way memberId, name, role and icon are.
     */
    private int groupId;
    private int memberId;
    private String name;
    /**
     * Kept as the raw int from the data; this class gives it no meaning.
     */
    private int role;
    private String icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
