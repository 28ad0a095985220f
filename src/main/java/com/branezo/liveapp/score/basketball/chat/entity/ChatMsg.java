package com.branezo.liveapp.score.basketball.chat.entity;

/**
 * One chat room socket message. data is the JSON text of a ChatBean; beanData holds it once parsed.
 */
public class ChatMsg {
    private String data;
    private ChatBean beanData;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ChatBean getBeanData() {
        return beanData;
    }

    public void setBeanData(ChatBean beanData) {
        this.beanData = beanData;
    }
}
