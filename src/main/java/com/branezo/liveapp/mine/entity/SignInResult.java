/*
 * Carries the result of a sign-in as six ints: gold, sign count, level, sign state, level score
 * and score. Each is zero until its setter is called, and the class does no calculation.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

public class SignInResult extends BaseExtBean {

    private int gold;
    private int signNum;
    private int level;
    /**
     * signState is a plain int, and no constants for its values are defined here.
     */
    private int signState;
    /**
     * levelScore and score are separate fields, and nothing here ties one to the other or to
     * level.
     */
    private int levelScore;
    private int score;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
