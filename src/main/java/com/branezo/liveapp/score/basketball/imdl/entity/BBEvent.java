package com.branezo.liveapp.score.basketball.imdl.entity;

/**
 * The common part of a basketball socket event: the match id and the event type (1, 3, 4, 5 scores,
 * 2 odds, 6 text live, 7 player statistics). text carries the text-live lines of type 6.
 */
public class BBEvent {
    private int id;
    private int type;
    private String text;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
