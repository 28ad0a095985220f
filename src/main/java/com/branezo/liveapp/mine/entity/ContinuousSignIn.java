package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

/**
 * One day of the sign-in week: the coins that day gives.
 */
public class ContinuousSignIn extends BaseExtBean {

    private int reward;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
