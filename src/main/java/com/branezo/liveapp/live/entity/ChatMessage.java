package com.branezo.liveapp.live.entity;

/**
 * One frame of the live-room chat socket. type tells the kind (M01 text, B01 mute, D01 unmute,
 * S01 followed, L01 welcome, T01 room keeper, G01 gift, F01 off air); data is its body as JSON.
 */
public class ChatMessage {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
