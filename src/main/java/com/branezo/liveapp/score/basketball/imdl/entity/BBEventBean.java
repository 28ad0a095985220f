/*
 * Holds one basketball score update as parsed from socket JSON. Apart from id, every field is a
 * boxed Integer, so a field the message leaves out stays null, and a reader can tell "not sent"
 * from a sent 0.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

/**
 * A basketball score event. Fields the push leaves out stay null. event null means no team, 0 the
 * home team, 1 the away team; time is the period time in seconds.
 */
public class BBEventBean {
    /**
     * Primitive, so a message without an id reads as 0; BBAttentionFragment compares this value
     * with each row's id to find the match the update belongs to.
     */
    private int id;
    /**
     * Null when the update carries no state change, so a reader has to check it before unboxing.
     */
    private Integer state;
    private Integer event;
    private Integer time;
    private Integer totalScore;
    private Integer diffScore;
    /**
     * One score per period for four periods, then one for overtime; any of them may be null when
     * the update leaves it out.
     */
    private Integer oneScore;
    private Integer twoScore;
    private Integer threeScore;
    private Integer fourScore;
    private Integer otScore;
    /**
     * Boxed like the rest; unboxing a null value throws NullPointerException.
     */
    private Integer score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getEvent() {
        return event;
    }

    public void setEvent(Integer event) {
        this.event = event;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getDiffScore() {
        return diffScore;
    }

    public void setDiffScore(Integer diffScore) {
        this.diffScore = diffScore;
    }

    public Integer getOneScore() {
        return oneScore;
    }

    public void setOneScore(Integer oneScore) {
        this.oneScore = oneScore;
    }

    public Integer getTwoScore() {
        return twoScore;
    }

    public void setTwoScore(Integer twoScore) {
        this.twoScore = twoScore;
    }

    public Integer getThreeScore() {
        return threeScore;
    }

    public void setThreeScore(Integer threeScore) {
        this.threeScore = threeScore;
    }

    public Integer getFourScore() {
        return fourScore;
    }

    public void setFourScore(Integer fourScore) {
        this.fourScore = fourScore;
    }

    public Integer getOtScore() {
        return otScore;
    }

    public void setOtScore(Integer otScore) {
        this.otScore = otScore;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
