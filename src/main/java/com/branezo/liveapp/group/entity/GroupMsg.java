/*
 * One chat message as plain fields, covering both normal and system messages. Sender details
 * (member id, role, name, icon) sit beside the message's own id, type and content, and every
 * accessor reads or writes a single field with no checks.
 */
package com.branezo.liveapp.group.entity;

/**
 * One group chat message; sysType tells a normal message (2) from system ones.
 */
public class GroupMsg {
    private int id;
    /**
     * A primitive int, so an unset message reads as 0, which is neither 2 nor 3.
     */
    private int sysType;
    // GroupActionEnum key of a group operation message (sysType 3)
    private int action;
    private String content;
    private int groupId;
    /**
     * Id of the sending member, as in the member list, not a user id.
     */
    private int groupMemberId;
    private int roleType;
    private String userName;
    private String userIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getSysType() {
        return sysType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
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

    public int getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(int groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
