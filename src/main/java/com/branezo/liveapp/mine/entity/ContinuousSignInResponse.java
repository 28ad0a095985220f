/*
 * Carries the continuous sign-in state: a gold amount, a sign count, an int isSign flag and a list
 * of ContinuousSignIn entries, with plain accessors over a BaseExtBean.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

import java.util.List;

public class ContinuousSignInResponse extends BaseExtBean {

    private int gold;
    private int isSign;
    private int signNum;

    /**
     * Stays null until setSignList is called; the getter returns the stored reference, so callers
     * share that list.
     */
    private List<ContinuousSignIn> signList;

    public List<ContinuousSignIn> getSignList() {
        return signList;
    }

    public void setSignList(List<ContinuousSignIn> signList) {
        this.signList = signList;
    }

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

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }
}
