/*
 * Carries six int counters, keyed as in the sample below, each with a plain getter and setter, on
 * top of whatever BaseExtBean holds.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.score.basketball.chat.entity.BaseExtBean;

public class UserContentCountResponse extends BaseExtBean {

    /**
     * followNum : 0
     * infoNum : 0
     * movieNum : 0
     * postNum : 0
     * state : 0
     * tjNum : 0
     */

    private int followNum;
    /**
     * Every counter starts at 0, the value the sample shows, so a counter that was never set looks
     * the same as a real zero.
     */
    private int infoNum;
    private int movieNum;
    private int postNum;
    private int state;
    private int tjNum;

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getInfoNum() {
        return infoNum;
    }

    public void setInfoNum(int infoNum) {
        this.infoNum = infoNum;
    }

    public int getMovieNum() {
        return movieNum;
    }

    public void setMovieNum(int movieNum) {
        this.movieNum = movieNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTjNum() {
        return tjNum;
    }

    public void setTjNum(int tjNum) {
        this.tjNum = tjNum;
    }
}
