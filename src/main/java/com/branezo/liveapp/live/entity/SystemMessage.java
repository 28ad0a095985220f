package com.branezo.liveapp.live.entity;

/**
 * A notice shown in the chat list.
 */
public class SystemMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
