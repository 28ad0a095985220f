package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * One coin record. A positive reward is an income from taskName; zero or less is a spending,
 * described by taskDesc and groupName.
 */
public class CoinDetailBean extends BaseExtBean {

    private int reward;
    private String taskName;
    private String taskDesc;
    private String groupName;
    private String createTime;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
