package com.branezo.liveapp.score.football.detail.data.entity;

/**
 * Footer row of a history list; content is font-tagged HTML text.
 */
public class HistoryFooter {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
