/*
 * Holds one pushed match event with no checks in its setters. A field missing from the message
 * keeps its default: 0 for the ints and openTime, null for the strings.
 */
package com.branezo.liveapp.socket.entity;

/**
 * A football match event pushed over the score socket (the data part of a SocketMsg).
 */
public class MsgBean {
    // match id
    private int id;
    private int type;
    // 0 home side, 1 away side
    private int event;
    /**
     * Plain ints with no range check. A missing value reads as 0.
     */
    private int home;
    private int away;
    private String homeName;
    private String awayName;
    // minute of the event
    private String time;
    private String remark;
    // second-half start, seconds since the epoch
    private long openTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getHome() {
        return home;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public int getAway() {
        return away;
    }

    public void setAway(int away) {
        this.away = away;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The value is in seconds. Multiply by 1000 before passing it to APIs that take milliseconds;
     * for example, 1,600,000,000 s becomes 1,600,000,000,000 ms.
     */
    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }
}
