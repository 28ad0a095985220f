/*
 * Plain bean holding the fields of a create-group request: name, image, description, notice,
 * member limit, state, join type and topic.
 */
package com.branezo.liveapp.group.create.entity;

/**
 * Body of a create-group request.
 */
public class CreateGroupReq {
    /**
     * No field has a default value, so an int left unset stays 0. Going by the notes below,
     * joinType 0 is then not the join-freely value, and topic 0 means a normal group.
     */
    private String groupName;
    private String groupImg;
    private String desc;
    private String notice;
    private int groupMaxNum;
    private int state;
    // 1 join freely
    private int joinType;
    // 0 normal group, 1 match group
    private int topic;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getGroupMaxNum() {
        return groupMaxNum;
    }

    public void setGroupMaxNum(int groupMaxNum) {
        this.groupMaxNum = groupMaxNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }
}
