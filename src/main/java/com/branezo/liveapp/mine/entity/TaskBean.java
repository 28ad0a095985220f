/*
 * Plain bean for one task row; its getters return the fields as set, with no checks across them,
 * so finishNum can exceed maxNum.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * One task. state 1 means finished for today. target is one of the TaskType keys and picks the
 * screen the task button opens; maxNum above 1 shows the finishNum/maxNum counter.
 */
public class TaskBean extends BaseExtBean {

    private String taskName;
    private String icon;
    private int reward;
    private String remark;
    /**
     * Any value other than 1, including the unset default 0, counts as not finished.
     */
    private int state;
    private int finishNum;
    /**
     * With maxNum 3 and finishNum 1 the counter reads 1/3; a maxNum of 0 or 1, including the unset
     * default, shows no counter.
     */
    private int maxNum;
    /**
     * Null when absent, which matches no key, so the task has no screen to open.
     */
    private String target;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
