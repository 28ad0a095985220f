package com.branezo.liveapp.score.football.detail.data.entity;

/**
 * One line of match information, shown as plain text.
 */
public class ScoreInfoBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
